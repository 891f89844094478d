// Stands in for org.koin.core.KoinApplication as the inlined startKoin body reads it, handing on
// to the real one: getKoin() is its Koin, allowOverride its flag (private in Koin; true, as in a
// new KoinApplication).
package de;

import org.koin.core.Koin;

public final class KoinApplication {
    public final org.koin.core.KoinApplication application;
    public boolean allowOverride = true;

    public KoinApplication(org.koin.core.KoinApplication application) {
        this.application = application;
    }

    public Koin getKoin() {
        return application.getKoin();
    }
}
