/*
 * A Dialog whose setContentView also restyles its window: a transparent background, full screen
 * width with height from the content, and the platform dialog animation. The window changes run
 * after the view is set, and each one is skipped if getWindow() returns null.
 */
package app.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import kotlin.jvm.internal.Intrinsics;

public class FullWidthDialog extends Dialog {
    public FullWidthDialog(Context context) {
        super(context);
    }

    @Override
    public final void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the width fills the screen and the
            // height follows the content.
            window2.setLayout(-1, -2);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            WindowManager.LayoutParams attributes = window3.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = android.R.style.Animation_Dialog;
            }
        }
    }
}
