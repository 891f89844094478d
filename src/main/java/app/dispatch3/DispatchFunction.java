package app.dispatch3;

import java.util.concurrent.atomic.AtomicBoolean;

import app.vpn.dialog.MessageDialog;
import app.vpn.dialog.StatusDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import viewmodel.SingleEvent;

/**
 * Kind 2: a status event for StatusDialogFragment. While the shared flag allows it, an unconsumed
 * event's text is shown in the dialog; an event without text closes it.
 */
public final class DispatchFunction implements Function1<Object, Object> {
    public final AtomicBoolean flag;
    public final int kind;
    public final Object target;

    public DispatchFunction(AtomicBoolean flag, int kind, Object target) {
        this.flag = flag;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        StatusDialogFragment fragment = (StatusDialogFragment) target;
        SingleEvent event = (SingleEvent) value;
        if (event == null || event.consumed || !flag.get()) {
            return Unit.INSTANCE;
        }
        Object text = event.consume();
        MessageDialog dialog = fragment.dialog;
        if (dialog == null) {
            return Unit.INSTANCE;
        }
        if (text == null) {
            dialog.dismiss();
        } else {
            dialog.setContentText(text.toString());
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
