/*
 * Builds a MessageDialog over the fragment's dialog layout and lets VpnDialogHandler drive it from
 * three streams: textLiveData for its texts, liveDataE to show it and liveDataF to open the VPN
 * settings. The two view models come from LazyViewModelInit lazies in NONE mode, kind 0 for app
 * config and 1 for text. showContent is called as soon as the dialog is built, before any show
 * event can arrive. onDestroy cancels the dialog only when it is showing.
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

import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

public final class VpnPermissionDialogFragment extends Fragment {
    public final Object vpnViewModel;
    public MessageDialog dialog;
    public DialogBinding binding;
    public final Object dialogModel;
    public VpnPermissionDialogFragment() {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        this.vpnViewModel = LazyKt.lazy(mode, new LazyViewModelInit(this, 0));
        this.dialogModel = LazyKt.lazy(mode, new LazyViewModelInit(this, 1));
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Used without a null check, so onViewCreated relies on onCreateView having run first.
        DialogBinding dialogBinding = this.binding;
        dialogBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) this.vpnViewModel).getValue());
        dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        Context context = requireContext();
        DialogBinding dialogBinding2 = this.binding;
        MessageDialog messageDialog = new MessageDialog(context, dialogBinding2);
        messageDialog.showContent();
        // Assigned before the observers below, whose handlers dereference owner.dialog without
        // checking it.
        this.dialog = messageDialog;
        ((TextViewModel) ((Lazy) this.dialogModel).getValue()).textLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new VpnDialogHandler(this, 0), 8));
        ((AppConfigViewModel) ((Lazy) this.vpnViewModel).getValue()).liveDataE.observe(getViewLifecycleOwner(), new LiveDataObserver(new VpnDialogHandler(this, 1), 8));
        ((AppConfigViewModel) ((Lazy) this.vpnViewModel).getValue()).liveDataF.observe(getViewLifecycleOwner(), new LiveDataObserver(new VpnDialogHandler(this, 2), 8));
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent, since the view ends up inside the MessageDialog built in
        // onViewCreated.
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog, null);
        this.binding = dialogBinding;
        View view = dialogBinding.getRoot();
        return view;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Only a showing dialog is cancelled; it is reread from the field before cancel, and a
            // hidden one is left as it is.
            if (dialog.isShowing()) {
                Dialog dialog2 = this.dialog;
                dialog2.cancel();
                return;
            }
        }
    }
}
