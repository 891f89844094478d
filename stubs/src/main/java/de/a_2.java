package de;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.Koin;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Stand-in for Koin's container under its shrunk name, handing on to the real Koin: a is its scope
 * registry, whose b is the root scope, whose a(qualifier, parameters, type) gets a definition;
 * c is its logger, b its instance registry (m = the registered definitions by key); a(modules,
 * allowOverride) is loadModules (ke.a_2 modules are handed on as their real Module).
 */
public final class a_2 {
    public final Koin koin;
    public final Registry a;
    public final app.misc.c0_2 c;
    public final Instances b;

    public a_2(Koin koin) {
        this.koin = koin;
        this.a = new Registry(koin.getScopeRegistry().getRootScope());
        this.c = new app.misc.c0_2(koin.getLogger());
        this.b = new Instances(koin.getInstanceRegistry().getInstances());
    }

    public void a(List modules, boolean allowOverride) {
        List<Module> real = new ArrayList<>();
        for (Object module : modules) {
            real.add(module instanceof ke.a_2 ? ((ke.a_2) module).module : (Module) module);
        }
        koin.loadModules(real, allowOverride);
    }

    public static final class Instances {
        public final java.util.Map m;

        Instances(java.util.Map instances) {
            this.m = instances;
        }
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
