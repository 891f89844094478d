package app.ticker;

/**
 * Holds the listener that ConnectionTimerTask's tick kinds hand their tick to.
 */
public final class TickHolder {
    public volatile TickListener listener;
}
