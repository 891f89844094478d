/*
 * Builds, once at class initialisation, the list of seven dependency modules. LambdaDispatcher
 * instances with ids 11 to 15 fill five of them. The other two are filled directly here through
 * AppDefinitions: one holds a shared ApiClient definition and the other a per-resolution
 * LogViewModel definition.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import app.dispatch2.LambdaDispatcher;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import app.network.ApiClient;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import viewmodel.LogViewModel;


import java.util.List;

public abstract class AppModules {

    /**
     * Set only in the static block. The list keeps the array's order, with slot 0 first.
     */
    public static final List definitions;

    // Builds the application's dependency modules.
    static {
        Module[] modules = new Module[7];
        // Each dispatcher is invoked on its module right after the module is stored in its slot,
        // so no slot stays null when the list is made.
        new LambdaDispatcher(11).invoke(modules[0] = new Module());
        new LambdaDispatcher(12).invoke(modules[1] = new Module());
        new LambdaDispatcher(13).invoke(modules[2] = new Module());
        new LambdaDispatcher(14).invoke(modules[3] = new Module());
        Module apiModule = modules[4] = new Module();
        AppDefinitions apiDefinition = new AppDefinitions(4);
        KClass apiType = Reflection.getOrCreateKotlinClass(ApiClient.class);
        // Both direct definitions are bound to the root scope qualifier, and the same qualifier
        // goes into their index keys.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Singleton kind with a SingleInstanceFactory, so the ApiClient built by AppDefinitions case 4
        // is shared.
        BeanDefinition apiBean = new BeanDefinition(rootQualifier, apiType, null, apiDefinition, Kind.Singleton, CollectionsKt.emptyList());
        // The key combines the type, no named qualifier and the root scope qualifier, which
        // matches a plain by-type get such as those in AppDefinitions.
        apiModule.saveMapping(BeanDefinitionKt.indexKey(apiType, null, rootQualifier), new SingleInstanceFactory(apiBean), false);
        Module logModule = modules[5] = new Module();
        AppDefinitions logDefinition = new AppDefinitions(11);
        KClass logType = Reflection.getOrCreateKotlinClass(LogViewModel.class);
        // Factory kind with a FactoryInstanceFactory, matching AppDefinitions case 11 for
        // LogViewModel.
        BeanDefinition logBean = new BeanDefinition(rootQualifier, logType, null, logDefinition, Kind.Factory, CollectionsKt.emptyList());
        logModule.saveMapping(BeanDefinitionKt.indexKey(logType, null, rootQualifier), new FactoryInstanceFactory(logBean), false);
        new LambdaDispatcher(15).invoke(modules[6] = new Module());
        definitions = ArraysKt.toList(modules);
    }

}
