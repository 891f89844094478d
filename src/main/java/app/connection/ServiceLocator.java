package app.connection;

import java.util.concurrent.Future;

import lazy.SynchronizedLazy;
import kotlin.LazyThreadSafetyMode;

public final class ServiceLocator implements ee.a_2 {
    public static Future timerTask;
    public static final Object cooldownTimer$delegate;
    public static final Object settingsStore$delegate;
    public static final SynchronizedLazy executor$delegate;

    static {
        // The instance only serves as the container holder for the providers. SYNCHRONIZED lazies
        // resolve each dependency once, even when first read from several threads.
        ServiceLocator serviceLocator = new ServiceLocator();
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        cooldownTimer$delegate = q6.a_2.e(lazyThreadSafetyMode, new TimerStateProvider(serviceLocator, 0));
        settingsStore$delegate = q6.a_2.e(lazyThreadSafetyMode, new TimerStateProvider(serviceLocator, 1));
        executor$delegate = new SynchronizedLazy(new BackgroundTaskFactory(0));
    }

    @Override
    public final de.a_2 a() {
        return q6.a_2.c(this);
    }
}
