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

/**
 * Submits user checks to a background executor and reacts to their results. All state is static
 * and shared.
 */
public final class UserCheckManager implements ee.a_2 {
    public static Future checkTask;
    public static final Object localizedStrings$delegate;
    public static final Object preferences$delegate;
    public static final Object userSettingsStore$delegate;
    public static final Object configStore$delegate;
    public static final ResultRef apiClient;
    public static final Lazy executor$delegate;

    static {
        UserCheckManager userCheckManager = new UserCheckManager();
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        localizedStrings$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(userCheckManager, 0));
        preferences$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(userCheckManager, 1));
        userSettingsStore$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(userCheckManager, 2));
        configStore$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(userCheckManager, 3));
        apiClient = new ResultRef(new ResultHolder());
        executor$delegate = LazyKt.lazy(new BackgroundTaskFactory(2));
    }

    /**
     * Returns the localized strings, not settings. Lookups take a key and a fallback text.
     */
    public static LocalizedStrings getPreferences() {
        return TextRepository.current((TextRepository) ((Lazy) localizedStrings$delegate).getValue()).value;
    }

    /**
     * V2RAY uses v2rayHost, HYSTERIA yields null and so never starts a check, and every other
     * protocol uses host. A null host falls back to the defaults.
     */
    public static String resolveHost(ServerConfig config) {
        String protocol = config.protocol;
        if (Intrinsics.areEqual(protocol, "V2RAY") || Intrinsics.areEqual(protocol, "HYSTERIA")) {
            if (Intrinsics.areEqual(protocol, "V2RAY")) {
                String v2rayHost = config.v2rayHost;
                return v2rayHost == null ? ((ServerDefaults) ((Lazy) configStore$delegate).getValue()).getDefaults().defaultV2rayHost : v2rayHost;
            }
            return null;
        }
        String host = config.host;
        return host == null ? ((ServerDefaults) ((Lazy) configStore$delegate).getValue()).getDefaults().defaultHost : host;
    }

    public static void showUserCheckResult(Context context, CheckUserModel checkUserModel, boolean z) {
        // The result is always broadcast; the notification is shown only when the app is in the
        // background.
        ServiceMessage.MSG_CHECKUSER_RESULT.send(context, checkUserModel.toJson());
        if (!ForegroundObserver.isForeground) {
            VpnRuntime.showNotification(context, getPreferences().get("LBL_CHECK_USER_TITLE", "INFO. DO USUÁRIO").getText().toString(), checkUserModel.formatMessage(getPreferences().get("LBL_CHECK_USER_MESSAGE", "INFO. DO USUÁRIO").getText().toString()), null, R.drawable.ic_calendar, 1000, 24);
        }
        if (z) {
            Object obj = SettingsRepository.current((SettingsRepository) ((Lazy) userSettingsStore$delegate).getValue()).value.getOrDefault("APP_CONNECTION_LIMITER", false).value;
            // The limiter applies only when z is true and the setting is on, which is off by
            // default. The count must exceed the limit, so with a limit of 2 a count of 3
            // disconnects and a count of 2 does not.
            if (((Boolean) obj) && checkUserModel.countConnection > checkUserModel.limitConnection) {
                VpnController.disconnect(context);
                ServiceMessage.MSG_LIMIT_EXCEEDED.send(context, "");
                if (!ForegroundObserver.isForeground) {
                    VpnRuntime.showNotification(context, getPreferences().get("LBL_LIMITER_TITLE", "LIMITER").getText().toString(), getPreferences().get("LBL_LIMITER_TEXT", "Desculpe, mas atualmente o número máximo de conexões permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte.").getText().toString(), null, R.drawable.ic_warning, 1001, 24);
                }
            }
        }
    }

    public static void startUserCheck(Context context, boolean z) {
        ServerConfig config = ((ConnectionService) ((Lazy) preferences$delegate).getValue()).getCurrentServer();
        String userId = config != null ? config.userId : null;
        boolean booleanValue = false;
        // An empty user id or a null host returns before any message is sent.
        if (!(userId == null || userId.length() == 0)) {
            String resolveHost = resolveHost(config);
            if (resolveHost != null) {
                booleanValue = true;
            }
            if (booleanValue) {
                // The current server is read and checked again, and these values, not the first
                // ones, go into the task.
                ServerConfig currentServer = ((ConnectionService) ((Lazy) preferences$delegate).getValue()).getCurrentServer();
                if (currentServer == null) return;

                String userId2 = currentServer.userId;

                if (userId2 == null || userId2.length() <= 0) userId2 = null;
                if (userId2 == null) return;

                String resolveHost2 = resolveHost(currentServer);
                if (resolveHost2 == null) return;

                String deviceId = AppState.deviceId;

                // A previous check is cancelled before the new one is submitted, so only the
                // latest Future is kept.
                if (checkTask != null) {
                    checkTask.cancel(true);
                }
                checkTask = null;

                ServiceMessage.MSG_CHECKUSER_STARTED.send(context, "");

                // The executor comes from BackgroundTaskFactory type 2, which builds a
                // single-thread executor.
                Object ex = executor$delegate.getValue();

                checkTask = ((ExecutorService) ex).submit(new UserCheckTask(context, userId2, resolveHost2, deviceId, z));
            }
        }
    }

    @Override
    public final de.a_2 a() {
        return q6.a_2.c(this);
    }
}
