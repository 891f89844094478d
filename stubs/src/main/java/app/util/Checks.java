package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin runtime's parameter null check under the name the files use, arguments
 * name first; it hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
