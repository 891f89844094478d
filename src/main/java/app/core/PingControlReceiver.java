package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.client.RequestState;
import app.connection.BackgroundTaskFactory;
import app.connection.ConnectionTimerTask;
import app.connection.PingState;
import app.connection.ServiceLocator;
import app.connection.UserCheckManager;
import app.lazy.LazyValue;
import app.lookup.MessageTypeLookup;
import app.message.MessageType;
import app.runtime.Intrinsics;
import app.runtime.ValueRef;
import app.settings.SettingsRepository;
import app.state.PingReceiverState;
import app.tasks.CancellableTask;

import com.google.android.gms.internal.measurement.f5_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Starts or stops the ping, user check and ads tasks depending on the received message type.
 */
public final class PingControlReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameter("context", context);
        Intrinsics.checkParameter("intent", intent);
        int intExtra = intent.getIntExtra("key", 0);
        MessageType messageType = MessageTypeLookup.fromKey(intExtra);
        int res;
        // An unknown key gives -1, which neither branch handles, so the broadcast is ignored.
        if (messageType == null) {
            res = -1;
        } else {
            res = PingStatusMapping.actionByOrdinal[messageType.ordinal()];
        }
        // Stop acts only while running and start only while not running, so a repeated broadcast
        // of either kind does nothing.
        if (res != 1) {
            if (res == 2 && PingReceiverState.running) {
                Object instance = UserCheckManager.INSTANCE;
                RequestState state = (RequestState) UserCheckManager.apiClient.state;
                state.cancelled = true;
                CancellableTask job = (CancellableTask) state.job;
                if (job != null) {
                    job.cancel();
                }
                Future checkFuture = UserCheckManager.checkFuture;
                if (checkFuture != null) {
                    checkFuture.cancel(true);
                }
                UserCheckManager.checkFuture = null;
                Context pingContext = PingState.context;
                if (pingContext != null) {
                    // The last ping context gets a final "00" result before it is cleared. Nothing
                    // is sent if ping never started.
                    MessageType.MSG_PING_RESULT.send(pingContext, "00");
                }
                PingState.context = null;
                PingState.running = false;
                Thread pingThread = PingState.thread;
                if (pingThread != null) {
                    pingThread.interrupt();
                }
                PingState.thread = null;
                PingState.logger.log("LBL_PING_STOPPED");
                Future scheduled = ServiceLocator.scheduledTask;
                if (scheduled != null) {
                    scheduled.cancel(true);
                }
                ServiceLocator.scheduledTask = null;
                PingReceiverState.running = false;
                return;
            }
        } else if (!PingReceiverState.running) {
            Object instance = UserCheckManager.INSTANCE;
            UserCheckManager.startUserCheck(context, true);
            // Ping starts only if it is not already running and its setting is enabled. The
            // attempt count is reset to zero.
            if (!PingState.running && (Boolean) SettingsRepository.snapshot((SettingsRepository) ((LazyValue) PingState.settingsStore).getValue())
                    .store.getBoolean("APP_PING_SERVICE_ENABLED", false).value) {
                PingState.attempts = 0;
                // The application context is stored because this static field outlives the
                // receiver's own context.
                PingState.context = context.getApplicationContext();
                PingState.logger.log("LBL_PING_STARTED");
                PingState.running = true;
                PingState.thread = f5_2.E(null, new BackgroundTaskFactory(1), 31);
            }
            if ((Boolean) SettingsRepository.snapshot((SettingsRepository) ((LazyValue) ServiceLocator.settingsStore).getValue())
                    .store.getBoolean("APP_ADS_ENABLED", false).value) {
                // Any earlier ads task is cancelled first, so at most one stays scheduled.
                Future scheduled = ServiceLocator.scheduledTask;
                if (scheduled != null) {
                    scheduled.cancel(true);
                }
                ValueRef ref = new ValueRef();
                // 10 minutes is 600 seconds.
                int intervalSeconds = (int) TimeUnit.MINUTES.toSeconds(10L);
                Object value = ServiceLocator.executor.getValue();
                Intrinsics.checkExpression("getValue(...)", value);
                ServiceLocator.scheduledTask = ((ExecutorService) value).submit(new ConnectionTimerTask(intervalSeconds, 0, context, ref));
            }
            // This is set even when both settings are disabled, so later start messages are
            // ignored until a stop arrives.
            PingReceiverState.running = true;
            return;
        }
    }

}
