package app.dispatch2;

/**
 * Where a SniffingInputStream is: still reading the proxy's reply, or passing bytes through.
 */
public enum StreamState {
    HANDSHAKE, STREAMING
}
