package app.state;

/**
 * PingControlReceiver's companion flag: true from a connect message until the next disconnect.
 */
public final class PingReceiverState {
    public static volatile boolean running;
}
