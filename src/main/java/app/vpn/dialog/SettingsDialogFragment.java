/*
 * Builds a MessageDialog over its own DialogBinding and routes SettingsViewModel.messageEvent to
 * DispatchFunction kind 5. onCreateView inflates into the container and stores the binding.
 * onViewCreated binds AppConfigViewModel, creates the dialog without showing it, and starts
 * observing. onDestroyView cancels a showing dialog and clears the binding. Five lazies from
 * SettingsDialogDependencies hold the dependencies: the view models use NONE and the two Koin
 * lookups use SYNCHRONIZED.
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
import com.maxx2vpn.pro.R;

import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import app.dispatch.DispatchFunction;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;

public final class SettingsDialogFragment extends Fragment {
    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null. Reads outside that
     * window fail the checkNotNull calls.
     */
    public DialogBinding binding;
    public final Object appConfigViewModel;
    public final Object textViewModel;
    public final Object settingsViewModel;
    public final Object adsProvider;
    public final Object cooldownTimer;
    /**
     * Created in onViewCreated but not shown there.
     */
    public MessageDialog dialog;

    public SettingsDialogFragment() {

        this.appConfigViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsDialogDependencies(this, 2));

        this.textViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsDialogDependencies(this, 3));

        this.settingsViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsDialogDependencies(this, 4));

        this.adsProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsDialogDependencies(this, 0));

        this.cooldownTimer = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsDialogDependencies(this, 1));
    }

 
    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The container is passed through here, while the location and log fragments pass null.
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(inflater,  R.layout.dialog,container);
        this.binding = dialogBinding;
        Intrinsics.checkNotNull(dialogBinding);

        View view = dialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");

        return view;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        DialogBinding dialogBinding = this.binding;
        Intrinsics.checkNotNull(dialogBinding);

        AppConfigViewModel vm = ((AppConfigViewModel) ((Lazy) this.appConfigViewModel).getValue());
        dialogBinding.setAppConfigViewModel(vm);
        dialogBinding.setLifecycleOwner(getViewLifecycleOwner());

        Context context = requireContext();

        DialogBinding dialogBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogBinding2);
        // MessageDialog makes the binding root its content view.
        this.dialog = new MessageDialog(context, dialogBinding2);
        // settingsViewModel is kind 4, the SettingsViewModel; its messageEvent goes to DispatchFunction
        // kind 5.
        MutableLiveData<Object> messageEvent = ((SettingsViewModel) ((Lazy) this.settingsViewModel).getValue()).messageEvent;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        DispatchFunction dispatchFunc = new DispatchFunction(5, this);
        LiveDataObserver messageObserver = new LiveDataObserver(dispatchFunc, 1);
        // Observation ends with the view lifecycle, so events stop once the view is destroyed.
        messageEvent.observe(lifecycleOwner, messageObserver);
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = this.dialog;
        // If onViewCreated never ran, the dialog is null and this throws an uninitialized-property
        // exception instead of skipping.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        if (dialog.isShowing()) {
            // cancel also triggers any cancel listener, unlike dismiss.
            dialog.cancel();
        }
        // Drops this fragment's reference to the destroyed views; a recreated view gets a fresh
        // binding from onCreateView.
        this.binding = null;
    }

}
