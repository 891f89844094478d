package com.quatanix;

import android.app.Application;

import app.dispatch.DispatchFunction;

import com.tencent.mmkv.MMKV;

import org.koin.core.context.DefaultContextExtKt;

/**
 * The app's process: opens the key-value store, then starts Koin with the app's definitions.
 */
public class DtApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        DefaultContextExtKt.startKoin(new DispatchFunction(11, this));
    }
}
