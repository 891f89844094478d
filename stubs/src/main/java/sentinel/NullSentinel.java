package sentinel;

/**
 * Stand-in for the empty default value that the session-configs store falls back to when its
 * data is corrupt.
 */
public final class NullSentinel {
    public static final NullSentinel INSTANCE = new NullSentinel();
}
