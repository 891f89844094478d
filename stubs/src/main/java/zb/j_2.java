package zb;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin runtime's null checks under their shrunk names, arguments name first:
 * d checks an expression's value, e a parameter, j throws for a lateinit property read before it
 * was set; a is areEqual. Each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class j_2 {
    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void j(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
