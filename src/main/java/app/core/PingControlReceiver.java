/*
 * Reacts to a broadcast carrying an int key that names a ServiceMessage. A start-success message
 * launches the user check, the ping thread and the ads timer, and a stop-success message tears all
 * three down. PingReceiverState.running guards both paths, so a repeated start, or a stop while
 * stopped, does nothing. The shared state lives in static fields of UserCheckManager, PingMonitor
 * and ServiceLocator, which the stop path cancels and clears.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.api.ResultHolder;
import app.connection.BackgroundTaskFactory;
import app.connection.ConnectionTimerTask;
import app.connection.PingMonitor;
import app.connection.ServiceLocator;
import app.connection.UserCheckManager;
import kotlin.Lazy;
import app.misc.ServiceMessageLookup;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import messages.ServiceMessage;
import kotlin.jvm.internal.Ref;
import app.settings.SettingsRepository;
import app.state.PingReceiverState;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Starts or stops the ping, user check and ads tasks depending on the received message type.
 */
public final class PingControlReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        int key = intent.getIntExtra("key", 0);
        ServiceMessage messageType = ServiceMessageLookup.fromValue(key);
        int action;
        // An unknown key gives action -1, and ordinals without an entry give 0. Both skip both
        // branches.
        if (messageType == null) {
            action = -1;
        } else {
            action = PingStatusMapping.actionByOrdinal[messageType.ordinal()];
        }
        if (action != 1) {
            if (action == 2 && PingReceiverState.running) {
                ResultHolder holder = UserCheckManager.checkUserClient.holder;
                holder.k = true;
                hd.RealCall call = (hd.RealCall) holder.m;
                if (call != null) {
                    call.cancel();
                }
                // cancel(true) may interrupt a running check. The field is cleared so that a later
                // start begins from null.
                Future checkFuture = UserCheckManager.checkTask;
                if (checkFuture != null) {
                    checkFuture.cancel(true);
                }
                UserCheckManager.checkTask = null;
                Context pingContext = PingMonitor.context;
                if (pingContext != null) {
                    ServiceMessage.MSG_PING_RESULT.send(pingContext, "00");
                }
                PingMonitor.context = null;
                // The start path below launches a new ping thread only while this flag is false.
                PingMonitor.isRunning = false;
                Thread pingThread = PingMonitor.thread;
                if (pingThread != null) {
                    pingThread.interrupt();
                }
                PingMonitor.thread = null;
                PingMonitor.logger.log("LBL_PING_STOPPED");
                Future scheduled = ServiceLocator.timerTask;
                if (scheduled != null) {
                    scheduled.cancel(true);
                }
                ServiceLocator.timerTask = null;
                PingReceiverState.running = false;
                return;
            }
        } else if (!PingReceiverState.running) {
            UserCheckManager.startUserCheck(context, true);
            // The ping thread starts only when none is marked running and APP_PING_SERVICE_ENABLED
            // is true. A missing setting counts as false.
            if (!PingMonitor.isRunning && (Boolean) SettingsRepository.current((SettingsRepository) ((Lazy) PingMonitor.settingsStore).getValue())
                    .value.getOrDefault("APP_PING_SERVICE_ENABLED", false).value) {
                PingMonitor.failureCount = 0;
                // Keeps the application context, which outlives this onReceive call.
                PingMonitor.context = context.getApplicationContext();
                PingMonitor.logger.log("LBL_PING_STARTED");
                PingMonitor.isRunning = true;
                // Starts the thread at once as a non-daemon thread, with the default name and
                // priority.
                PingMonitor.thread = ThreadsKt.thread(true, false, null, null, -1, new BackgroundTaskFactory(1));
            }
            if ((Boolean) SettingsRepository.current((SettingsRepository) ((Lazy) ServiceLocator.settingsStore$delegate).getValue())
                    .value.getOrDefault("APP_ADS_ENABLED", false).value) {
                // Any earlier timer is cancelled first, so this path leaves at most one submitted
                // timer task.
                Future scheduled = ServiceLocator.timerTask;
                if (scheduled != null) {
                    scheduled.cancel(true);
                }
                Ref.BooleanRef warning = new Ref.BooleanRef();
                // Ten minutes in seconds, which is 600. It is passed to the timer task with 0, the
                // context and a fresh warning flag that starts false.
                int warnThreshold = (int) TimeUnit.MINUTES.toSeconds(10L);
                Object executor = ServiceLocator.executor$delegate.getValue();
                Intrinsics.checkNotNullExpressionValue(executor, "getValue(...)");
                ServiceLocator.timerTask = ((ExecutorService) executor).submit(new ConnectionTimerTask(warnThreshold, 0, context, warning));
            }
            // Set even when both settings are off, so further start messages are ignored until a
            // stop arrives.
            PingReceiverState.running = true;
            return;
        }
    }

}
