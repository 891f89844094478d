package de;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.Koin;
import org.koin.core.module.Module;

/**
 * Stand-in for Koin's container under its shrunk name, handing on to the real Koin: c is its
 * logger, b its instance registry (m = the registered definitions by key); a(modules,
 * allowOverride) is loadModules (ke.a_2 modules are handed on as their real Module).
 */
public final class a_2 {
    public final Koin koin;
    public final app.misc.c0_2 c;
    public final Instances b;

    public a_2(Koin koin) {
        this.koin = koin;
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
}
