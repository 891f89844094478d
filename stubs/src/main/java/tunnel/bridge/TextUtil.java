// Stands in for kotlin.text.StringsKt.trim(CharSequence) under the name the rewritten dialogs use.
package tunnel.bridge;

import kotlin.text.StringsKt;

public final class TextUtil {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
