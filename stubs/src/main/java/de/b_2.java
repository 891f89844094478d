// Stands in for KoinApplication's modules-loading lambda under its shrunk name (id 0): invoking it
// loads the modules into the application's Koin with its allowOverride flag.
package de;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0<Unit> {
    public final c_2 application;
    public final int id;
    public final List modules;

    public b_2(c_2 application, int id, List modules) {
        this.application = application;
        this.id = id;
        this.modules = modules;
    }

    @Override
    public Unit invoke() {
        application.a.a(modules, application.b);
        return Unit.INSTANCE;
    }
}
