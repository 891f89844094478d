/*
 * The constructor seeds the config, strings and running flag, moves the lifecycle to RESUMED, and
 * inflates activity_main under AppTheme. It then attaches the five models and the owner to the
 * binding and runs one pass of pending bindings. Tests change LiveData values afterwards and call
 * settle to apply them.
 */
package app.ui.binding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import config.AppConfig;
import config.LocalizedStrings;
import databind.BindingInflater;
import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.LogViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * The main screen inflated and bound to view models whose LiveData fields are set directly: the
 * view models' own constructors need the backend, the stores and Koin, which these tests leave
 * out.
 */
final class BindingFixture implements LifecycleOwner {
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    final SettingsViewModel settings = bare(SettingsViewModel.class);
    final CategoryViewModel category = bare(CategoryViewModel.class);
    final AppConfigViewModel appConfig = bare(AppConfigViewModel.class);
    final TextViewModel text = bare(TextViewModel.class);
    final LogViewModel log = bare(LogViewModel.class);
    final View root;
    final DataBindingBase binding;

    BindingFixture(Map<String, ?> config, Map<String, String> strings) {
        appConfig.appConfigLiveData.setValue(new AppConfig(config));
        text.textLiveData.setValue(new LocalizedStrings(strings));
        settings.running.setValue(Boolean.FALSE);
        // Resuming before the owner is attached makes the LiveData observers active at once, so
        // the values set above reach the views on the first pass.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.maxx2vpn.pro.R.style.AppTheme));
        root = inflater.inflate(com.maxx2vpn.pro.R.layout.activity_main, null, false);
        // The result is cast to DataBindingBase, the type shared by the portrait and landscape
        // bindings that the tests expect.
        binding = (DataBindingBase) BindingInflater.bind(root, com.maxx2vpn.pro.R.layout.activity_main);
        binding.setSettingsModel(settings);
        binding.setStateModel(category);
        binding.setClickHandler(appConfig);
        binding.setLocaleModel(text);
        binding.setLoggerModel(log);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    /** Runs the rebind a LiveData change scheduled. */
    void settle() {
        binding.executePendingBindings();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** An instance with every MutableLiveData<Object> field set to an empty LiveData and no constructor run. */
    static <T> T bare(Class<T> type) {
        try {
            // Unsafe is reached by reflection through its theUnsafe field, so the fixture compiles
            // without a direct reference to sun.misc.
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            // allocateInstance skips every constructor and field initialiser, so each field starts
            // as null or zero.
            T instance = type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
            // getDeclaredFields covers only fields declared on type itself. Inherited fields, and
            // fields typed as a MutableLiveData subclass, stay null.
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == MutableLiveData.class) {
                    field.setAccessible(true);
                    field.set(instance, new MutableLiveData<>());
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an AssertionError, so the test fails during fixture
            // setup.
            throw new AssertionError(e);
        }
    }
}
