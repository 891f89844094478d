/*
 * A coroutine body for SettingsViewModel with two stages. Stage 0 registers this device through
 * the device repository, using AppState.deviceId and a description built from Build fields, and
 * then sets HAS_SAVED_DEVICE to true in the owner's editor. If any Exception occurs on that path,
 * it instead enqueues a unique DeviceRegistrationWorker request. Any other stage calls
 * refreshConfig on the owner. invoke creates a copy bound to the given continuation through
 * create, runs it, discards its result and always returns Unit.
 */
package viewmodel;

import android.app.Application;
import android.os.Build;

import com.quatanix.framework.worker.DeviceRegistrationWorker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.data.DeviceInfo;
import app.data.DeviceRepository;

import kotlin.jvm.functions.Function2;


import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.misc.StateHolder;

import state.AppState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import p2.OneTimeWorkRequest;

import workimpl.WorkManagerImpl;

public final class RegisterDeviceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stage;
    public final SettingsViewModel owner;

    /**
     * Stage 0 means register, and every other value means refresh the config.
     */
    public RegisterDeviceJob(SettingsViewModel settingsViewModel, Continuation completion, int i) {
        super(2, completion);
        this.stage = i;
        this.owner = settingsViewModel;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stage;

        switch (i) {
            case 0 : {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;
                Unit unit = Unit.INSTANCE;
                ((RegisterDeviceJob) create(scope, completion)).invokeSuspend(unit);
                return unit;
        }
            default : {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;
                Unit unit = Unit.INSTANCE;
                ((RegisterDeviceJob) create(scope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
            // Any stage other than 0 is normalized to 1, and both values lead to the refresh
            // branch.
            switch (stage) {
                case 0: {
                        return new RegisterDeviceJob(this.owner, completion, 0);
                    }
                default: {
                        return new RegisterDeviceJob(this.owner, completion, 1);
                    }
            }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        SettingsViewModel settingsViewModel = this.owner;
        final int i = this.stage;

        switch (i) {
            case 0: {
                // This call sits outside the try, so anything it throws propagates and does not
                // schedule a retry.
                AppState.throwOnFailure(result);
                // The try also covers the deviceId check.
                // throwUninitializedPropertyAccessException throws a RuntimeException, so an unset
                // id falls into the catch and schedules a retry. The "throw null" after it is
                // never reached.
                try {
                    DeviceRepository deviceRepository = settingsViewModel.deviceRepository;
                    String deviceId = AppState.deviceId;
                    if (deviceId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                             throw null;
                    }
                        // For example, manufacturer "Maker", model "M1", release "13" and SDK 33
                        // give "Maker M1, ANDROID 13 (API 33)".
                        String string = Build.MANUFACTURER + " " + Build.MODEL + ", " + ("ANDROID " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
                        deviceRepository.registerDevice(new DeviceInfo(deviceId, string));
                        // The flag is written only after registerDevice has returned without
                        // throwing.
                        settingsViewModel.editor.putBoolean("HAS_SAVED_DEVICE", true);
                        return unit;
                } catch (Exception e) {
                        // Registration failed: retry later through a unique background work request.
                        Application application = settingsViewModel.getApplication();
                        // The same string serves as the tag added below and as the unique work
                        // name.
                        String tag = "DeviceRegistrationWorker";
                        StateHolder stateHolder = new StateHolder(DeviceRegistrationWorker.class);
                        // The cast throws ClassCastException if the holder's third field is not a
                        // LinkedHashSet.
                        LinkedHashSet linkedHashSet = (LinkedHashSet) stateHolder.third;
                        linkedHashSet.add(tag);
                        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
                        TimeUnit timeUnit = TimeUnit.MINUTES;
                        
                        stateHolder.setBackoffCriteria();
                        OneTimeWorkRequest workRequest = stateHolder.buildRequest();
                        // REPLACE swaps out any pending request under the same name, so repeated
                        // failures leave one queued retry rather than a pile of them.
                        WorkManagerImpl.getInstance(application).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest);
                
                         return unit;
                }
                
            }

            default: {
                AppState.throwOnFailure(result);
                // This branch does no registration. It only asks the owner to refresh its config.
                settingsViewModel.refreshConfig();
                return unit;
            }

        }
    }
}
