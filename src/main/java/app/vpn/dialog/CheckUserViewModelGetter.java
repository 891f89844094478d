/*
 * Produces one of three view models for a VpnDialogFragment as a no-argument function, with the
 * choice fixed by the index given at construction.
 */
package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * Supplies VpnDialogFragment's view models through a4_2.getSharedViewModel with the owner. Index 0
 * gives AppConfigViewModel, 1 gives TextViewModel (read as dialogModel in CheckUserObserver), and
 * any other index gives SettingsViewModel.
 */
public final class CheckUserViewModelGetter extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final VpnDialogFragment owner;

    public CheckUserViewModelGetter(VpnDialogFragment vpnDialogFragment, int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = index;
        this.owner = vpnDialogFragment;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here. Each call repeats the class lookup through
        // Reflection.getOrCreateKotlinClass and the a4_2.getSharedViewModel call, passing null as
        // the second and fourth arguments.
        switch (this.index) {
            case 0: {
                kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(this.owner, null, viewModelClass, null);
            }
            case 1: {
                kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                return a4_2.getSharedViewModel(this.owner, null, viewModelClass, null);
            }
            default: {
                kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                return a4_2.getSharedViewModel(this.owner, null, viewModelClass, null);
            }
        }
    }
}
