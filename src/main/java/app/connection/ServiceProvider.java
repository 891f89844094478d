/*
 * Each invoke fetches one instance from the Koin root scope of the holder's container, with no
 * qualifier and no parameters. UserCheckManager wraps every kind in a synchronized lazy, so each
 * lookup runs at most once.
 */
package app.connection;

import app.defaults.ServerDefaults;
import app.service.ConnectionService;
import app.settings.SettingsRepository;
import repository.TextRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy factory for UserCheckManager. Kind 0 resolves TextRepository, 1 ConnectionService, 2
 * SettingsRepository, and any other kind ServerDefaults.
 * connectionService$delegate uses kind 1 and serverDefaults$delegate uses kind 3.
 */
public final class ServiceProvider extends Lambda implements Function0 {
    public final int kind;
    public final UserCheckManager holder;

    public ServiceProvider(UserCheckManager userCheckManager, int kind) {
        super(0);
        this.kind = kind;
        this.holder = userCheckManager;
    }

    @Override
    public final Object invoke() {
        // localizedStrings$delegate uses kind 0 and settingsStore$delegate uses kind 2.
        switch (this.kind) {
            case 0:
                return this.holder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TextRepository.class), null, null);
            case 1:
                return this.holder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ConnectionService.class), null, null);
            case 2:
                return this.holder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
            default:
                return this.holder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ServerDefaults.class), null, null);
        }
    }
}
