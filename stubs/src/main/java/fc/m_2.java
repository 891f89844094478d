// Stands in for kotlin.text.StringsKt under its shrunk name: L is contains(text, other, ignoreCase).
package fc;

import kotlin.text.StringsKt;

public final class m_2 {
    public static boolean L(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
