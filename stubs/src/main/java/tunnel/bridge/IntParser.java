package tunnel.bridge;

import kotlin.text.StringsKt;

/**
 * Stand-in for Kotlin's toIntOrNull under the name the files use; it hands on to StringsKt.
 */
public final class IntParser {
    public static Integer parseOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
