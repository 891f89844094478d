package app.async;

/**
 * Stand-in for appcompat's AppCompatDelegateImpl.AutoNightModeManager (package-private in the
 * library): start is its onChange, run when the day/night receiver fires.
 */
public abstract class BaseOperation {
    public abstract void start();
}
