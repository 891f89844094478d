/*
 * A Runnable whose kind selects one of two jobs. Kind 0 counts down the stored connection cooldown
 * once per second on the running thread, warns once near the end, and disconnects at zero. Any
 * other kind forwards seconds and state to a TickHolder's listener. Checked exceptions are
 * rethrown unchanged.
 */
package app.connection;

import android.content.Context;

import com.maxx2vpn.pro.R;

import java.util.concurrent.TimeUnit;

import messages.ServiceMessage;
import app.runtime.VpnRuntime;
import app.ticker.TickHolder;
import app.ticker.TickListener;
import app.vpn.VpnController;
import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import storage.CooldownTimer;

public final class ConnectionTimerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int seconds;
    public final Object state;

    /**
     * seconds is the warning threshold for kind 0 and the tick's seconds for the other kinds. It
     * comes first and the kind second, unlike the field order.
     */
    public ConnectionTimerTask(int seconds, int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.seconds = seconds;
        this.state = state;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    Ref.BooleanRef warning = (Ref.BooleanRef) state;
                    Context context = (Context) target;
                    // Example with a cooldown of 3 and seconds of 1. The first pass stores 2 and
                    // gives no warning. The second stores 1, and since 1 ≤ 1 it warns. The third
                    // stores 0 and the loop ends. Each stored value is clamped at zero.
                    Lazy cooldownTimer = (Lazy) ServiceLocator.cooldownTimer$delegate;
                    while (((CooldownTimer) cooldownTimer.getValue()).readCooldown() > 0) {
                        CooldownTimer timer = (CooldownTimer) cooldownTimer.getValue();
                        int remaining = timer.readCooldown() - 1;
                        timer.store.g(remaining >= 0 ? remaining : 0, timer.cooldownKey);
                        ServiceMessage.MSG_ADS_TIMER_UPDATE.send(context, "");
                        Thread.sleep(1000L);
                        // The BooleanRef is shared with the caller. The warning therefore shows at
                        // most once, and not at all if the flag was already set.
                        if (((CooldownTimer) cooldownTimer.getValue()).readCooldown() <= seconds && !warning.element) {
                            warning.element = true;
                            VpnRuntime.showNotification(context, "Seu tempo de conexão está acabando", "Para continuar navegando sem interrupções, assista a um anúncio e ganhe mais tempo de conexão.", null, R.drawable.ic_timeout, 0, 88);
                        }
                    }
                    CooldownTimer expired = (CooldownTimer) cooldownTimer.getValue();
                    // On expiry, 300 seconds are added, and a negative sum is clamped to zero
                    // before the VPN is disconnected.
                    int bonusSeconds = (int) TimeUnit.MINUTES.toSeconds(5);
                    int updated = expired.readCooldown() + bonusSeconds;
                    expired.store.g(updated >= 0 ? updated : 0, expired.cooldownKey);
                    VpnController.disconnect(context);
                    VpnRuntime.showNotification(context, "Tempo de conexão esgotado.", "Para continuar conectado, assista a um anúncio e ganhe mais tempo de conexão.", null, R.drawable.ic_timeout, 0, 88);
                    return;
                }
                default:
                    ((TickListener) ((TickHolder) this.target).listener).onTick(seconds, this.state);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw is only there for the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as from Thread.sleep) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
