// The app's own synthetic helpers left by the shrinker: n = the name of the unboxed
// OkHttpFrameLogger.Direction (1 INBOUND, 2 OUTBOUND), c = string concatenation.
package s5;

public final class a_2 {
    public static String n(int direction) {
        return direction == 1 ? "INBOUND" : direction == 2 ? "OUTBOUND" : "null";
    }

    public static String c(String a, String b) {
        return a + b;
    }
}
