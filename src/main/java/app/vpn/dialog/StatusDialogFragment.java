/*
 * Shows a MessageDialog with its buttons hidden, driven by the app config and settings view
 * models. onCreateView inflates and stores the binding, which onViewCreated requires.
 * onViewCreated builds the dialog in its content state, hides the button container, binds the
 * AppConfigViewModel and registers two view-lifecycle observers that share one AtomicBoolean.
 * onResume asks the settings view model to reset its status each time the fragment resumes.
 * onDestroy cancels the dialog if it is showing.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.dispatch3.DispatchFunction;
import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import com.maxx2vpn.pro.R;
import java.util.concurrent.atomic.AtomicBoolean;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;

public final class StatusDialogFragment extends Fragment {
    public MessageDialog dialog;
    public DialogBinding binding;
    public final Object stateViewModel;
    /**
     * DismissListener's default case reads this lazy's value so it can pass statusDismissed to
     * LabelKeyBuilder.post when a dialog is dismissed.
     */
    public final Object settingsViewModel;

    public StatusDialogFragment() {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        this.stateViewModel = LazyKt.lazy(mode, new ViewModelGetter(this, 0));
        this.settingsViewModel = LazyKt.lazy(mode, new ViewModelGetter(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int bindingId = DialogBinding.BINDING_ID;
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog, null);
        // This throws if the inflater returned null, so binding is non-null once onCreateView
        // returns.
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(...)");
        this.binding = dialogBinding;
        View view = dialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        DialogBinding dialogBinding = this.binding;
        // onCreateView must have set the binding before this runs; if not, `throw null` raises a
        // NullPointerException.
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.dialog = new MessageDialog(context, dialogBinding);
        this.dialog.showContent();
        MessageDialog messageDialog = this.dialog;
        if (messageDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // 8 is View.GONE, so the button container takes no space in the layout instead of only
        // being invisible.
        messageDialog.binding.buttonContainer.setVisibility(8);
        DialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Object stateLazy = this.stateViewModel;
        currentBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) stateLazy).getValue());
        currentBinding.setLifecycleOwner(getViewLifecycleOwner());
        // AtomicFlagAction case 1 and DispatchFunction case 2 get this same flag object, created
        // as true, so any state one of them keeps in it is the state the other sees.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        MutableLiveData<Object> appConfigLiveData = ((AppConfigViewModel) ((Lazy) stateLazy).getValue()).appConfigLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        AtomicFlagAction flagAction = new AtomicFlagAction(atomicBoolean, 1);
        appConfigLiveData.observe(lifecycleOwner, new LiveDataObserver(flagAction, 6));
        // Both observers follow the view lifecycle and are dropped when the view is destroyed.
        MutableLiveData<Object> statusEvents = ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue()).statusEvents;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        DispatchFunction dispatch = new DispatchFunction(atomicBoolean, 2, this);
        statusEvents.observe(lifecycleOwner2, new LiveDataObserver(dispatch, 6));
    }

    @Override
    public final void onResume() {
        // resetStatus runs on every call to onResume, right after the super call.
        super.onResume();
        ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue()).resetStatus();
    }

    @Override
    public final void onDestroy() {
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
