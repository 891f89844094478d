package app.connection;

import android.content.Context;

import java.util.concurrent.Future;

import app.api.ResultHolder;
import app.core.ForegroundObserver;
import messages.ServiceMessage;
import model.CheckUserModel;
import app.runtime.VpnRuntime;

public final class UserCheckTask implements Runnable {
    public final Context context;
    public final String host;
    public final boolean enforceLimit;
    public final String deviceId;
    public final String userId;

    public UserCheckTask(Context context, String userId, String host, String deviceId, boolean enforceLimit) {
        this.context = context;
        this.userId = userId;
        this.host = host;
        this.deviceId = deviceId;
        this.enforceLimit = enforceLimit;
    }

    @Override
    public final void run() {
        // The shared Future as this check starts: its own, unless a newer check replaces it later.
        Future own = UserCheckManager.checkTask;
        try {
            CheckUserModel checkUser = UserCheckManager.checkUserClient.checkUser(userId, host, deviceId);
            UserCheckManager.showUserCheckResult(context, checkUser, enforceLimit);
        } catch (Exception e) {
            // A null exception message is sent and shown as an empty string.
            ServiceMessage.MSG_CHECKUSER_FAILED.send(context, e.getMessage() != null ? e.getMessage() : "");
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            // The failure notification appears only while the app is in the background.
            if (!ForegroundObserver.isForeground) {
                VpnRuntime.showNotification(context, UserCheckManager.getStrings().get("LBL_CHECKING_USER_FAILED", "Falha ao verificar usuário").getText().toString(), message, null, 0, 0, 120);
            }
        }
        // Cleanup runs after both success and failure. It marks the shared holder cancelled,
        // cancels any pending call, then cancels and clears the shared Future unless a newer
        // check has replaced it.
        ResultHolder holder = UserCheckManager.checkUserClient.holder;
        holder.k = true;
        hd.RealCall call = (hd.RealCall) holder.m;
        if (call != null) {
            call.cancel();
        }
        Future future = UserCheckManager.checkTask;
        if (future != own) {
            return;
        }
        if (future != null) {
            future.cancel(true);
        }
        UserCheckManager.checkTask = null;
    }
}
