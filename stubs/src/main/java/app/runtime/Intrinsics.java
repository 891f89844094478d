package app.runtime;

/**
 * Stand-in for the Kotlin runtime's null checks under the name the files use, arguments name
 * first; each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class Intrinsics {
    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
