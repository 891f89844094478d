/*
 * Keeps a process-wide flag that is true between a lifecycle owner's start and stop callbacks, and
 * false before the first start.
 */
package app.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tracks whether the application is currently in the foreground.
 */
public final class ForegroundObserver implements DefaultLifecycleObserver {

    public static final ForegroundObserver INSTANCE = new ForegroundObserver();

    /**
     * Written only by the two callbacks below.
     */
    public static boolean isForeground = false;

    @Override
    public final void onStart(LifecycleOwner owner) {
        isForeground = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        isForeground = false;
    }

}
