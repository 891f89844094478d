/*
 * Runs as a WorkManager job that sends this device's id and a text description to
 * DeviceRepository, then records HAS_SAVED_DEVICE in MMKV. Both objects are taken from Koin's
 * global container. A missing id or a runtime failure asks WorkManager to run the job again.
 */
package com.quatanix.framework.worker;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tencent.mmkv.MMKV;

import org.koin.core.context.GlobalContext;

import app.data.DeviceInfo;
import app.data.DeviceRepository;
import kotlin.jvm.internal.Reflection;
import state.AppState;

/**
 * Registers this device with the backend when the main screen could not (RegisterDeviceJob
 * enqueues it): on success HAS_SAVED_DEVICE is set; a failure is retried with the request's
 * backoff.
 */
public final class DeviceRegistrationWorker extends Worker {
    public DeviceRegistrationWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    @NonNull
    @Override
    public Result doWork() {
        String deviceId = AppState.deviceId;
        // The id is filled in when the application starts; until then the job retries instead of
        // failing.
        if (deviceId == null) {
            return Result.retry();
        }
        try {
            DeviceRepository repository = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null);
            // Builds the description as manufacturer and model, then the Android release and the
            // API level, for example "... , ANDROID 14 (API 34)".
            String description = Build.MANUFACTURER + " " + Build.MODEL + ", ANDROID " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
            repository.registerDevice(new DeviceInfo(deviceId, description));
            MMKV store = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(MMKV.class), null, null);
            // The flag is written only after registerDevice has returned without throwing.
            store.putBoolean("HAS_SAVED_DEVICE", true);
            return Result.success();
        } catch (RuntimeException e) {
            return Result.retry();
        }
    }
}
