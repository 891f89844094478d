package text;

import kotlin.text.StringsKt;

/**
 * Stand-in for the Kotlin text helper under the name the files use; it hands on to StringsKt.
 */
public final class TextUtils {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
