/*
 * Shows a MessageDialog around the fragment's own dialog layout, driven by six CheckUserObserver
 * observers on the app-config stream, the text stream and four checkUser streams of
 * SettingsViewModel. The three view models come from CheckUserViewModelGetter lazies with kinds 0,
 * 1 and 2 in NONE mode. The success button's visibility is set to 8 and a DismissListener is
 * attached to the dialog. Teardown happens in onDestroyView: the binding is cleared, the dismiss
 * task and its job are cancelled, and the dialog is cancelled.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.maxx2vpn.pro.R;

import app.task.CancellableTask;
import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import app.ui.common.LiveDataObserver;
import app.util.TaskHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppConfigViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.TextViewModel;

public final class VpnDialogFragment extends Fragment {
    public final Object vpnStateModel;
    public MessageDialog dialog;
    public DialogBinding binding;
    public final Object settingsModel;
    public final Object dialogModel;
    public boolean cancelable = true;
    /**
     * onDestroyView cancels this task and its job, so a pending dismiss cannot act after teardown.
     */
    public final TaskHolder dismissHandler = new TaskHolder(new CancellableTask());
    public VpnDialogFragment() {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        this.vpnStateModel = LazyKt.lazy(mode, new CheckUserViewModelGetter(this, 0));
        this.dialogModel = LazyKt.lazy(mode, new CheckUserViewModelGetter(this, 1));
        this.settingsModel = LazyKt.lazy(mode, new CheckUserViewModelGetter(this, 2));
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so onViewCreated's checkNotNull fails unless onCreateView has run
        // again first.
        this.binding = null;
        CancellableTask task = (CancellableTask) this.dismissHandler.task;
        // The flag is set before job is read, so the task is marked cancelled even when no job was
        // ever started.
        task.cancelled = true;
        hd.RealCall job = (hd.RealCall) task.job;
        if (job != null) {
            job.cancel();
        }
        // Cancelled whether or not it is showing, unlike the other dialog fragments here, which
        // check isShowing in onDestroy.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }
    /**
     * Registers all six observers first, then builds the dialog from the binding inflated in
     * onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppConfigViewModel) ((Lazy) this.vpnStateModel).getValue()).appConfigLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new CheckUserObserver(this, 0), 1));
        ((TextViewModel) ((Lazy) this.dialogModel).getValue()).textLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new CheckUserObserver(this, 1), 1));
        ((SettingsViewModel) ((Lazy) this.settingsModel).getValue()).checkUserLoading.observe(getViewLifecycleOwner(), new LiveDataObserver(new CheckUserObserver(this, 2), 1));
        ((SettingsViewModel) ((Lazy) this.settingsModel).getValue()).checkUserEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new CheckUserObserver(this, 3), 1));
        ((SettingsViewModel) ((Lazy) this.settingsModel).getValue()).checkUserError.observe(getViewLifecycleOwner(), new LiveDataObserver(new CheckUserObserver(this, 4), 1));
        ((SettingsViewModel) ((Lazy) this.settingsModel).getValue()).checkUserDismiss.observe(getViewLifecycleOwner(), new LiveDataObserver(new CheckUserObserver(this, 5), 1));
        DialogBinding dialogBinding = this.binding;
        // The binding is non-null only between onCreateView and onDestroyView, and this check
        // enforces that before use.
        Intrinsics.checkNotNull(dialogBinding);
        // The AppConfigViewModel attached to the layout is the same lazy instance whose
        // appConfigLiveData is observed above.
        dialogBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) this.vpnStateModel).getValue());
        dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        Context context = requireContext();
        DialogBinding dialogBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogBinding2);
        // The dialog wraps the fragment's own inflated binding, so it shows the view created in
        // onCreateView rather than a new one.
        MessageDialog messageDialog = new MessageDialog(context, dialogBinding2);
        messageDialog.binding.btnSuccess.setVisibility(8);
        // DismissListener is given kind 0 and this fragment.
        messageDialog.setOnDismissListener(new DismissListener(0, this));
        this.dialog = messageDialog;
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Unlike the other dialog fragments here, the container viewGroup is passed to
        // BindingInflater.inflate instead of null.
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog, viewGroup);
        this.binding = dialogBinding;
        Intrinsics.checkNotNull(dialogBinding);
        View view = dialogBinding.getRoot();
        return view;
    }
}
