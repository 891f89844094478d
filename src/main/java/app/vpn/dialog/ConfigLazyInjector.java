/*
 * Creates the view models behind ConfigDialogFragment's Lazy fields; each instance carries one
 * kind and one fragment, and invoke maps the kind to a view-model class when the Lazy is first
 * read.
 */
package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * Lazy initializer for ConfigDialogFragment. Kind 0 gives the CategoryViewModel, 1 the
 * AppConfigViewModel, 2 the TextViewModel and any other kind the SettingsViewModel, each through
 * a4_2.getSharedViewModel with the fragment as owner.
 */
public final class ConfigLazyInjector extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ConfigDialogFragment owner;

    public ConfigLazyInjector(ConfigDialogFragment owner, int kind) {
        // Lambda arity 0, matching Function0.invoke, which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        // The fragment passes kinds 0 to 3; kind 3 and any unknown value reach the default branch.
        // Null is passed for every other getSharedViewModel argument, and the fragment is passed
        // as owner.
        switch (kind) {
            case 0:
                kotlin.reflect.KClass category = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
                return a4_2.getSharedViewModel(owner, null, category, null);
            case 1:
                kotlin.reflect.KClass vpnState = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(owner, null, vpnState, null);
            case 2:
                kotlin.reflect.KClass textVm = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                return a4_2.getSharedViewModel(owner, null, textVm, null);

            default:
                kotlin.reflect.KClass settings = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                return a4_2.getSharedViewModel(owner, null, settings, null);
        }
    }
}
