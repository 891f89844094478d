package text;

import kotlin.text.StringsKt;

/**
 * Stand-in for the Kotlin prefix and suffix tests under the name the files use; they hand on to
 * StringsKt.
 */
public final class StringMatch {
    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
