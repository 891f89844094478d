package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import app.dispatch3.DispatchFunction;
import app.ui.binding.DialogBinding;
import com.maxx2vpn.pro.R;
import androidx.lifecycle.LifecycleOwner;
import java.util.concurrent.atomic.AtomicBoolean;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;

/**
 * Status dialog with its buttons hidden. One AtomicBoolean is shared by the app config observer
 * and the status event handler.
 */
public final class StatusDialogFragment extends f1.u_2 {
    public MessageDialog dialog;
    public DialogBinding binding;
    public final Object stateViewModel;
    public final Object settingsViewModel;

    public StatusDialogFragment() {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        this.stateViewModel = LazyKt.lazy(mode, new ViewModelGetter(this, 0));
        this.settingsViewModel = LazyKt.lazy(mode, new ViewModelGetter(this, 1));
    }

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int bindingId = DialogBinding.BINDING_ID;
        DialogBinding dialogBinding = (DialogBinding) s0.c_2.a(layoutInflater, R.layout.dialog, null);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(...)");
        this.binding = dialogBinding;
        View view = dialogBinding.e;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void H(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = M();
        DialogBinding dialogBinding = this.binding;
        // y must have set the binding before this runs; if not, `throw null` raises a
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
        // 8 is View.GONE. The button container takes no space, so this dialog shows no buttons.
        messageDialog.binding.buttonContainer.setVisibility(8);
        DialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Object stateLazy = this.stateViewModel;
        currentBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) stateLazy).getValue());
        currentBinding.J(p());
        // The flag starts true, and the same instance goes to AtomicFlagAction case 1 and
        // DispatchFunction case 2. Both observers therefore share one flag.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        MutableLiveData<Object> appConfigLiveData = ((AppConfigViewModel) ((Lazy) stateLazy).getValue()).appConfigLiveData;
        LifecycleOwner lifecycleOwner = p();
        AtomicFlagAction flagAction = new AtomicFlagAction(atomicBoolean, 1);
        // The app config observer is registered before the status event observer.
        appConfigLiveData.observe(lifecycleOwner, new LiveDataObserver(flagAction, 6));
        MutableLiveData<Object> statusEvents = ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue()).statusEvents;
        LifecycleOwner lifecycleOwner2 = p();
        DispatchFunction dispatch = new DispatchFunction(atomicBoolean, 2, this);
        statusEvents.observe(lifecycleOwner2, new LiveDataObserver(dispatch, 6));
    }

    @Override
    public final void D() {
        // resetStatus runs on every call to D, right after M is set.
        this.M = true;
        ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue()).resetStatus();
    }

    @Override
    public final void z() {
        this.M = true;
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
