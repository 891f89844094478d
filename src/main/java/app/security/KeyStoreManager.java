package app.security;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * The app's entry in the platform key store: keyStore is the loaded Android key store, which holds
 * the app's RSA key (alias QuatanixRSAKey).
 */
public final class KeyStoreManager {
    public final KeyStore keyStore;

    public KeyStoreManager() {
        try {
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
            this.keyStore = store;
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
