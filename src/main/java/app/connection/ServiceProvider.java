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
        switch (this.kind) {
            case 0:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(TextRepository.class));
            case 1:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(ConnectionService.class));
            case 2:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(SettingsRepository.class));
            default:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(ServerDefaults.class));
        }
    }
}
