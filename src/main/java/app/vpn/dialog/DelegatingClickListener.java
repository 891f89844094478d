/*
 * Handles a click in one of three ways picked by kind, and primary and secondary hold differently
 * typed objects for each kind. Kind 0 opens a URL for a CheckUserDialogFragment, kind 1 posts an
 * empty SingleEvent to AppConfigViewModel.liveDataD and dismisses a MessageDialog, and any other
 * value shrinks a view before passing a delegate listener on. The untyped fields are cast only
 * inside onClick, so if the objects don't match the kind, a ClassCastException is thrown on the
 * first click and not at construction.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import app.tagged.ClickRunnable;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import viewmodel.AppConfigViewModel;
import viewmodel.SingleEvent;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Argument order matters: primary comes first, secondary last, and mode sits between them.
     */
    public DelegatingClickListener(Object primary, int mode, Object secondary) {
        this.kind = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                String url = (String) primary;
                Fragment fragment = (CheckUserDialogFragment) this.secondary;
                try {
                    // Surrounding whitespace is trimmed before parsing. An exception from
                    // startActivity, for example when no activity handles the intent, lands in the
                    // catch and becomes a short toast.
                    String uri = StringsKt.trim(url).toString();
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    return;
                } catch (Exception e) {
                    Context ctx = fragment.getContext();
                    // A detached fragment returns a null context, and then the error is dropped
                    // with no toast.
                    if (ctx != null) {
                        String msg = e.getMessage();
                        if (msg == null) msg = "failed to download";
                        Toast.makeText(ctx, "error: " + msg, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            case 1:
                ClearDataDialogFragment fragment2 = (ClearDataDialogFragment) primary;
                Dialog dialog = (MessageDialog) secondary;
                ((AppConfigViewModel) ((Lazy) fragment2.vpnStateModel).getValue()).liveDataD.setValue(new SingleEvent(null));
                dialog.dismiss();
                return;
            default:
                View target = (View) primary;
                View.OnClickListener delegate = (View.OnClickListener) secondary;
                // Scales the target to 90% over 100 ms. ClickRunnable kind 7 runs as the end
                // action and gets the target, the delegate and the clicked view.
                target.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(new ClickRunnable(target, delegate, view, 7));
                return;
        }
    }
}
