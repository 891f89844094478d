package app.runtime;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The app's notices outside the VPN's own foreground notification, and the V2Ray path's running
 * tun2socks process.
 */
public final class VpnRuntime {
    public static volatile Process tun2socksProcess;

    public static final String CHANNEL_ID = "app_notices";
    public static final int DEFAULT_ID = 1002;

    /**
     * Posts a notice. mask names the arguments left at their defaults (Kotlin's default-argument
     * mask): bit 3 the content intent (the app's launch intent), bit 5 the icon (the app's), bit 6
     * the id (DEFAULT_ID).
     */
    public static void showNotification(Context context, String title, String text, PendingIntent intent, int iconRes, int id, int mask) {
        if ((mask & 8) != 0) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent = launch == null ? null : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        }
        if ((mask & 32) != 0 || iconRes == 0) {
            iconRes = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        }
        if ((mask & 64) != 0) {
            id = DEFAULT_ID;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Avisos", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        manager.notify(id, builder.build());
    }
}
