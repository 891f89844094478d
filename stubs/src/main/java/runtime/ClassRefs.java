// Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name the rewritten
// dialogs use (zb.r_2.a).
package runtime;

import kotlin.reflect.KClass;

public final class ClassRefs {
    public static KClass of(Class type) {
        return zb.r_2.a(type);
    }
}
