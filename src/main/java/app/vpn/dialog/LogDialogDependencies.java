/*
 * Resolves one of three view models for LogDialogFragment. The kind fixed in the constructor picks
 * the class, which is turned into a KClass and passed with the fragment to
 * a4_2.getSharedViewModel. An instance always gives the same type, so each field needs its own
 * instance.
 */
package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * Lazy factory for LogDialogFragment; kind 0 gives AppConfigViewModel, 1 TextViewModel, any other
 * value SettingsViewModel.
 */
public final class LogDialogDependencies extends Lambda<Object> implements Function0<Object> {
    public final LogDialogFragment owner;
    public final int kind;

    public LogDialogDependencies(LogDialogFragment owner, int kind) {
        // The 0 given to Lambda is its arity and matches Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The field textViewModel holds kind 1 (TextViewModel) and settingsViewModel kind 2
        // (SettingsViewModel).
        switch (this.kind) {
            case 0:
                KClass kClass2 = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(owner, null, kClass2, null);
            case 1:
                KClass kClass1 = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                return a4_2.getSharedViewModel(owner, null, kClass1, null);
            // Kind 2 and every other value, negative ones included, end up here.
            default:
                KClass kClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                return a4_2.getSharedViewModel(owner, null, kClass, null);
        }
    }
}
