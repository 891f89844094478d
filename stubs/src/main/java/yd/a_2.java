// Stands in for koin-android's androidContext definition lambda under its shrunk name: the
// definition gives the application it was made with.
package yd;

import android.app.Application;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2<Object, Object, Application> {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }

    @Override
    public Application invoke(Object scope, Object parameters) {
        return application;
    }
}
