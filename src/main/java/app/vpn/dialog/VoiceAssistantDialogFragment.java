/*
 * Builds its dialog in onViewCreated from the binding made in onCreateView, then lets four
 * VoiceAssistantObserver cases drive it. Localized strings fill the title, message and button. One
 * event shows the dialog, another opens voice input settings through the launcher, and a true
 * status flag dismisses it. After registering the observers, onViewCreated sends
 * MSG_STATE_REQUEST. The three view models come from unsynchronized lazies, and onDestroy cancels
 * the dialog if it is still showing.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import callbacks.ResultCallback;
import com.maxx2vpn.pro.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import messages.ServiceMessage;
import app.ui.common.LiveDataObserver;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

/**
 * Asks the user to make the app the voice assistant. It uses the shared dialog layout in a
 * MessageDialog and opens voice input settings through settingsLauncher.
 */
public final class VoiceAssistantDialogFragment extends Fragment {
    public MessageDialog dialog;
    public DialogBinding binding;
    /**
     * This lazy comes from ViewModelsGetter index 0, giving the AppConfigViewModel. onViewCreated
     * reads it three times and gets the same instance each time.
     */
    public final Object stateViewModel;
    public final Object textViewModel;
    public final Object settingsViewModel;
    /**
     * AndroidX requires registerForActivityResult to be called before the fragment is created.
     * Assigning this field in the constructor meets that rule.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;

    public VoiceAssistantDialogFragment() {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        this.stateViewModel = LazyKt.lazy(mode, new ViewModelsGetter(this, 0));
        this.textViewModel = LazyKt.lazy(mode, new ViewModelsGetter(this, 1));
        this.settingsViewModel = LazyKt.lazy(mode, new ViewModelsGetter(this, 2));
        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        // The launcher is created once, with ResultCallback case 10 and the StartActivityForResult
        // contract. VoiceAssistantObserver case 2 uses it.
        this.settingsLauncher = registerForActivityResult(resultContract, new ResultCallback(10, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int bindingId = DialogBinding.BINDING_ID;
        // Inflates the shared dialog layout with a null parent. checkNotNullExpressionValue throws
        // if no binding comes back, so binding is set whenever this method returns.
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog, null);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(...)");
        this.binding = dialogBinding;
        View view = dialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Object stateLazy = this.stateViewModel;
        dialogBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) stateLazy).getValue());
        dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        Context context = requireContext();
        DialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The MessageDialog wraps the same binding whose root view onCreateView returned.
        // showContent sets its content state, and showing the dialog is left to
        // VoiceAssistantObserver case 1.
        this.dialog = new MessageDialog(context, currentBinding);
        this.dialog.showContent();
        MutableLiveData<Object> textLiveData = ((TextViewModel) ((Lazy) this.textViewModel).getValue()).textLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // All four observers use LiveDataObserver mode 7 and VoiceAssistantObserver cases 0 to 3 in
        // this order. The case numbers must match that class's switch.
        LiveDataObserver observer = new LiveDataObserver(new VoiceAssistantObserver(this, 0), 7);
        textLiveData.observe(lifecycleOwner, observer);
        AppConfigViewModel appConfigViewModel = (AppConfigViewModel) ((Lazy) stateLazy).getValue();
        // liveDataI feeds case 1, which shows the dialog. liveDataG below feeds case 2, which
        // launches the settings screen.
        MutableLiveData<Object> assistantDialogEvent = appConfigViewModel.liveDataI;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        LiveDataObserver observer2 = new LiveDataObserver(new VoiceAssistantObserver(this, 1), 7);
        assistantDialogEvent.observe(lifecycleOwner2, observer2);
        AppConfigViewModel appConfigViewModel2 = (AppConfigViewModel) ((Lazy) stateLazy).getValue();
        MutableLiveData<Object> voiceSettingsEvent = appConfigViewModel2.liveDataG;
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        LiveDataObserver observer3 = new LiveDataObserver(new VoiceAssistantObserver(this, 2), 7);
        voiceSettingsEvent.observe(lifecycleOwner3, observer3);
        // statusFlag feeds case 3, which dismisses the dialog when the value is true.
        MutableLiveData<Object> assistantEnabled = ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue()).statusFlag;
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        LiveDataObserver observer4 = new LiveDataObserver(new VoiceAssistantObserver(this, 3), 7);
        assistantEnabled.observe(lifecycleOwner4, observer4);
        // The message is sent only after every observer is registered. If getContext() returns
        // null, it is skipped and the method returns.
        ServiceMessage message = ServiceMessage.MSG_STATE_REQUEST;
        Context activityContext = getContext();
        if (activityContext == null) {
            return;
        }
        message.send(activityContext);
    }

    @Override
    public final void onDestroy() {
        // The super call comes first. The dialog is cancelled only if it exists and is showing.
        super.onDestroy();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = this.dialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            shownDialog.cancel();
        }
    }
}
