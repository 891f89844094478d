package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Not a Glide class: stands in for a shrinker-merged static holder. e is firebase-messaging's
 * private ProxyNotificationPreferences.getPreference; n shows a short toast (the app's own
 * helper merged in).
 */
public final class f_2 {
    /** The Firebase messaging preferences, from the application context where there is one. */
    public static SharedPreferences e(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /** Shows the message as a short toast. */
    public static void n(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
