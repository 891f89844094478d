package app.ticker;

/**
 * Told of a countdown tick: the seconds left and the state the tick carries.
 */
public interface TickListener {
    void onTick(int seconds, Object state);
}
