// Stands in for KoinApplication.modules' timed loading lambda (package-private in Koin): invoking
// it loads the modules into the application's Koin with its allowOverride flag.
package de;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadModules implements Function0<Unit> {
    public final KoinApplication application;
    public final List modules;

    public LoadModules(KoinApplication application, List modules) {
        this.application = application;
        this.modules = modules;
    }

    @Override
    public Unit invoke() {
        application.getKoin().loadModules(modules, application.allowOverride);
        return Unit.INSTANCE;
    }
}
