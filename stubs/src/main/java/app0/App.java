package app0;

/**
 * Stand-in for the native protector that registers the native bodies of protected classes; it
 * registers none, so those native methods stay unlinked.
 */
public final class App {
    public static void registerNativesForClass(int index, Class<?> type) {
    }
}
