package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a dialog (kind 2, the logger dialog): a click dismisses the dialog.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
