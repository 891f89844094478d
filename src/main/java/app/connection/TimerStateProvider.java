/*
 * Each invoke fetches an instance from the Koin root scope with no qualifier and no parameters.
 * ServiceLocator wraps both kinds in synchronized lazies.
 */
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
        // cooldownTimer$delegate uses kind 0 and settingsStore$delegate uses kind 1.
        switch (this.kind) {
            case 0:
                return this.holder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CooldownTimer.class), null, null);
            default:
                return this.holder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
        }
    }
}
