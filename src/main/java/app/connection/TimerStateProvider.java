package app.connection;

import app.settings.SettingsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import storage.CooldownTimer;

/**
 * Lazy factory for ServiceLocator. Kind 0 resolves CooldownTimer from the holder's container, and
 * any other kind resolves SettingsRepository.
 */
public final class TimerStateProvider extends Lambda implements Function0 {
    public final int kind;
    public final ServiceLocator holder;

    public TimerStateProvider(ServiceLocator holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(CooldownTimer.class));
            default:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(SettingsRepository.class));
        }
    }
}
