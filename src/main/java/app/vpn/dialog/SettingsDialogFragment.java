package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import com.maxx2vpn.pro.R;

import app.parcel.LazyMode;
import app.parcel.LazyValue;
import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import delegates.LazyDelegates;
import app.dispatch.DispatchFunction;
import fragment.BaseFragment;
import fragment.ViewLifecycleOwner;
import app.ui.common.LiveDataObserver;
import runtime.NullChecks;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;

/**
 * Settings dialog: binding and dialog are created in onCreateView and onViewCreated and released
 * in onDestroyView.
 */
public final class SettingsDialogFragment extends BaseFragment {
    public DialogBinding binding;
    public final Object appConfigViewModel;
    public final Object textViewModel;
    public final Object settingsViewModel;
    public final Object adsProvider;
    public final Object cooldownTimer;
    public MessageDialog dialog;

    public SettingsDialogFragment() {

        this.appConfigViewModel = LazyDelegates.lazy(LazyMode.NONE, new SettingsDialogDependencies(this, 2));

        this.textViewModel = LazyDelegates.lazy(LazyMode.NONE, new SettingsDialogDependencies(this, 3));

        this.settingsViewModel = LazyDelegates.lazy(LazyMode.NONE, new SettingsDialogDependencies(this, 4));

        this.adsProvider = LazyDelegates.lazy(LazyMode.SYNCHRONIZED, new SettingsDialogDependencies(this, 0));

        this.cooldownTimer = LazyDelegates.lazy(LazyMode.SYNCHRONIZED, new SettingsDialogDependencies(this, 1));
    }

 
    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);

        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(inflater,  R.layout.dialog,container);
        this.binding = dialogBinding;
        // Checked after the assignment, so a null inflate result throws with binding already null.
        NullChecks.checkNotNull(dialogBinding);

        View view = dialogBinding.e;
        NullChecks.checkExpression("getRoot(...)", view);

        return view;
    }



    @Override
    public void onViewCreated(View view) {
        NullChecks.checkParameter("view", view);

        DialogBinding dialogBinding = this.binding;
        NullChecks.checkNotNull(dialogBinding);

        AppConfigViewModel vm = ((AppConfigViewModel) ((LazyValue) this.appConfigViewModel).getValue());
        dialogBinding.setAppConfigViewModel(vm);
        dialogBinding.J(getViewLifecycleOwner());

        Context context = requireContext();

        // Same instance as above; nothing between clears it.
        DialogBinding dialogBinding2 = this.binding;
        NullChecks.checkNotNull(dialogBinding2);
        this.dialog = new MessageDialog(context, dialogBinding2);
        // settingsViewModel is kind 4, the SettingsViewModel; its messageEvent goes to DispatchFunction
        // kind 5.
        MutableLiveData<Object> messageEvent = ((SettingsViewModel) ((LazyValue) this.settingsViewModel).getValue()).messageEvent;
        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        DispatchFunction dispatchFunc = new DispatchFunction(5, this);
        LiveDataObserver messageObserver = new LiveDataObserver(dispatchFunc, 1);
        messageEvent.observe(lifecycleOwner, messageObserver);
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = this.dialog;
        // dialog is created only in onViewCreated, so reaching here without it throws.
        if (dialog == null) {
            NullChecks.throwUninitialized("dialog");
            throw null;
        }
        if (dialog.isShowing()) {
            // cancel, not dismiss, so any cancel listener runs.
            dialog.cancel();
        }
        // Cleared so the destroyed view is not held; the next onCreateView sets it again.
        this.binding = null;
    }

}
