package app.vpn.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import kotlin.Lazy;

import viewmodel.SettingsViewModel;

/**
 * caseIndex 0 expects a VpnDialogFragment owner and any other value a StatusDialogFragment. A
 * mismatched owner fails the cast on dismiss.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int caseIndex;
    public final Fragment owner;

    public DismissListener(int caseIndex, Fragment fragment) {
        this.caseIndex = caseIndex;
        this.owner = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.caseIndex) {
            case 0:
                app.task.CancellableTask request = (app.task.CancellableTask) ((VpnDialogFragment) this.owner).dismissHandler.task;
                // cancelled is set before the job is cancelled. A null job is skipped.
                request.cancelled = true;
                hd.RealCall job = (hd.RealCall) request.job;
                if (job != null) {
                    job.cancel();
                }
                return;
            default:
                StatusDialogFragment statusDialogFragment = (StatusDialogFragment) this.owner;
                // Passes null together with the statusDismissed value to LabelKeyBuilder.post.
                labels.LabelKeyBuilder.post(null, ((SettingsViewModel) ((Lazy) statusDialogFragment.settingsViewModel).getValue()).statusDismissed);
                return;
        }
    }
}
