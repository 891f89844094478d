/*
 * Implements a single-argument function whose behavior is fixed by an integer mode given at
 * construction: invoke switches on that mode and runs one self-contained branch on the argument.
 * The branches fall into groups: string checks and formatters, info-level log sinks, Payload
 * builders, Koin module bodies that record singleton and factory definitions, ZipEntry filters,
 * and SQLite routines that read or clear WorkManager tables through a connection or statement. No
 * state is shared beyond the final mode, so calls do not depend on one another or on their order.
 * Any Throwable raised in a branch leaves invoke unchanged through rethrow.
 */
package app.dispatch2;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import messages.Header;
import app.dispatch.Payload;

import android.util.Log;

import com.core.ads.NoAdsProvider;
import com.taldalio.service.SshVpnServiceManager;
import com.tencent.mmkv.MMKV;

import names.NameId;


import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.registry.ScopeRegistry;

import sentinel.NullSentinel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;

import kotlin.Unit;
import kotlin.KotlinNothingValueException;

import kotlin.coroutines.CoroutineContext;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

import config.AppConstants;
import app.core.AppDefinitions;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.qualifier.Qualifier;


import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import inject.IndexedLambda;

import app.service.DeviceSessionManager;
import app.service.ServiceCoordinator;

import tile.TileController;
import tile.TileRepository;

import storage.CooldownTimer;

import repository.TextRepository;
import app.config.ConfigDefaults;

import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

import app.settings.SettingsRepository;
import app.settings.SettingsStorage;

import app.api.BlockingApiStub;

import repository.ConfigRepository;
import app.defaults.ServerDefaults;
import logging.Logger;
import category.CategoryRepository;

import app.data.DeviceRepository;
import app.data.PreferenceRepository;

import app.data.LogRepository;

import app.data.NetworkRepository;
import app.rpc.RpcChannel;
import app.service.ConnectionService;
import app.network.SessionStore;

import app.rpc.RpcInterceptor;

import app.monitor.MonitorService;

import app.security.KeyStoreManager;

import app.message.MessageDispatcher;

import events.AppEvent;

import options.TunnelSettings;

import androidx.datastore.core.CorruptionException;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.NetworkRequestCompat;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;




import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.support.BaseClient;

// Runs one of several lambda bodies, chosen by mode.
public final class LambdaDispatcher implements Function1 {

    /**
     * Selects the branch that invoke runs. It is final and set only by the constructors, so an
     * instance keeps one behavior for its whole life. Values 0 to 28 pick an explicit case, and
     * every other value, negative ones included, falls to the default workspec query.
     */
    public final int mode;

    /**
     * Stores the mode without checking its range; an out-of-range value is not rejected here but
     * sends every later call to the default branch.
     */
    public LambdaDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Casts the argument to the type its mode expects, so a mismatched argument fails with
     * ClassCastException, which the catch block passes on unchanged. Results are boxed or
     * Unit.INSTANCE because Function1 returns Object; mode 6 is the only branch that returns null
     * directly.
     */
    @Override
    public final Object invoke(Object argument) {
        // The try spans every branch so that any Throwable, checked or unchecked, reaches rethrow
        // and leaves invoke as it is, without a wrapping exception.
        try {
            // Each case ends in a return or a throw, so no case falls through into the next one.
            switch (mode) {
                // Mode 0 tests that a string has at least one non-whitespace character: "a b"
                // gives true, while "" and a string of only spaces and tabs both give false.
                case 0: {
                    String it = (String) argument;
                    // Throws for a null argument before isBlank is reached, so null is never
                    // reported as blank or non-blank.
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Boolean.valueOf(!StringsKt.isBlank(it));
                }
                // Mode 1 turns a NameId into a Payload whose first slot holds a new Header built
                // from the same id and name.
                case 1: {
                    NameId it = (NameId) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The fields move into the Header unchanged, but the Header constructor takes
                    // the id first: an id of 7 with name "x" becomes new Header(7, "x").
                    String name = it.name;
                    int id = it.id;
                    Header header = new Header(id, name);
                    // The two middle slots stay null and 30 is passed as the last argument; modes
                    // 2 and 3 pass other values with their own slot layouts.
                    return new Payload(header, null, null, 30);
                }
                // Mode 2 places the string in the third Payload slot, leaves the first two null
                // and passes 23 as the last argument.
                case 2: {
                    String it = (String) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return new Payload(null, null, it, 23);
                }
                // Mode 3 places the string in the second slot instead and passes 27, so modes 2
                // and 3 build different Payloads from the same text.
                case 3: {
                    String it = (String) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return new Payload(null, it, null, 27);
                }
                // Mode 4 handles a CorruptionException by logging it and returning
                // NullSentinel.INSTANCE as a value, so the caller receives a result and the
                // exception is not rethrown.
                case 4: {
                    CorruptionException ex = (CorruptionException) argument;
                    Intrinsics.checkNotNullParameter(ex, "ex");
                    // Passing ex as the third argument makes Log.w record the stack trace together
                    // with the message at warning level.
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                    return NullSentinel.INSTANCE;
                }
                // Mode 5 forwards the line to the logger of the SshVpnServiceManager singleton and
                // returns Unit.
                case 5: {
                    String it = (String) argument;
                    // The singleton is read before the null check, but a null argument still fails
                    // at the check below before anything is logged.
                    SshVpnServiceManager manager = SshVpnServiceManager.INSTANCE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    manager.getLogger().log(it);
                    return Unit.INSTANCE;
                }
                case 6: {
                    CoroutineContext.Element it = (CoroutineContext.Element) argument;
                    // Returns null for every element that is not a CoroutineDispatcher, including a
                    // null argument, because instanceof is false for null.
                    return it instanceof CoroutineDispatcher ? (CoroutineDispatcher) it : null;
                }
                // Mode 7 formats a map entry as key, colon, space, value using each object's
                // toString: an entry of "host" to 22 gives "host: 22".
                case 7: {
                    Map.Entry it = (Map.Entry) argument;
                    // The check rejects only a null entry; a null key or value is still accepted
                    // and string concatenation prints it as "null".
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.getKey() + ": " + it.getValue();
                }
                // Modes 8 and 21 are identical, as are modes 9 and 22: each writes the string at
                // info level under a fixed tag and returns Unit.
                case 8: {
                    String it = (String) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    Log.i("Pdnsd", it);
                    return Unit.INSTANCE;
                }
                // Mode 9 differs from mode 8 only in the log tag it writes under.
                case 9: {
                    String it = (String) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    Log.i("Tun2Socks", it);
                    return Unit.INSTANCE;
                }
                // Mode 10 renders a map entry as key, space, colon, space, value; unlike mode 7 it
                // casts the key to String, so an entry with a non-String key fails with
                // ClassCastException.
                case 10: {
                    Map.Entry entry = (Map.Entry) argument;
                    // The check rejects only a null entry; a null key passes the String cast and a
                    // null value is appended as "null".
                    Intrinsics.checkNotNullParameter(entry, "<destruct>");
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    StringBuilder builder = new StringBuilder().append(key).append(" : ");
                    // Only object arrays are expanded: String[]{"a","b"} under key "ids" gives
                    // "ids : [a, b]". A primitive array such as int[] is not an Object[], so it is
                    // appended through its default toString.
                    if (value instanceof Object[]) {
                        String arrays = Arrays.toString((Object[]) value);
                        Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
                        value = arrays;
                    }
                    // A null value fails the instanceof test and is appended by StringBuilder as
                    // "null".
                    return builder.append(value).toString();
                }
                // Modes 11 through 15 are Koin module bodies: each records definitions in the
                // module it receives and returns Unit. No instance is built here; Koin runs a
                // stored definition once for a singleton and on every request for a factory. Mode
                // 11 records eight singletons and no factory.
                case 11: {
                    Module module = (Module) argument;
                    // The receiver must be non-null; every mapping below is saved into this one
                    // Module instance.
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    // IndexedLambda and AppDefinitions instances serve as the definition functions
                    // Koin later calls to create each instance; the integer passed in is
                    // interpreted by those classes.
                    IndexedLambda definition = new IndexedLambda(26);
                    Kind kind = Kind.Singleton;
                    // Every registration here uses the root scope qualifier and no named
                    // qualifier, so each type is found by its class alone in the root scope.
                    Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    // The same KClass goes into both the BeanDefinition and the index key, so the
                    // definition and its lookup key agree on the type.
                    KClass type = Reflection.getOrCreateKotlinClass(MMKV.class);
                    // The empty list declares no secondary types, so the instance is found only
                    // under its own class and not under any interface it may implement.
                    BeanDefinition beanDef = new BeanDefinition(rootQualifier, type, null, definition, kind, CollectionsKt.emptyList());
                    // saveMapping stores the factory under the key from indexKey; the false flag
                    // forbids overriding a mapping already saved under that key in this module.
                    module.saveMapping(BeanDefinitionKt.indexKey(type, null, rootQualifier), new SingleInstanceFactory(beanDef), false);
                    IndexedLambda definition2 = new IndexedLambda(27);
                    Kind kind2 = Kind.Singleton;
                    Qualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type2 = Reflection.getOrCreateKotlinClass(DeviceSessionManager.class);
                    BeanDefinition beanDef2 = new BeanDefinition(rootQualifier2, type2, null, definition2, kind2, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type2, null, rootQualifier2), new SingleInstanceFactory(beanDef2), false);
                    IndexedLambda definition3 = new IndexedLambda(28);
                    Kind kind3 = Kind.Singleton;
                    Qualifier rootQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type3 = Reflection.getOrCreateKotlinClass(TileController.class);
                    BeanDefinition beanDef3 = new BeanDefinition(rootQualifier3, type3, null, definition3, kind3, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type3, null, rootQualifier3), new SingleInstanceFactory(beanDef3), false);
                    IndexedLambda definition4 = new IndexedLambda(29);
                    Kind kind4 = Kind.Singleton;
                    Qualifier rootQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type4 = Reflection.getOrCreateKotlinClass(TileRepository.class);
                    BeanDefinition beanDef4 = new BeanDefinition(rootQualifier4, type4, null, definition4, kind4, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type4, null, rootQualifier4), new SingleInstanceFactory(beanDef4), false);
                    // From here the definitions come from AppDefinitions instead of IndexedLambda;
                    // the registration steps are otherwise the same.
                    AppDefinitions definition5 = new AppDefinitions(0);
                    Kind kind5 = Kind.Singleton;
                    Qualifier rootQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type5 = Reflection.getOrCreateKotlinClass(NoAdsProvider.class);
                    BeanDefinition beanDef5 = new BeanDefinition(rootQualifier5, type5, null, definition5, kind5, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type5, null, rootQualifier5), new SingleInstanceFactory(beanDef5), false);
                    AppDefinitions definition6 = new AppDefinitions(1);
                    Kind kind6 = Kind.Singleton;
                    Qualifier rootQualifier6 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type6 = Reflection.getOrCreateKotlinClass(CooldownTimer.class);
                    BeanDefinition beanDef6 = new BeanDefinition(rootQualifier6, type6, null, definition6, kind6, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type6, null, rootQualifier6), new SingleInstanceFactory(beanDef6), false);
                    AppDefinitions definition7 = new AppDefinitions(2);
                    Kind kind7 = Kind.Singleton;
                    Qualifier rootQualifier7 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type7 = Reflection.getOrCreateKotlinClass(ConfigDefaults.class);
                    BeanDefinition beanDef7 = new BeanDefinition(rootQualifier7, type7, null, definition7, kind7, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type7, null, rootQualifier7), new SingleInstanceFactory(beanDef7), false);
                    AppDefinitions definition8 = new AppDefinitions(3);
                    Kind kind8 = Kind.Singleton;
                    Qualifier rootQualifier8 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type8 = Reflection.getOrCreateKotlinClass(ServiceCoordinator.class);
                    BeanDefinition beanDef8 = new BeanDefinition(rootQualifier8, type8, null, definition8, kind8, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type8, null, rootQualifier8), new SingleInstanceFactory(beanDef8), false);
                    // Unit is returned only after all eight mappings are saved; if one save
                    // throws, the mappings saved before it remain in the module.
                    return Unit.INSTANCE;
                }
                // Mode 12 records three singletons followed by one factory for AppConfigViewModel.
                case 12: {
                    Module module = (Module) argument;
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    AppDefinitions definition = new AppDefinitions(5);
                    Kind kind = Kind.Singleton;
                    Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    // SettingsStorage and SettingsRepository get separate keys, so resolving one
                    // type never yields the other.
                    KClass type = Reflection.getOrCreateKotlinClass(SettingsStorage.class);
                    BeanDefinition beanDef = new BeanDefinition(rootQualifier, type, null, definition, kind, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type, null, rootQualifier), new SingleInstanceFactory(beanDef), false);
                    AppDefinitions definition2 = new AppDefinitions(6);
                    Kind kind2 = Kind.Singleton;
                    Qualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type2 = Reflection.getOrCreateKotlinClass(BlockingApiStub.class);
                    BeanDefinition beanDef2 = new BeanDefinition(rootQualifier2, type2, null, definition2, kind2, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type2, null, rootQualifier2), new SingleInstanceFactory(beanDef2), false);
                    AppDefinitions definition3 = new AppDefinitions(7);
                    Kind kind3 = Kind.Singleton;
                    Qualifier rootQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type3 = Reflection.getOrCreateKotlinClass(SettingsRepository.class);
                    BeanDefinition beanDef3 = new BeanDefinition(rootQualifier3, type3, null, definition3, kind3, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type3, null, rootQualifier3), new SingleInstanceFactory(beanDef3), false);
                    AppDefinitions definition4 = new AppDefinitions(8);
                    // Kind.Factory marks the view model as per-request, in contrast to the
                    // Kind.Singleton entries above.
                    Kind kind4 = Kind.Factory;
                    Qualifier rootQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type4 = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                    BeanDefinition beanDef4 = new BeanDefinition(rootQualifier4, type4, null, definition4, kind4, CollectionsKt.emptyList());
                    // The instance factory decides caching: FactoryInstanceFactory creates a new
                    // AppConfigViewModel on each request, whereas SingleInstanceFactory creates
                    // once and reuses it.
                    module.saveMapping(BeanDefinitionKt.indexKey(type4, null, rootQualifier4), new FactoryInstanceFactory(beanDef4), false);
                    return Unit.INSTANCE;
                }
                // Mode 13 records eleven singletons and then a factory for CategoryViewModel,
                // mixing AppDefinitions and IndexedLambda definitions.
                case 13: {
                    Module module = (Module) argument;
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    AppDefinitions definition = new AppDefinitions(12);
                    Kind kind = Kind.Singleton;
                    Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type = Reflection.getOrCreateKotlinClass(Logger.class);
                    BeanDefinition beanDef = new BeanDefinition(rootQualifier, type, null, definition, kind, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type, null, rootQualifier), new SingleInstanceFactory(beanDef), false);
                    // Each definition number is tied to the type in the same group of lines; move
                    // a group's lines together when editing, or a type would be created by another
                    // type's definition.
                    IndexedLambda definition2 = new IndexedLambda(12);
                    Kind kind2 = Kind.Singleton;
                    Qualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type2 = Reflection.getOrCreateKotlinClass(ServerDefaults.class);
                    BeanDefinition beanDef2 = new BeanDefinition(rootQualifier2, type2, null, definition2, kind2, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type2, null, rootQualifier2), new SingleInstanceFactory(beanDef2), false);
                    IndexedLambda definition3 = new IndexedLambda(13);
                    Kind kind3 = Kind.Singleton;
                    Qualifier rootQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type3 = Reflection.getOrCreateKotlinClass(PreferenceRepository.class);
                    BeanDefinition beanDef3 = new BeanDefinition(rootQualifier3, type3, null, definition3, kind3, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type3, null, rootQualifier3), new SingleInstanceFactory(beanDef3), false);
                    IndexedLambda definition4 = new IndexedLambda(14);
                    Kind kind4 = Kind.Singleton;
                    Qualifier rootQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type4 = Reflection.getOrCreateKotlinClass(LogRepository.class);
                    BeanDefinition beanDef4 = new BeanDefinition(rootQualifier4, type4, null, definition4, kind4, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type4, null, rootQualifier4), new SingleInstanceFactory(beanDef4), false);
                    IndexedLambda definition5 = new IndexedLambda(15);
                    Kind kind5 = Kind.Singleton;
                    Qualifier rootQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type5 = Reflection.getOrCreateKotlinClass(ConfigRepository.class);
                    BeanDefinition beanDef5 = new BeanDefinition(rootQualifier5, type5, null, definition5, kind5, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type5, null, rootQualifier5), new SingleInstanceFactory(beanDef5), false);
                    IndexedLambda definition6 = new IndexedLambda(16);
                    Kind kind6 = Kind.Singleton;
                    Qualifier rootQualifier6 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type6 = Reflection.getOrCreateKotlinClass(CategoryRepository.class);
                    BeanDefinition beanDef6 = new BeanDefinition(rootQualifier6, type6, null, definition6, kind6, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type6, null, rootQualifier6), new SingleInstanceFactory(beanDef6), false);
                    IndexedLambda definition7 = new IndexedLambda(17);
                    Kind kind7 = Kind.Singleton;
                    Qualifier rootQualifier7 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type7 = Reflection.getOrCreateKotlinClass(DeviceRepository.class);
                    BeanDefinition beanDef7 = new BeanDefinition(rootQualifier7, type7, null, definition7, kind7, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type7, null, rootQualifier7), new SingleInstanceFactory(beanDef7), false);
                    IndexedLambda definition8 = new IndexedLambda(18);
                    Kind kind8 = Kind.Singleton;
                    Qualifier rootQualifier8 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type8 = Reflection.getOrCreateKotlinClass(NetworkRepository.class);
                    BeanDefinition beanDef8 = new BeanDefinition(rootQualifier8, type8, null, definition8, kind8, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type8, null, rootQualifier8), new SingleInstanceFactory(beanDef8), false);
                    IndexedLambda definition9 = new IndexedLambda(19);
                    Kind kind9 = Kind.Singleton;
                    Qualifier rootQualifier9 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type9 = Reflection.getOrCreateKotlinClass(RpcInterceptor.class);
                    BeanDefinition beanDef9 = new BeanDefinition(rootQualifier9, type9, null, definition9, kind9, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type9, null, rootQualifier9), new SingleInstanceFactory(beanDef9), false);
                    IndexedLambda definition10 = new IndexedLambda(20);
                    Kind kind10 = Kind.Singleton;
                    Qualifier rootQualifier10 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type10 = Reflection.getOrCreateKotlinClass(RpcChannel.class);
                    BeanDefinition beanDef10 = new BeanDefinition(rootQualifier10, type10, null, definition10, kind10, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type10, null, rootQualifier10), new SingleInstanceFactory(beanDef10), false);
                    // SessionStore uses AppDefinitions(13) while its neighbours use IndexedLambda;
                    // the numbers belong to each class separately, so IndexedLambda(13) above is a
                    // different definition.
                    AppDefinitions definition11 = new AppDefinitions(13);
                    Kind kind11 = Kind.Singleton;
                    Qualifier rootQualifier11 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type11 = Reflection.getOrCreateKotlinClass(SessionStore.class);
                    BeanDefinition beanDef11 = new BeanDefinition(rootQualifier11, type11, null, definition11, kind11, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type11, null, rootQualifier11), new SingleInstanceFactory(beanDef11), false);
                    // The view model is registered last with Kind.Factory and a
                    // FactoryInstanceFactory, so each lookup yields a new CategoryViewModel.
                    IndexedLambda definition12 = new IndexedLambda(11);
                    Kind kind12 = Kind.Factory;
                    Qualifier rootQualifier12 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type12 = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
                    BeanDefinition beanDef12 = new BeanDefinition(rootQualifier12, type12, null, definition12, kind12, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type12, null, rootQualifier12), new FactoryInstanceFactory(beanDef12), false);
                    return Unit.INSTANCE;
                }
                // Mode 14 records four singletons and a TextViewModel factory, using IndexedLambda
                // definitions numbered 21 to 25 in registration order.
                case 14: {
                    Module module = (Module) argument;
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    IndexedLambda definition = new IndexedLambda(21);
                    Kind kind = Kind.Singleton;
                    Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type = Reflection.getOrCreateKotlinClass(TextRepository.class);
                    BeanDefinition beanDef = new BeanDefinition(rootQualifier, type, null, definition, kind, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type, null, rootQualifier), new SingleInstanceFactory(beanDef), false);
                    IndexedLambda definition2 = new IndexedLambda(22);
                    Kind kind2 = Kind.Singleton;
                    Qualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type2 = Reflection.getOrCreateKotlinClass(MonitorService.class);
                    BeanDefinition beanDef2 = new BeanDefinition(rootQualifier2, type2, null, definition2, kind2, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type2, null, rootQualifier2), new SingleInstanceFactory(beanDef2), false);
                    IndexedLambda definition3 = new IndexedLambda(23);
                    Kind kind3 = Kind.Singleton;
                    Qualifier rootQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type3 = Reflection.getOrCreateKotlinClass(KeyStoreManager.class);
                    BeanDefinition beanDef3 = new BeanDefinition(rootQualifier3, type3, null, definition3, kind3, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type3, null, rootQualifier3), new SingleInstanceFactory(beanDef3), false);
                    IndexedLambda definition4 = new IndexedLambda(24);
                    Kind kind4 = Kind.Singleton;
                    Qualifier rootQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type4 = Reflection.getOrCreateKotlinClass(ConnectionService.class);
                    BeanDefinition beanDef4 = new BeanDefinition(rootQualifier4, type4, null, definition4, kind4, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type4, null, rootQualifier4), new SingleInstanceFactory(beanDef4), false);
                    IndexedLambda definition5 = new IndexedLambda(25);
                    // Only this last registration is a factory; the four before it are created
                    // once and reused.
                    Kind kind5 = Kind.Factory;
                    Qualifier rootQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type5 = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                    BeanDefinition beanDef5 = new BeanDefinition(rootQualifier5, type5, null, definition5, kind5, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type5, null, rootQualifier5), new FactoryInstanceFactory(beanDef5), false);
                    return Unit.INSTANCE;
                }
                // Mode 15 records MessageDispatcher as a singleton and SettingsViewModel as a
                // factory.
                case 15: {
                    Module module = (Module) argument;
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    AppDefinitions definition = new AppDefinitions(9);
                    Kind kind = Kind.Singleton;
                    Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type = Reflection.getOrCreateKotlinClass(MessageDispatcher.class);
                    BeanDefinition beanDef = new BeanDefinition(rootQualifier, type, null, definition, kind, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type, null, rootQualifier), new SingleInstanceFactory(beanDef), false);
                    AppDefinitions definition2 = new AppDefinitions(10);
                    Kind kind2 = Kind.Factory;
                    Qualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
                    KClass type2 = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                    BeanDefinition beanDef2 = new BeanDefinition(rootQualifier2, type2, null, definition2, kind2, CollectionsKt.emptyList());
                    module.saveMapping(BeanDefinitionKt.indexKey(type2, null, rootQualifier2), new FactoryInstanceFactory(beanDef2), false);
                    return Unit.INSTANCE;
                }
                // Mode 16 is a ZipEntry filter that keeps an entry when its name ends with
                // AppConstants.DEX_EXT or starts with AppConstants.ASSETS_DIR; both tests are
                // case-sensitive because ignoreCase is false.
                case 16: {
                    // Unlike most branches there is no null check on the entry, so a null argument
                    // fails with NullPointerException at getName.
                    ZipEntry it = (ZipEntry) argument;
                    String name = it.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // The || stops at the first true test, so the prefix check runs only for names
                    // that lack the suffix.
                    boolean keep = StringsKt.endsWith(name, AppConstants.DEX_EXT, false) || StringsKt.startsWith(it.getName(), AppConstants.ASSETS_DIR, false);
                    return Boolean.valueOf(keep);
                }
                // Mode 17 matches exactly one entry name, the concatenation of ASSETS_DIR and
                // ASSET_PATH_SUFFIX; areEqual compares with equals, so case and every character
                // must match, and a null argument throws at getName.
                case 17: {
                    return Boolean.valueOf(Intrinsics.areEqual(((ZipEntry) argument).getName(), AppConstants.ASSETS_DIR + AppConstants.ASSET_PATH_SUFFIX));
                }
                // Mode 18 maps an entry to its full name as stored in the archive, with no null
                // check on the entry.
                case 18: {
                    return ((ZipEntry) argument).getName();
                }
                // Mode 19 formats one byte as two lowercase hex digits: 10 gives "0a", 127 gives
                // "7f", and -1 gives "ff" because Formatter treats a negative Byte as unsigned for
                // %x.
                case 19: {
                    Byte b = (Byte) argument;
                    // The byte is wrapped in a one-element array to fill the varargs parameter of
                    // String.format.
                    return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
                }
                case 20: {
                    // Mode 20 returns the simple name of the event's runtime class, so a subclass
                    // reports its own name rather than AppEvent.
                    AppEvent it = (AppEvent) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // A null event is rejected here before getClass would be called on it.
                    return it.getClass().getSimpleName();
                }
                // Mode 21 repeats mode 8.
                case 21: {
                    String it = (String) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    Log.i("Pdnsd", it);
                    return Unit.INSTANCE;
                }
                // Mode 22 repeats mode 9.
                case 22: {
                    String it = (String) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    Log.i("Tun2Socks", it);
                    return Unit.INSTANCE;
                }
                // Mode 23 checks the TunnelSettings for null and then always throws
                // KotlinNothingValueException, so it never returns a value.
                case 23: {
                    TunnelSettings config = (TunnelSettings) argument;
                    // The null check runs first, so a null argument and a non-null argument fail
                    // with different exceptions.
                    Intrinsics.checkNotNullParameter(config, "config");
                    throw new KotlinNothingValueException();
                }
                // Mode 24 advances the statement by one step and returns true when a row is
                // available and false when the result is exhausted; it neither resets nor closes
                // the statement, so the caller keeps ownership of it.
                case 24: {
                    SQLiteStatement statement = (SQLiteStatement) argument;
                    Intrinsics.checkNotNullParameter(statement, "it");
                    return Boolean.valueOf(statement.step());
                }
                // Mode 25 collects the first column of every remaining row into a read-only set,
                // so repeated ids collapse: rows 5, 5 and 7 give {5, 7}.
                case 25: {
                    SQLiteStatement statement = (SQLiteStatement) argument;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    // The builder accepts additions only until build is called; the set produced
                    // by build is what this branch returns.
                    Set<Integer> workIds = SetsKt.createSetBuilder();
                    while (statement.step()) {
                        // The int cast keeps only the low 32 bits, so 4294967297 becomes 1. An
                        // empty result gives an empty set. The statement is not closed here.
                        workIds.add((int) statement.getLong(0));
                    }
                    return SetsKt.build(workIds);
                }
                // Mode 26 prepares its own query and returns the distinct work_spec_id values as a
                // list of strings in the order the rows arrive; an empty table gives an empty
                // list.
                case 26: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // The statement is prepared on the given connection, and this branch closes
                    // only the statement, never the connection.
                    SQLiteStatement statement = _connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    // The finally block closes the statement after the return value is computed
                    // and also when step or getText throws, so the prepared statement never
                    // outlives the call.
                    try {
                        ArrayList _tmp = new ArrayList();
                        while (statement.step()) {
                            // Column 0 is the only selected column; DISTINCT in the query means
                            // each id appears at most once in the list.
                            String tmp = statement.getText(0);
                            _tmp.add(tmp);
                        }
                        return _tmp;
                    } finally {
                        statement.close();
                    }
                }
                // Mode 27 removes every row of WorkProgress and returns Unit; no row count is
                // reported, so an already empty table gives the same result as a full one.
                case 27: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement statement = _connection.prepare("DELETE FROM WorkProgress");
                    try {
                        // A single step runs the DELETE to completion; its boolean result is
                        // ignored because the statement returns no rows.
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                // Mode 28 loads every workspec row with state 0 whose schedule_requested_at is not
                // -1, maps each row to a WorkSpec, and closes the statement in finally.
                case 28: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // SELECT * returns columns in table order, so each index below is looked up by
                    // name rather than assumed.
                    SQLiteStatement statement = _connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                    try {
                        // Each lookup throws if its column is missing, so a table lacking any of
                        // these 33 columns fails before any row is read.
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int _columnIndexOfWorkerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "worker_class_name");
                        int _columnIndexOfInputMergerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int _columnIndexOfInput = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input");
                        int _columnIndexOfOutput = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output");
                        int _columnIndexOfInitialDelay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_delay");
                        int _columnIndexOfIntervalDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interval_duration");
                        int _columnIndexOfFlexDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flex_duration");
                        int _columnIndexOfRunAttemptCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int _columnIndexOfBackoffPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_policy");
                        int _columnIndexOfBackoffDelayDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int _columnIndexOfLastEnqueueTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int _columnIndexOfMinimumRetentionDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int _columnIndexOfScheduleRequestedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int _columnIndexOfRunInForeground = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int _columnIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int _columnIndexOfPeriodCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period_count");
                        int _columnIndexOfGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generation");
                        int _columnIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int _columnIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int _columnIndexOfStopReason = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_reason");
                        int _columnIndexOfTraceTag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trace_tag");
                        int _columnIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        int _columnIndexOfRequiredNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_type");
                        int _columnIndexOfRequiredNetworkRequest = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_request");
                        int _columnIndexOfRequiresCharging = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_charging");
                        int _columnIndexOfRequiresDeviceIdle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_device_idle");
                        int _columnIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        int _columnIndexOfRequiresStorageNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        int _columnIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        int _columnIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        int _columnIndexOfContentUriTriggers = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        // Rows are appended in the order step returns them; the query has no ORDER
                        // BY, so that order is whatever SQLite produces.
                        ArrayList _tmp = new ArrayList();
                        while (statement.step()) {
                            String tmpId = statement.getText(_columnIndexOfId);
                            // Enum-valued columns are stored as integers; each is narrowed from
                            // long to int and turned back into an enum through a BaseClient
                            // converter.
                            WorkInfo.State tmpState = BaseClient.toWorkState((int) statement.getLong(_columnIndexOfState));
                            String tmpWorkerClassName = statement.getText(_columnIndexOfWorkerClassName);
                            String tmpInputMergerClassName = statement.getText(_columnIndexOfInputMergerClassName);
                            // The input and output blobs are decoded into Data objects by
                            // Data.fromByteArray.
                            byte[] blob = statement.getBlob(_columnIndexOfInput);
                            Data tmpInput = Data.fromByteArray(blob);
                            Data tmpOutput = Data.fromByteArray(statement.getBlob(_columnIndexOfOutput));
                            long tmpInitialDelay = statement.getLong(_columnIndexOfInitialDelay);
                            long tmpIntervalDuration = statement.getLong(_columnIndexOfIntervalDuration);
                            long tmpFlexDuration = statement.getLong(_columnIndexOfFlexDuration);
                            // Counts stored as 64-bit integers are narrowed with an int cast,
                            // which keeps only the low 32 bits.
                            int tmpRunAttemptCount = (int) statement.getLong(_columnIndexOfRunAttemptCount);
                            BackoffPolicy tmpBackoffPolicy = BaseClient.toBackoffPolicy((int) statement.getLong(_columnIndexOfBackoffPolicy));
                            long tmpBackoffDelayDuration = statement.getLong(_columnIndexOfBackoffDelayDuration);
                            long tmpLastEnqueueTime = statement.getLong(_columnIndexOfLastEnqueueTime);
                            long tmpMinimumRetentionDuration = statement.getLong(_columnIndexOfMinimumRetentionDuration);
                            long tmpScheduleRequestedAt = statement.getLong(_columnIndexOfScheduleRequestedAt);
                            // Booleans are stored as integers: any nonzero value after the int
                            // cast is true, so 1 and 2 both read as true and only 0 reads as
                            // false.
                            boolean tmpRunInForeground = ((int) statement.getLong(_columnIndexOfRunInForeground)) != 0;
                            OutOfQuotaPolicy tmpOutOfQuotaPolicy = BaseClient.toOutOfQuotaPolicy((int) statement.getLong(_columnIndexOfOutOfQuotaPolicy));
                            int tmpPeriodCount = (int) statement.getLong(_columnIndexOfPeriodCount);
                            int tmpGeneration = (int) statement.getLong(_columnIndexOfGeneration);
                            long tmpNextScheduleTimeOverride = statement.getLong(_columnIndexOfNextScheduleTimeOverride);
                            int tmpNextScheduleTimeOverrideGeneration = (int) statement.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);
                            int tmpStopReason = (int) statement.getLong(_columnIndexOfStopReason);
                            // trace_tag is one of two columns here checked with isNull; a NULL
                            // gives a null tag instead of a read of text.
                            String tmpTraceTag = statement.isNull(_columnIndexOfTraceTag) ? null : statement.getText(_columnIndexOfTraceTag);
                            Boolean bool = null;
                            // backoff_on_system_interruptions has three states: NULL gives a null
                            // Boolean, 0 gives false, and any other value gives true.
                            Integer tmp2 = statement.isNull(_columnIndexOfBackoffOnSystemInterruptions) ? null : Integer.valueOf((int) statement.getLong(_columnIndexOfBackoffOnSystemInterruptions));
                            if (tmp2 != null) {
                                bool = Boolean.valueOf(tmp2.intValue() != 0);
                            }
                            Boolean tmpBackoffOnSystemInterruptions = bool;
                            NetworkType tmpRequiredNetworkType = BaseClient.toNetworkType((int) statement.getLong(_columnIndexOfRequiredNetworkType));
                            // The network request and the content URI triggers come from blobs
                            // decoded by BaseClient helpers.
                            NetworkRequestCompat tmpRequiredNetworkRequest = BaseClient.deserializeIntArrays(statement.getBlob(_columnIndexOfRequiredNetworkRequest));
                            boolean tmpRequiresCharging = ((int) statement.getLong(_columnIndexOfRequiresCharging)) != 0;
                            boolean tmpRequiresDeviceIdle = ((int) statement.getLong(_columnIndexOfRequiresDeviceIdle)) != 0;
                            boolean tmpRequiresBatteryNotLow = ((int) statement.getLong(_columnIndexOfRequiresBatteryNotLow)) != 0;
                            boolean tmpRequiresStorageNotLow = ((int) statement.getLong(_columnIndexOfRequiresStorageNotLow)) != 0;
                            long tmpTriggerContentUpdateDelay = statement.getLong(_columnIndexOfTriggerContentUpdateDelay);
                            long tmpTriggerMaxContentDelay = statement.getLong(_columnIndexOfTriggerMaxContentDelay);
                            LinkedHashSet tmpContentUriTriggers = BaseClient.deserializeUris(statement.getBlob(_columnIndexOfContentUriTriggers));
                            // The constraint columns are gathered into one Constraints before the
                            // WorkSpec is built; several arguments share the types long and
                            // boolean, so a swap of two of them would still compile but fill the
                            // wrong fields.
                            Constraints tmpConstraints = new Constraints(tmpRequiredNetworkRequest, tmpRequiredNetworkType, tmpRequiresCharging, tmpRequiresDeviceIdle, tmpRequiresBatteryNotLow, tmpRequiresStorageNotLow, tmpTriggerContentUpdateDelay, tmpTriggerMaxContentDelay, tmpContentUriTriggers);
                            // WorkSpec takes 25 positional arguments, many sharing a type such as
                            // long durations and int counts, so their order must match the
                            // constructor exactly.
                            _tmp.add(new WorkSpec(tmpId, tmpState, tmpWorkerClassName, tmpInputMergerClassName, tmpInput, tmpOutput, tmpInitialDelay, tmpIntervalDuration, tmpFlexDuration, tmpConstraints, tmpRunAttemptCount, tmpBackoffPolicy, tmpBackoffDelayDuration, tmpLastEnqueueTime, tmpMinimumRetentionDuration, tmpScheduleRequestedAt, tmpRunInForeground, tmpOutOfQuotaPolicy, tmpPeriodCount, tmpGeneration, tmpNextScheduleTimeOverride, tmpNextScheduleTimeOverrideGeneration, tmpStopReason, tmpTraceTag, tmpBackoffOnSystemInterruptions));
                        }
                        // An empty match returns an empty list, never null; the finally block
                        // still closes the statement after this return.
                        return _tmp;
                    } finally {
                        statement.close();
                    }
                }
                // The default branch serves every mode outside 0 to 28 and loads workspec rows
                // with state 1, decoding each row the same way as mode 28.
                default: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Only the WHERE clause differs from mode 28: there is no
                    // schedule_requested_at filter, so every row with state 1 is returned.
                    SQLiteStatement statement = _connection.prepare("SELECT * FROM workspec WHERE state=1");
                    try {
                        // Column indices are resolved once per call rather than per row, which
                        // keeps the row loop to plain reads by index.
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int _columnIndexOfWorkerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "worker_class_name");
                        int _columnIndexOfInputMergerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int _columnIndexOfInput = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input");
                        int _columnIndexOfOutput = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output");
                        int _columnIndexOfInitialDelay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_delay");
                        int _columnIndexOfIntervalDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interval_duration");
                        int _columnIndexOfFlexDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flex_duration");
                        int _columnIndexOfRunAttemptCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int _columnIndexOfBackoffPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_policy");
                        int _columnIndexOfBackoffDelayDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int _columnIndexOfLastEnqueueTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int _columnIndexOfMinimumRetentionDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int _columnIndexOfScheduleRequestedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int _columnIndexOfRunInForeground = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int _columnIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int _columnIndexOfPeriodCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period_count");
                        int _columnIndexOfGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generation");
                        int _columnIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int _columnIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int _columnIndexOfStopReason = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_reason");
                        int _columnIndexOfTraceTag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trace_tag");
                        int _columnIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        int _columnIndexOfRequiredNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_type");
                        int _columnIndexOfRequiredNetworkRequest = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_request");
                        int _columnIndexOfRequiresCharging = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_charging");
                        int _columnIndexOfRequiresDeviceIdle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_device_idle");
                        int _columnIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        int _columnIndexOfRequiresStorageNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        int _columnIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        int _columnIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        int _columnIndexOfContentUriTriggers = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        ArrayList _tmp = new ArrayList();
                        while (statement.step()) {
                            String tmpId = statement.getText(_columnIndexOfId);
                            // The state is still read through the converter, although the query
                            // fixes it to 1 for every returned row.
                            WorkInfo.State tmpState = BaseClient.toWorkState((int) statement.getLong(_columnIndexOfState));
                            String tmpWorkerClassName = statement.getText(_columnIndexOfWorkerClassName);
                            String tmpInputMergerClassName = statement.getText(_columnIndexOfInputMergerClassName);
                            byte[] blob = statement.getBlob(_columnIndexOfInput);
                            Data tmpInput = Data.fromByteArray(blob);
                            Data tmpOutput = Data.fromByteArray(statement.getBlob(_columnIndexOfOutput));
                            long tmpInitialDelay = statement.getLong(_columnIndexOfInitialDelay);
                            long tmpIntervalDuration = statement.getLong(_columnIndexOfIntervalDuration);
                            long tmpFlexDuration = statement.getLong(_columnIndexOfFlexDuration);
                            int tmpRunAttemptCount = (int) statement.getLong(_columnIndexOfRunAttemptCount);
                            BackoffPolicy tmpBackoffPolicy = BaseClient.toBackoffPolicy((int) statement.getLong(_columnIndexOfBackoffPolicy));
                            long tmpBackoffDelayDuration = statement.getLong(_columnIndexOfBackoffDelayDuration);
                            long tmpLastEnqueueTime = statement.getLong(_columnIndexOfLastEnqueueTime);
                            long tmpMinimumRetentionDuration = statement.getLong(_columnIndexOfMinimumRetentionDuration);
                            long tmpScheduleRequestedAt = statement.getLong(_columnIndexOfScheduleRequestedAt);
                            // A run_in_foreground value of 0 reads as false and any other stored
                            // value as true.
                            boolean tmpRunInForeground = ((int) statement.getLong(_columnIndexOfRunInForeground)) != 0;
                            OutOfQuotaPolicy tmpOutOfQuotaPolicy = BaseClient.toOutOfQuotaPolicy((int) statement.getLong(_columnIndexOfOutOfQuotaPolicy));
                            int tmpPeriodCount = (int) statement.getLong(_columnIndexOfPeriodCount);
                            int tmpGeneration = (int) statement.getLong(_columnIndexOfGeneration);
                            long tmpNextScheduleTimeOverride = statement.getLong(_columnIndexOfNextScheduleTimeOverride);
                            int tmpNextScheduleTimeOverrideGeneration = (int) statement.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);
                            int tmpStopReason = (int) statement.getLong(_columnIndexOfStopReason);
                            // A NULL trace_tag yields a null string; the other text columns are
                            // read without an isNull check.
                            String tmpTraceTag = statement.isNull(_columnIndexOfTraceTag) ? null : statement.getText(_columnIndexOfTraceTag);
                            Boolean bool = null;
                            // NULL, 0 and nonzero map to null, false and true, the same three-way
                            // rule as in mode 28.
                            Integer tmp2 = statement.isNull(_columnIndexOfBackoffOnSystemInterruptions) ? null : Integer.valueOf((int) statement.getLong(_columnIndexOfBackoffOnSystemInterruptions));
                            if (tmp2 != null) {
                                bool = Boolean.valueOf(tmp2.intValue() != 0);
                            }
                            Boolean tmpBackoffOnSystemInterruptions = bool;
                            NetworkType tmpRequiredNetworkType = BaseClient.toNetworkType((int) statement.getLong(_columnIndexOfRequiredNetworkType));
                            NetworkRequestCompat tmpRequiredNetworkRequest = BaseClient.deserializeIntArrays(statement.getBlob(_columnIndexOfRequiredNetworkRequest));
                            boolean tmpRequiresCharging = ((int) statement.getLong(_columnIndexOfRequiresCharging)) != 0;
                            boolean tmpRequiresDeviceIdle = ((int) statement.getLong(_columnIndexOfRequiresDeviceIdle)) != 0;
                            boolean tmpRequiresBatteryNotLow = ((int) statement.getLong(_columnIndexOfRequiresBatteryNotLow)) != 0;
                            boolean tmpRequiresStorageNotLow = ((int) statement.getLong(_columnIndexOfRequiresStorageNotLow)) != 0;
                            long tmpTriggerContentUpdateDelay = statement.getLong(_columnIndexOfTriggerContentUpdateDelay);
                            long tmpTriggerMaxContentDelay = statement.getLong(_columnIndexOfTriggerMaxContentDelay);
                            LinkedHashSet tmpContentUriTriggers = BaseClient.deserializeUris(statement.getBlob(_columnIndexOfContentUriTriggers));
                            // The argument order matches the Constraints built in mode 28, so both
                            // branches produce WorkSpecs with the same field layout.
                            Constraints tmpConstraints = new Constraints(tmpRequiredNetworkRequest, tmpRequiredNetworkType, tmpRequiresCharging, tmpRequiresDeviceIdle, tmpRequiresBatteryNotLow, tmpRequiresStorageNotLow, tmpTriggerContentUpdateDelay, tmpTriggerMaxContentDelay, tmpContentUriTriggers);
                            _tmp.add(new WorkSpec(tmpId, tmpState, tmpWorkerClassName, tmpInputMergerClassName, tmpInput, tmpOutput, tmpInitialDelay, tmpIntervalDuration, tmpFlexDuration, tmpConstraints, tmpRunAttemptCount, tmpBackoffPolicy, tmpBackoffDelayDuration, tmpLastEnqueueTime, tmpMinimumRetentionDuration, tmpScheduleRequestedAt, tmpRunInForeground, tmpOutOfQuotaPolicy, tmpPeriodCount, tmpGeneration, tmpNextScheduleTimeOverride, tmpNextScheduleTimeOverrideGeneration, tmpStopReason, tmpTraceTag, tmpBackoffOnSystemInterruptions));
                        }
                        // An empty result gives an empty list; the finally block runs after this
                        // return and closes the statement.
                        return _tmp;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw in front lets the compiler treat this path as
            // ending, while the original throwable propagates with its own type and stack trace.
            throw rethrow(throwable);
        }
    }

    /**
     * Accepts and ignores an extra object, so the instance behaves exactly like one built by the
     * one-argument constructor with the same mode.
     */
    public LambdaDispatcher(int mode, Object unused) {
        this.mode = mode;
    }

    /**
     * Uses an unchecked cast to the type variable T, which erasure removes at runtime, so any
     * Throwable, checked ones included, is thrown without being declared or wrapped. The
     * RuntimeException return type exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
