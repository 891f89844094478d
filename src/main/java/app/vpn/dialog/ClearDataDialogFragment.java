/*
 * Confirmation dialog for wiping app data: onCreateView inflates the dialog layout without a
 * parent, and onViewCreated wraps that binding in a MessageDialog with confirm and cancel
 * handlers. Three AppResetHandler observers registered afterwards fill in its labels, show it and
 * carry out the reset, reading the dialog and the lazily created MMKV store and key store from
 * this fragment's fields. onDestroy cancels the dialog only while it is showing.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.k1_2;
import androidx.fragment.app.Fragment;

import com.maxx2vpn.pro.R;

import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

public final class ClearDataDialogFragment extends Fragment {
    public final Object dialogModel;
    public final Object keyStore;
    public MessageDialog dialog;
    public DialogBinding binding;
    public final Object vpnStateModel;
    public final Object settingsStore;
    public ClearDataDialogFragment() {
        // mode applies only to settingsStore and keyStore; the two view-model lazies pass NONE
        // directly. DependencyLazy kinds 0 to 3 give the MMKV store, the KeyStoreManager, the
        // TextViewModel and the AppConfigViewModel.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        this.dialogModel = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DependencyLazy(this, 2));
        this.vpnStateModel = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DependencyLazy(this, 3));
        this.settingsStore = LazyKt.lazy(mode, new DependencyLazy(this, 0));
        this.keyStore = LazyKt.lazy(mode, new DependencyLazy(this, 1));
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A null binding only skips view-model wiring. Intrinsics.checkNotNull below still requires the binding
        // before the dialog is built.
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            // The AppConfigViewModel attached here is the same lazy instance whose liveDataD and
            // liveDataC are observed below.
            dialogBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) this.vpnStateModel).getValue());
            dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        Context context = requireContext();
        DialogBinding dialogBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogBinding2);
        MessageDialog messageDialog = new MessageDialog(context, dialogBinding2);
        // The confirm button gets DelegatingClickListener with kind 1 and the dialog itself;
        // cancel gets a DismissClickListener on the same dialog.
        messageDialog.setSuccessButton(new DelegatingClickListener(this, 1, messageDialog));
        DismissClickListener cancelListener = new DismissClickListener(messageDialog, 1);
        View view2 = messageDialog.binding.btnCancel;
        Intrinsics.checkNotNull(view2);
        k1_2.j(view2, true);
        view2.setOnClickListener(cancelListener);
        // dialog is assigned before the three observers below are registered, so each handler's
        // owner.dialog read can find it set.
        this.dialog = messageDialog;
        ((AppConfigViewModel) ((Lazy) this.vpnStateModel).getValue()).liveDataD.observe(getViewLifecycleOwner(), new LiveDataObserver(new AppResetHandler(this, 0), 2));
        ((TextViewModel) ((Lazy) this.dialogModel).getValue()).textLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new AppResetHandler(this, 1), 2));
        ((AppConfigViewModel) ((Lazy) this.vpnStateModel).getValue()).liveDataC.observe(getViewLifecycleOwner(), new LiveDataObserver(new AppResetHandler(this, 2), 2));
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog, null);
        this.binding = dialogBinding;
        Intrinsics.checkNotNull(dialogBinding);
        View view = dialogBinding.getRoot();
        return view;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a showing dialog is cancelled; a hidden one is left as it is.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }
}
