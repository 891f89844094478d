package app.data;

/**
 * The device's network state.
 */
public final class NetworkRepository {
}
