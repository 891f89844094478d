package app.vpn.dialog;

import java.util.concurrent.atomic.AtomicBoolean;

import config.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: keeps StatusDialogFragment's shared flag in step with the app config, whose
 * APP_STATUS_DIALOG_ENABLED switch (on unless the server turns it off) decides whether status
 * events open the dialog.
 */
public final class AtomicFlagAction implements Function1<Object, Object> {
    public final AtomicBoolean flag;
    public final int kind;

    public AtomicFlagAction(AtomicBoolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        AppConfig config = (AppConfig) value;
        if (config != null) {
            flag.set(!Boolean.FALSE.equals(config.getOrDefault("APP_STATUS_DIALOG_ENABLED", Boolean.TRUE).value));
        }
        return Unit.INSTANCE;
    }
}
