/*
 * Runs user checks for the current server and reports their results. startUserCheck resolves the
 * user and host, cancels the previous check's Future, broadcasts a start message and submits a
 * UserCheckTask to a single-thread executor. That task calls showUserCheckResult, which broadcasts
 * the result JSON, notifies when the app is in the background, and may disconnect when the
 * connection limit is exceeded. Dependencies come from Koin through synchronized lazies, and
 * checkTask is shared with UserCheckTask, which clears it.
 */
package app.connection;

import android.content.Context;

import com.maxx2vpn.pro.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.api.ResultHolder;
import app.api.ResultRef;
import config.LocalizedStrings;
import config.ServerConfig;
import app.core.ForegroundObserver;
import app.defaults.ServerDefaults;
import kotlin.LazyKt;
import messages.ServiceMessage;
import model.CheckUserModel;
import repository.TextRepository;
import app.runtime.VpnRuntime;
import app.service.ConnectionService;
import app.settings.SettingsRepository;
import state.AppState;
import app.vpn.VpnController;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class UserCheckManager implements KoinComponent {
    /**
     * Written here when a check starts and cleared by the task when it finishes.
     */
    public static Future checkTask;
    public static final Object localizedStrings$delegate;
    public static final Object connectionService$delegate;
    public static final Object settingsStore$delegate;
    public static final Object serverDefaults$delegate;
    public static final ResultRef checkUserClient;
    public static final Lazy executor$delegate;

    static {
        UserCheckManager userCheckManager = new UserCheckManager();
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        localizedStrings$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(userCheckManager, 0));
        connectionService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(userCheckManager, 1));
        settingsStore$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(userCheckManager, 2));
        serverDefaults$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(userCheckManager, 3));
        // Shared by every check. UserCheckTask marks its holder and cancels the holder's pending
        // call after each run.
        checkUserClient = new ResultRef(new ResultHolder());
        executor$delegate = LazyKt.lazy(new BackgroundTaskFactory(2));
    }

    /**
     * Returns the localized strings. Lookups take a key and a fallback text.
     */
    public static LocalizedStrings getStrings() {
        return TextRepository.current((TextRepository) ((Lazy) localizedStrings$delegate).getValue()).value;
    }

    /**
     * V2RAY uses v2rayHost, HYSTERIA always yields null, and any other protocol, null included,
     * uses host. A missing value falls back to the matching ServerDefaults field.
     */
    public static String resolveHost(ServerConfig config) {
        String protocol = config.protocol;
        if (Intrinsics.areEqual(protocol, "V2RAY") || Intrinsics.areEqual(protocol, "HYSTERIA")) {
            if (Intrinsics.areEqual(protocol, "V2RAY")) {
                String v2rayHost = config.v2rayHost;
                return v2rayHost == null ? ((ServerDefaults) ((Lazy) serverDefaults$delegate).getValue()).getDefaults().defaultV2rayHost : v2rayHost;
            }
            return null;
        }
        String host = config.host;
        return host == null ? ((ServerDefaults) ((Lazy) serverDefaults$delegate).getValue()).getDefaults().defaultHost : host;
    }

    public static void showUserCheckResult(Context context, CheckUserModel checkUserModel, boolean enforceLimit) {
        ServiceMessage.MSG_CHECKUSER_RESULT.send(context, checkUserModel.toJson());
        // Background notifications for results use id 1000 and limiter notifications use id 1001,
        // so each kind replaces its own earlier notice.
        if (!ForegroundObserver.isForeground) {
            VpnRuntime.showNotification(context, getStrings().get("LBL_CHECK_USER_TITLE", "INFO. DO USUÁRIO").getText().toString(), checkUserModel.formatMessage(getStrings().get("LBL_CHECK_USER_MESSAGE", "INFO. DO USUÁRIO").getText().toString()), null, R.drawable.ic_calendar, 1000, 24);
        }
        if (enforceLimit) {
            // An absent setting reads as false.
            Object limiterEnabled = SettingsRepository.current((SettingsRepository) ((Lazy) settingsStore$delegate).getValue()).value.getOrDefault("APP_CONNECTION_LIMITER", false).value;
            // The limiter applies only when enforceLimit is true and the setting is on, which is off by
            // default. The count must exceed the limit, so with a limit of 2 a count of 3
            // disconnects and a count of 2 does not.
            if (((Boolean) limiterEnabled) && checkUserModel.countConnection > checkUserModel.limitConnection) {
                VpnController.disconnect(context);
                ServiceMessage.MSG_LIMIT_EXCEEDED.send(context, "");
                if (!ForegroundObserver.isForeground) {
                    VpnRuntime.showNotification(context, getStrings().get("LBL_LIMITER_TITLE", "LIMITER").getText().toString(), getStrings().get("LBL_LIMITER_TEXT", "Desculpe, mas atualmente o número máximo de conexões permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte.").getText().toString(), null, R.drawable.ic_warning, 1001, 24);
                }
            }
        }
    }

    public static void startUserCheck(Context context, boolean enforceLimit) {
        ServerConfig config = ((ConnectionService) ((Lazy) connectionService$delegate).getValue()).getCurrentServer();
        String userId = config != null ? config.userId : null;
        // Returns without doing anything when there is no server, the user id is null or empty, or
        // no host is found. This is the case for HYSTERIA.
        if (!(userId == null || userId.length() == 0)) {
            if (resolveHost(config) != null) {
                ServerConfig currentServer = ((ConnectionService) ((Lazy) connectionService$delegate).getValue()).getCurrentServer();
                if (currentServer == null) return;

                String currentUserId = currentServer.userId;

                if (currentUserId == null || currentUserId.length() == 0) return;

                String host = resolveHost(currentServer);
                if (host == null) return;

                String deviceId = AppState.deviceId;

                // cancel(true) interrupts a check that is still running before it is replaced.
                if (checkTask != null) {
                    checkTask.cancel(true);
                }
                checkTask = null;

                ServiceMessage.MSG_CHECKUSER_STARTED.send(context, "");

                Object executor = executor$delegate.getValue();

                // The executor has one thread, so a new check runs after any task still on that
                // thread.
                checkTask = ((ExecutorService) executor).submit(new UserCheckTask(context, currentUserId, host, deviceId, enforceLimit));
            }
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
