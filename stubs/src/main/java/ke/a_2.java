// Stands in for org.koin.core.module.Module (final in Koin) under its shrunk name: it holds a real
// Module, and a(key, factory, allowOverride) is its saveMapping with the factory's real
// InstanceFactory (ie.c_2).
package ke;

import org.koin.core.module.Module;

public final class a_2 {
    public final Module module = new Module();

    public void a(String key, ie.c_2 factory, boolean allowOverride) {
        module.saveMapping(key, factory.real(), allowOverride);
    }
}
