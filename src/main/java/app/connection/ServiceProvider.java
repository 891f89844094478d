package app.connection;

import app.providers.ConnectionServiceProvider;
import app.providers.LocalizedStringsProvider;
import app.providers.ServerDefaultsProvider;
import app.settings.AppSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy factory for UserCheckManager. Kind 0 resolves LocalizedStringsProvider, 1
 * ConnectionServiceProvider, 2 AppSettings, and any other kind ServerDefaultsProvider.
 * preferences$delegate uses kind 1 and configStore$delegate uses kind 3.
 */
public final class ServiceProvider extends Lambda implements Function0 {
    public final int kind;
    public final UserCheckManager holder;

    public ServiceProvider(UserCheckManager userCheckManager, int i) {
        super(0);
        this.kind = i;
        this.holder = userCheckManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(LocalizedStringsProvider.class));
            case 1:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(ConnectionServiceProvider.class));
            case 2:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(AppSettings.class));
            default:
                return q6.a_2.c(this.holder).a.b.a(null, null, Reflection.getOrCreateKotlinClass(ServerDefaultsProvider.class));
        }
    }
}
