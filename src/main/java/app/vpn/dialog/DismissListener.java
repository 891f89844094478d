package app.vpn.dialog;

import android.content.DialogInterface;

import viewmodel.SettingsViewModel;

/**
 * caseIndex 0 expects a VpnDialogFragment owner and any other value a SettingsDialogFragment. A
 * mismatched owner fails the cast on dismiss.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int caseIndex;
    public final f1.u_2 owner;

    public DismissListener(int caseIndex, f1.u_2 fragment) {
        this.caseIndex = caseIndex;
        this.owner = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.caseIndex) {
            case 0:
                y3.o_2 request = (y3.o_2) ((VpnDialogFragment) this.owner).dismissHandler.request;
                // k is set to true before job m is cancelled. A null job is skipped.
                request.k = true;
                hd.m_2 job = (hd.m_2) request.m;
                if (job != null) {
                    job.c();
                }
                return;
            default:
                SettingsDialogFragment settingsDialogFragment = (SettingsDialogFragment) this.owner;
                // Passes null together with the statusDismissed value to LabelKeyBuilder.update.
                util.LabelKeyBuilder.update(null, ((SettingsViewModel) ((jb.c_2) settingsDialogFragment.settingsViewModel).getValue()).statusDismissed);
                return;
        }
    }
}
