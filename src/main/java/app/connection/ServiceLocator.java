/*
 * Resolves the CooldownTimer and SettingsRepository from Koin's root scope on first access, each
 * under a synchronized lazy, and supplies a single-thread executor built by BackgroundTaskFactory
 * type 0. timerTask is a shared slot for a Future. The static instance exists only as the Koin
 * holder for the lazies.
 */
package app.connection;

import java.util.concurrent.Future;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ServiceLocator implements KoinComponent {
    public static Future timerTask;
    public static final Object cooldownTimer$delegate;
    public static final Object settingsStore$delegate;
    public static final Lazy executor$delegate;

    static {
        ServiceLocator serviceLocator = new ServiceLocator();
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        cooldownTimer$delegate = LazyKt.lazy(lazyThreadSafetyMode, new TimerStateProvider(serviceLocator, 0));
        settingsStore$delegate = LazyKt.lazy(lazyThreadSafetyMode, new TimerStateProvider(serviceLocator, 1));
        executor$delegate = LazyKt.lazy(new BackgroundTaskFactory(0));
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
