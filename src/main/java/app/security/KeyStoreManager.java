package app.security;

/**
 * The app's entry in the platform key store.
 */
public final class KeyStoreManager {
}
