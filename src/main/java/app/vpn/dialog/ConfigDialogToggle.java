/*
 * Turns CategoryViewModel and AppConfigViewModel events into calls on ConfigDialogFragment's
 * dialog: kind 0 shows it, kind 1 and any other kind dismiss it, and only kinds 0 and 1 look at
 * the event.
 */
package app.vpn.dialog;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import viewmodel.SingleEvent;

public final class ConfigDialogToggle implements Function1<Object, Object> {
    public final int kind;
    public final ConfigDialogFragment owner;

    public ConfigDialogToggle(ConfigDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                SingleEvent singleEvent = (SingleEvent) obj;
                // An event is consumed only when the dialog exists, so one that arrives before
                // onViewCreated sets dialog stays unconsumed for a later delivery; a null event
                // counts as fresh.
                if ((singleEvent == null || !singleEvent.consumed) && owner.dialog != null) {
                    if (singleEvent != null) {
                        singleEvent.consume();
                    }
                    Dialog dialog = owner.dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                SingleEvent singleEvent2 = (SingleEvent) obj;
                // Same rule as kind 0: nothing is consumed while dialog is null.
                if ((singleEvent2 == null || !singleEvent2.consumed) && owner.dialog != null) {
                    if (singleEvent2 != null) {
                        singleEvent2.consume();
                    }
                    Dialog dialog2 = owner.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                return Unit.INSTANCE;
            default:
                // The value is ignored, so any emission, consumed or not, dismisses the dialog.
                Dialog dialog3 = owner.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
