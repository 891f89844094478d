/*
 * Hosts a MessageDialog that cannot be cancelled by the user, built on the shared dialog layout
 * and fed by the app config view model. onCreateView inflates and stores the binding, and
 * onViewCreated depends on it. onViewCreated binds the AppConfigViewModel, wraps the binding in a
 * MessageDialog set to its content state, and observes appConfigLiveData through DispatchFunction
 * case 6 for as long as the view lives. onDestroy cancels the dialog if it is still showing.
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
import app.dispatch.DispatchFunction;
import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import com.maxx2vpn.pro.R;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppConfigViewModel;

public final class CheckUserDialogFragment extends Fragment {
    public MessageDialog dialog;
    public DialogBinding binding;
    /**
     * This lazy comes from StateViewModelGetter index 0, so its value is the AppConfigViewModel.
     * onViewCreated reads it twice and gets the same instance both times.
     */
    public final Object stateViewModel;
    public final Object textViewModel;

    public CheckUserDialogFragment() {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        this.stateViewModel = LazyKt.lazy(mode, new StateViewModelGetter(this, 0));
        this.textViewModel = LazyKt.lazy(mode, new StateViewModelGetter(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int bindingId = DialogBinding.BINDING_ID;
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog, null);
        this.binding = dialogBinding;
        // A null binding gives a null view here, and checkNotNull then throws instead of returning
        // it.
        View view = dialogBinding != null ? dialogBinding.getRoot() : null;
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogBinding dialogBinding = this.binding;
        Object stateLazy = this.stateViewModel;
        if (dialogBinding != null) {
            dialogBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) stateLazy).getValue());
            dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        Context context = requireContext();
        DialogBinding currentBinding = this.binding;
        // This throws if no binding exists, even though the earlier block only skipped the view
        // model step in that case.
        Intrinsics.checkNotNull(currentBinding);
        this.dialog = new MessageDialog(context, currentBinding);
        this.dialog.showContent();
        MessageDialog messageDialog = this.dialog;
        if (messageDialog != null) {
            // With setCancelable(false), the back key and touches outside the dialog do not cancel
            // it. Only calls such as cancel, dismiss or hide close it.
            messageDialog.setCancelable(false);
        }
        MutableLiveData<Object> appConfigLiveData = ((AppConfigViewModel) ((Lazy) stateLazy).getValue()).appConfigLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        DispatchFunction dispatch = new DispatchFunction(6, this);
        appConfigLiveData.observe(lifecycleOwner, new LiveDataObserver(dispatch, 2));
    }

    @Override
    public final void onDestroy() {
        // The super call comes first. The dialog is cancelled only if it exists and is showing.
        super.onDestroy();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = this.dialog;
            if (shownDialog != null) {
                shownDialog.cancel();
            }
        }
    }
}
