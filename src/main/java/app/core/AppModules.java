package app.core;

import app.collections.ArrayConversions;
import app.definition.BeanDefinition;
import app.definition.BeanKind;
import app.dispatch2.LambdaDispatcher;
import app.factory.NewInstanceFactory;
import app.factory.SingletonFactory;
import app.module.DefinitionModule;
import app.network.ApiClient;
import app.qualifier.Qualifier;
import app.registry.ScopeRegistry;
import app.runtime.ClassRef;
import app.runtime.Reflection;
import viewmodel.LogViewModel;

import com.google.android.gms.internal.measurement.j4;

import java.util.List;

/**
 * The module list is built once, when this class is first initialised.
 */
public abstract class AppModules {

    /**
     * Seven modules in a fixed order: index 4 holds the ApiClient singleton and index 5 the
     * LogViewModel factory.
     */
    public static final List definitions;

    // Builds the application's dependency modules.
    static {
        LambdaDispatcher first = new LambdaDispatcher(11);
        DefinitionModule[] modules = new DefinitionModule[7];
        first.invoke(modules[0] = new DefinitionModule());
        new LambdaDispatcher(12).invoke(modules[1] = new DefinitionModule());
        new LambdaDispatcher(13).invoke(modules[2] = new DefinitionModule());
        new LambdaDispatcher(14).invoke(modules[3] = new DefinitionModule());
        DefinitionModule apiModule = modules[4] = new DefinitionModule();
        AppDefinitions apiDefinition = new AppDefinitions(4);
        ClassRef apiType = Reflection.classOf(ApiClient.class);
        Qualifier rootQualifier = ScopeRegistry.rootQualifier;
        BeanKind singleton = BeanKind.Singleton;
        // Singleton kind with a SingletonFactory, so the ApiClient built by AppDefinitions case 4
        // is shared.
        BeanDefinition apiBean = new BeanDefinition(rootQualifier, apiType, apiDefinition, singleton);
        DefinitionModule.register(apiModule, j4.k(apiType, null, rootQualifier), new SingletonFactory(apiBean));
        DefinitionModule logModule = modules[5] = new DefinitionModule();
        AppDefinitions logDefinition = new AppDefinitions(11);
        ClassRef logType = Reflection.classOf(LogViewModel.class);
        BeanKind factory = BeanKind.Factory;
        // Factory kind with a NewInstanceFactory, matching AppDefinitions case 11 for
        // LogViewModel.
        BeanDefinition logBean = new BeanDefinition(rootQualifier, logType, logDefinition, factory);
        DefinitionModule.register(logModule, j4.k(logType, null, rootQualifier), new NewInstanceFactory(logBean));
        new LambdaDispatcher(15).invoke(modules[6] = new DefinitionModule());
        definitions = ArrayConversions.toList(modules);
    }

}
