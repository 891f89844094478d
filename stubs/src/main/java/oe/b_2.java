// Stands in for org.koin.core.scope.Scope (renamed; the real class is final): a(qualifier,
// parameters, class) = get(class, qualifier, parameters), handed on to the real scope.
package oe;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class b_2 {
    public final Scope s;

    public b_2(Scope scope) {
        this.s = scope;
    }

    public Object a(Qualifier qualifier, Function0 parameters, KClass clazz) {
        return s.get(clazz, qualifier, parameters);
    }
}
