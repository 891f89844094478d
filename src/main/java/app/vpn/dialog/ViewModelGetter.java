package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;

/**
 * Supplies StatusDialogFragment's view models through a4_2.getSharedViewModel with the owner. Index
 * 0 gives AppConfigViewModel and any other index gives SettingsViewModel.
 */
public final class ViewModelGetter extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final StatusDialogFragment owner;

    public ViewModelGetter(StatusDialogFragment statusDialogFragment, int index) {
        super(0);
        this.index = index;
        this.owner = statusDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(AppConfigViewModel.class);
                return a4_2.getSharedViewModel(this.owner, null, viewModelClass, null);
            }
            default: {
                kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                return a4_2.getSharedViewModel(this.owner, null, viewModelClass, null);
            }
        }
    }
}
