// Stands in for kotlin.text.StringsKt under its shrunk name: a0 = substringAfter(text, delimiter),
// j0 = trim, f0 = split(text, delimiters, ignoreCase, limit) (the int is the default-argument mask:
// bit 2 leaves ignoreCase false, bit 4 leaves limit 0), L = contains(text, other, ignoreCase),
// V = isBlank.
package tunnel.bridge;

import java.util.List;

import kotlin.text.StringsKt;

public final class m_2 {
    public static String a0(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static CharSequence j0(String text) {
        return StringsKt.trim(text);
    }

    public static List<String> f0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean L(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean V(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
