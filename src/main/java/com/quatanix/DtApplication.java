package com.quatanix;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import app.core.ForegroundObserver;
import app.dispatch.DispatchFunction;

import com.quatanix.framework.worker.WorkerStart;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

import org.koin.core.context.GlobalContext;

import state.AppState;

/**
 * The app's process: opens the key-value store and this device's id, starts Koin with the app's
 * definitions, follows whether the app is in the foreground and schedules its periodic work.
 */
public class DtApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        // The id this device is known by, made once and kept.
        MMKV store = MMKV.k();
        if (store.getString("DEVICE_ID", null) == null) {
            store.putString("DEVICE_ID", UUID.randomUUID().toString());
        }
        AppState.deviceId = store.getString("DEVICE_ID", null);
        GlobalContext.INSTANCE.startKoin(app -> {
            new DispatchFunction(11, this).invoke(new de.KoinApplication(app));
            return kotlin.Unit.INSTANCE;
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(ForegroundObserver.INSTANCE);
        WorkerStart.start(this);
    }

    /** WorkManager starts on first use with its default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
