// The app's own synthetic string-concat outline: a(n, prefix) = prefix + n + ")".
package d3;

public final class f_2 {
    public static String a(int value, String prefix) {
        return prefix + value + ")";
    }
}
