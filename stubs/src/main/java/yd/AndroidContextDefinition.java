// Stands in for koin-android's androidContext definition lambda (koin-android is not served): the
// definition gives the application it was made with.
package yd;

import android.app.Application;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AndroidContextDefinition implements Function2<Scope, ParametersHolder, Application> {
    public final Application application;

    public AndroidContextDefinition(Application application) {
        this.application = application;
    }

    @Override
    public Application invoke(Scope scope, ParametersHolder parameters) {
        return application;
    }
}
