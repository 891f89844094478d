package com.quatanix;

import android.app.Application;

import app.dispatch.DispatchFunction;

import com.tencent.mmkv.MMKV;

import org.koin.core.context.GlobalContext;

/**
 * The app's process: opens the key-value store, then starts Koin with the app's definitions.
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
    }
}
