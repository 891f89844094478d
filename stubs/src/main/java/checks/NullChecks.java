package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin runtime's null checks under the name the files use, arguments name
 * first; each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class NullChecks {
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
