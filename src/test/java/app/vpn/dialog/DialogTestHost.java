/*
 * Builds a separate dependency world for each dialog test. Shared services are registered as
 * singletons when Koin starts, and each view model is then created over repositories with no
 * backend and added to the running container. Fragments that resolve these view models therefore
 * get exactly the instances the test drives. The constructor order matters: the key-store provider
 * must exist before KeyStoreManager is created, and Koin must be running before add loads more
 * modules. show attaches a fragment synchronously, and close stops Koin so the next host can start
 * it again.
 */
package app.vpn.dialog;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.ConfigDefaults;
import app.data.DeviceRepository;
import app.security.KeyStoreManager;
import app.settings.SettingsRepository;
import app.settings.SettingsStorage;
import category.CategoryRepository;
import com.core.ads.NoAdsProvider;
import com.tencent.mmkv.MMKV;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import repository.ConfigRepository;
import repository.TextRepository;
import storage.CooldownTimer;
import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * The dialogs' world for a test: Koin started with the app's view models and services (no
 * backend: the repositories hold their defaults), an activity to add the dialog fragments to, and
 * the platform key store played by an in-memory one (Robolectric has no AndroidKeyStore).
 */
final class DialogTestHost {
    final Application app = RuntimeEnvironment.getApplication();
    final AppConfigViewModel appConfig;
    final TextViewModel text;
    final SettingsViewModel settings;
    final CategoryViewModel category;
    final FragmentActivity activity;

    DialogTestHost() {
        // The provider is added only when none is registered under that name, so hosts built one
        // after another in the same JVM do not add a second one.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new testing.TestKeyStoreProvider());
        }
        SettingsStorage storage = new SettingsStorage(app);
        // This one SettingsRepository instance is passed to the app-config, category and settings
        // view models below.
        SettingsRepository settingsRepository = new SettingsRepository(null, MMKV.k(), storage, new ConfigDefaults());
        TextRepository textRepository = new TextRepository(null, storage);
        // Insertion order is kept, so singles are registered in the order they are listed.
        Map<Class<?>, Object> singles = new LinkedHashMap<>();
        singles.put(MMKV.class, MMKV.k());
        singles.put(KeyStoreManager.class, new KeyStoreManager());
        singles.put(TextRepository.class, textRepository);
        singles.put(ConfigRepository.class, new ConfigRepository());
        singles.put(DeviceRepository.class, new DeviceRepository(null));
        singles.put(NoAdsProvider.class, new NoAdsProvider());
        singles.put(CooldownTimer.class, new CooldownTimer());
        // Koin must be started with the singles before any view model is added, because add loads
        // its module into the running global context.
        start(singles);
        appConfig = add(AppConfigViewModel.class, new AppConfigViewModel(settingsRepository));
        text = add(TextViewModel.class, new TextViewModel(textRepository));
        category = add(CategoryViewModel.class, new CategoryViewModel(new CategoryRepository(), new ConfigRepository(), settingsRepository));
        settings = add(SettingsViewModel.class, new SettingsViewModel(app, MMKV.k(), null, settingsRepository, null, null, null, null, new CooldownTimer(), null));
        // The activity is built last, once every definition its fragments may resolve is in place.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    <T extends Fragment> T show(T fragment) {
        // commitNow runs the transaction at once, so the fragment's observers are attached before
        // the test sets any LiveData. The simple class name is used as the tag.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commitNow();
        return fragment;
    }

    void close() {
        // Stopping the global context lets the next host start Koin again, which would otherwise
        // fail because a context is already running.
        GlobalContext.INSTANCE.stopKoin();
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static void start(Map<Class<?>, Object> singles) {
        Module module = new Module();
        singles.forEach((type, value) -> register(module, type, value));
        GlobalContext.INSTANCE.startKoin(koin -> {
            koin.modules(module);
            return Unit.INSTANCE;
        });
    }

    private <T> T add(Class<T> type, T value) {
        Module module = new Module();
        register(module, type, value);
        GlobalContext.INSTANCE.get().loadModules(CollectionsKt.listOf(module), false);
        return value;
    }

    private static void register(Module module, Class<?> type, Object value) {
        KClass kClass = Reflection.getOrCreateKotlinClass(type);
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        // Builds by hand what a Koin single declaration produces: a root-scope singleton
        // definition whose factory returns the given object as is. It is indexed under the class
        // with no qualifier, so a lookup by type alone finds it.
        Function2<Object, Object, Object> definition = (scope, parameters) -> value;
        BeanDefinition bean = new BeanDefinition(root, kClass, null, (Function2) definition, Kind.Singleton, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(kClass, null, root), new SingleInstanceFactory(bean), false);
    }
}
