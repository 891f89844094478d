/*
 * Holds the coroutine scope and job slot that AppEventReceiver uses to run and cancel a last-seen
 * update task, along with the device id and a fixed timeout. The constructor requires
 * AppState.deviceId to be set and throws otherwise.
 */
package app.service;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;


import state.AppState;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;


public final class DeviceSessionManager implements KoinComponent {

    public Job job;
    public final Object lazySession;
    public final String deviceId;
    public final long timeoutMillis;
    public final CoroutineScope scope;

    public DeviceSessionManager() {
        this.lazySession = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ae.SessionStoreLookup(3, this));
        String deviceId = AppState.deviceId;
        if (deviceId != null) {
            this.deviceId = deviceId;
            // 300000 ms is 300 s, five minutes.
            this.timeoutMillis = 300000L;
            CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The scope runs on the IO dispatcher under a supervisor job, so a failing child does
            // not cancel the scope's other children.
            this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(supervisor));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deviceId");
        throw null;
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
