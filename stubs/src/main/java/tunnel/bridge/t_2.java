// Stands in for kotlin.text.StringsKt under its shrunk name: H = startsWith(text, prefix,
// ignoreCase), J = toIntOrNull.
package tunnel.bridge;

import kotlin.text.StringsKt;

public final class t_2 {
    public static boolean H(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer J(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
