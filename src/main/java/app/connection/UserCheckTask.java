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
    public final String login;
    public final boolean notify;
    public final String token;
    public final String userId;

    /**
     * startUserCheck passes the resolved host as login and the device id as token.
     */
    public UserCheckTask(Context context, String str, String str2, String str3, boolean z) {
        this.context = context;
        this.userId = str;
        this.login = str2;
        this.token = str3;
        this.notify = z;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String str = this.userId;
        String str2 = this.login;
        String str3 = this.token;
        boolean z = this.notify;
        // The shared Future as this check starts: its own, unless a newer check replaces it later.
        Future own = UserCheckManager.checkTask;
        // Reading the delegate initializes UserCheckManager.
        Object obj = UserCheckManager.localizedStrings$delegate;
        try {
            CheckUserModel checkUser = UserCheckManager.apiClient.checkUser(str, str2, str3);
            UserCheckManager.showUserCheckResult(context, checkUser, z);
        } catch (Exception e) {
            // A null exception message is sent and shown as an empty string.
            ServiceMessage.MSG_CHECKUSER_FAILED.send(context, e.getMessage() != null ? e.getMessage() : new String());
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            // The failure notification appears only while the app is in the background.
            if (!ForegroundObserver.isForeground) {
                VpnRuntime.showNotification(context, UserCheckManager.getPreferences().get("LBL_CHECKING_USER_FAILED", "Falha ao verificar usuário").getText().toString(), message, null, 0, 0, 120);
            }
        }
        // Cleanup runs after both success and failure. It marks the shared holder cancelled,
        // cancels any pending call, then cancels and clears the shared Future unless a newer
        // check has replaced it.
        ResultHolder holder = (ResultHolder) UserCheckManager.apiClient.holder;
        holder.k = true;
        hd.m_2 call = (hd.m_2) holder.m;
        if (call != null) {
            call.c();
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
