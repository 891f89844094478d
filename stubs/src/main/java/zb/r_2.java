package zb;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in for kotlin.jvm.internal.Reflection under its shrunk name: a is getOrCreateKotlinClass.
 */
public final class r_2 {
    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
