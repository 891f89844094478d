/*
 * Sets or clears the app's notification delegate, then completes taskSource with null. When the
 * Binder calling uid matches the app's uid, it records proxy_notification_initialized in
 * preferences. If enabled, it makes com.google.android.gms the delegate; otherwise it clears that
 * delegate only when it is the current one. A uid mismatch only logs an error.
 */
package app.proxy;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.util.Log;

import com.bumptech.glide.f_2;
import com.google.android.gms.tasks.TaskCompletionSource;


public final class NotificationDelegateSetup implements Runnable {

    public final Context context;

    public final boolean enabled;

    public final TaskCompletionSource<Void> taskSource;

    public NotificationDelegateSetup(Context context, boolean enabled, TaskCompletionSource<Void> taskSource) {
        this.context = context;
        this.enabled = enabled;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // Outside an incoming Binder call this returns the process's own uid, so a run on the
            // app's own thread passes the check.
            int callingUid = Binder.getCallingUid();
            int appUid = applicationInfo.uid;
            // Only the app's own uid may change the notification delegate
            if (callingUid != appUid) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
            } else {
                SharedPreferences.Editor editor = f_2.getPreference(context).edit();
                editor.putBoolean("proxy_notification_initialized", true);
                // apply writes asynchronously: the flag is visible in memory at once but may not
                // be on disk yet.
                editor.apply();
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

                if (enabled) {
                    notificationManager.setNotificationDelegate("com.google.android.gms");
                } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                    notificationManager.setNotificationDelegate(null);
                }
            }
        } catch (Throwable th) {
            // The task is completed even when a step throws, so waiters are released; trySetResult
            // does nothing if the task is already complete. The error is then rethrown.
            taskSource.trySetResult(null);
            throw th;
        }
        taskSource.trySetResult(null);
    }
}
