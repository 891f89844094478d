package androidx.lifecycle;

import android.app.NotificationManager;

/**
 * Not a lifecycle class: stands in for a shrinker's API-outline holder whose members call the
 * NotificationManager's notification-delegate methods (API 29).
 */
public final class k0_2 {
    /** Delegates the app's notifications to Google Play services. */
    public static void q(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    /** Clears the notification delegate. */
    public static void A(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
