package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.maxx2vpn.pro.R;

import app.ui.binding.DialogBinding;
import databind.BindingInflater;
import app.ui.common.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import viewmodel.AppConfigViewModel;
import viewmodel.TextViewModel;

/**
 * Dialog shown when VPN permission is denied. Its texts come from localized strings, and its
 * open-settings event leads to the system VPN settings screen.
 */
public final class VpnPermissionDialogFragment extends f1.u_2 {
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
    public final void H(View view) {
        // Used without a null check, so H relies on y having run first.
        DialogBinding dialogBinding = this.binding;
        dialogBinding.setAppConfigViewModel((AppConfigViewModel) ((Lazy) this.vpnViewModel).getValue());
        dialogBinding.setLifecycleOwner(p());
        Context contextM = M();
        DialogBinding dialogBinding2 = this.binding;
        MessageDialog messageDialog = new MessageDialog(contextM, dialogBinding2);
        messageDialog.showContent();
        // Assigned before the observers are registered, because handler kinds 0 and 1 dereference
        // owner.dialog without a null check.
        this.dialog = messageDialog;
        ((TextViewModel) ((Lazy) this.dialogModel).getValue()).textLiveData.observe(p(), new LiveDataObserver(new VpnDialogHandler(this, 0), 8));
        ((AppConfigViewModel) ((Lazy) this.vpnViewModel).getValue()).liveDataE.observe(p(), new LiveDataObserver(new VpnDialogHandler(this, 1), 8));
        ((AppConfigViewModel) ((Lazy) this.vpnViewModel).getValue()).liveDataF.observe(p(), new LiveDataObserver(new VpnDialogHandler(this, 2), 8));
    }
    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without a parent, since the view ends up inside the MessageDialog built in H.
        DialogBinding dialogBinding = (DialogBinding) BindingInflater.inflate(layoutInflater, R.layout.dialog, null);
        this.binding = dialogBinding;
        View view = dialogBinding.getRoot();
        return view;
    }
    @Override
    public final void z() {
        // Only a dialog that is showing is cancelled. A hidden one is left as it is.
        this.M = true;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                Dialog dialog2 = this.dialog;
                dialog2.cancel();
                return;
            }
        }
    }
}
