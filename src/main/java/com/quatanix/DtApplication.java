package com.quatanix;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.ForegroundObserver;
import app.dispatch.DispatchFunction;

import com.quatanix.framework.worker.WorkerStart;
import com.tencent.mmkv.MMKV;

import org.koin.core.context.GlobalContext;

/**
 * The app's process: opens the key-value store, starts Koin with the app's definitions, follows
 * whether the app is in the foreground and schedules its periodic work.
 */
public class DtApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        GlobalContext.INSTANCE.startKoin(app -> {
            new DispatchFunction(11, this).j(new de.c_2(app));
            return kotlin.Unit.INSTANCE;
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(ForegroundObserver.INSTANCE);
        WorkerStart.start(this);
    }
}
