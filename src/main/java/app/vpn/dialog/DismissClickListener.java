/*
 * Dismisses the given MessageDialog whenever the attached view is clicked. MessageDialog attaches
 * one of these to its header close button.
 */
package app.vpn.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageDialog dialog;


    public DismissClickListener(MessageDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
