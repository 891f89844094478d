package app.vpn.dialog;

import com.google.android.gms.internal.measurement.a4_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * Supplies VoiceAssistantDialogFragment's view models through a4_2.getSharedViewModel with the
 * owner. Index 0 gives AppConfigViewModel, 1 gives TextViewModel, and any other index gives
 * SettingsViewModel, matching the constructor order.
 */
public final class ViewModelsGetter extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final VoiceAssistantDialogFragment owner;

    public ViewModelsGetter(VoiceAssistantDialogFragment voiceAssistantDialogFragment, int index) {
        super(0);
        this.index = index;
        this.owner = voiceAssistantDialogFragment;
    }

    @Override
    public final Object invoke() {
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
