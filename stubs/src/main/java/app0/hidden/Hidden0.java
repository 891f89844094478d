package app0.hidden;

/**
 * Stand-in for the native protector's static-initialiser hook; it does nothing.
 */
public final class Hidden0 {
    public static void special_clinit_2_60(Class<?> type) {
    }
}
