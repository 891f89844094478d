/*
 * A FullWidthDialog whose content is a DialogBinding. The constructor wires the header close
 * button to dismiss and drops the title bar. It then sets the binding root as content, makes the
 * dialog cancelable by back key and outside touch, and passes both buttons to k1_2.j with false.
 * The text setters render String arguments as legacy-mode HTML and pass other CharSequences
 * through unchanged. showContent and showLoading switch between the content text and a loading
 * view, and setSuccessButton attaches a listener to the success button.
 */
package app.vpn.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.datastore.preferences.protobuf.k1_2;
import app.ui.binding.DialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialog extends FullWidthDialog {
    public final DialogBinding binding;

    public MessageDialog(Context context, DialogBinding binding) {
        super(context);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        binding.headerBtnClose.setOnClickListener(new DismissClickListener(this, 0));
        // Window feature 1 is FEATURE_NO_TITLE; requestWindowFeature must come before
        // setContentView.
        requestWindowFeature(1);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        // This calls the overridden setCancelable below. That override reads binding, which is why
        // binding is assigned first. It passes the header close icon to k1_2.j with true.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        AppCompatButton btnSuccess = binding.btnSuccess;
        Intrinsics.checkNotNullExpressionValue(btnSuccess, "btnSuccess");
        k1_2.j(btnSuccess, false);
        AppCompatButton btnCancel = binding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
        k1_2.j(btnCancel, false);
    }

     

    
    public final void showContent() {
        TextView contentText = this.binding.contentText;
        Intrinsics.checkNotNullExpressionValue(contentText, "contentText");
        k1_2.j(contentText, true);
        // 8 is View.GONE. showContent does not touch the footer, which showLoading passes to
        // k1_2.j with false.
        this.binding.loadingView.setVisibility(8);
    }

     

    
    @Override
    public final void setTitle(CharSequence title) {
        DialogBinding dialogBinding = this.binding;
        // Only a String is parsed as HTML. A Spanned, another CharSequence or null fails
        // instanceof and goes to setText unchanged.
        CharSequence data = (title instanceof String)
                ? Html.fromHtml((String) title, Html.FROM_HTML_MODE_LEGACY)
                : title;
        dialogBinding.titleText.setText(data);
    }

    public final void setSuccessText(CharSequence successText) {
        DialogBinding dialogBinding = this.binding;
        CharSequence data = (successText instanceof String)
                ? Html.fromHtml((String) successText, Html.FROM_HTML_MODE_LEGACY)
                : successText;
        dialogBinding.btnSuccess.setText(data);
    }

     

    public final void setContentText(CharSequence content) {
        DialogBinding dialogBinding = this.binding;
        CharSequence str = (content instanceof String)
                ? Html.fromHtml((String) content, Html.FROM_HTML_MODE_LEGACY)
                : content;
        dialogBinding.contentText.setText(str);
    }

     

    public final void setSuccessButton(View.OnClickListener listener) {
        // The constructor passed this button to k1_2.j with false; here it is passed with true
        // before the listener is attached.
        View view = this.binding.btnSuccess;
        Intrinsics.checkNotNull(view);
        k1_2.j(view, true);
        view.setOnClickListener(listener);
    }

     

    public final void showLoading() {
        TextView contentText = this.binding.contentText;
        Intrinsics.checkNotNullExpressionValue(contentText, "contentText");
        k1_2.j(contentText, false);
        LinearLayout footer = this.binding.footer;
        Intrinsics.checkNotNullExpressionValue(footer, "footer");
        k1_2.j(footer, false);
        // 0 is View.VISIBLE.
        this.binding.loadingView.setVisibility(0);
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        ImageView headerBtnClose = this.binding.headerBtnClose;
        Intrinsics.checkNotNullExpressionValue(headerBtnClose, "headerBtnClose");
        // The close icon is passed to k1_2.j with the same flag, and super applies the dialog's
        // own cancel behavior.
        k1_2.j(headerBtnClose, cancelable);
        super.setCancelable(cancelable);
    }

}
