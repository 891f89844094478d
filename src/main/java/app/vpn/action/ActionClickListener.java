package app.vpn.action;

import android.app.Dialog;
import android.view.View;

import app.vpn.dialog.SettingsDialogFragment;
import kotlin.Lazy;

/**
 * Kind 1: the reward dialog's "watch an ad" button. The ad comes from the fragment's ad provider;
 * the provider in use (NoAdsProvider) has no ad network, so nothing is shown and the dialog
 * closes.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SettingsDialogFragment fragment = (SettingsDialogFragment) owner;
        ((Lazy) fragment.adsProvider).getValue();
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
