// Stands in for kotlin.text.StringsKt under its shrunk name: E is replace(text, old, new, ignoreCase),
// H is startsWith(text, prefix, ignoreCase).
package fc;

import kotlin.text.StringsKt;

public final class t_2 {
    public static String E(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean H(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
