package tunnel.bridge;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Stand-in for Kotlin's string helpers under the name the files use, arguments as written; each
 * hands on to StringsKt. split's int names the arguments left at their defaults (no ignoreCase,
 * no limit).
 */
public final class StringUtils {
    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }
}
