package de;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Stand-in for Koin's container under its shrunk name, handing on to the real Koin: a is its scope
 * registry, whose b is the root scope, whose a(qualifier, parameters, type) gets a definition; a
 * on the container itself is Koin.get(type, qualifier, parameters).
 */
public final class a_2 {
    public final Koin koin;
    public final Registry a;

    public a_2(Koin koin) {
        this.koin = koin;
        this.a = new Registry(koin.getScopeRegistry().getRootScope());
    }

    public <T> T a(Qualifier qualifier, Function0 parameters, KClass<?> type) {
        return (T) koin.get(type, qualifier, parameters);
    }

    public static final class Registry {
        public final RootScope b;

        Registry(Scope root) {
            this.b = new RootScope(root);
        }
    }

    public static final class RootScope {
        public final Scope scope;

        RootScope(Scope scope) {
            this.scope = scope;
        }

        public <T> T a(Qualifier qualifier, Function0 parameters, KClass<?> type) {
            return (T) scope.get(type, qualifier, parameters);
        }
    }
}
