package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Not a Glide class: stands in for a shrinker-merged static holder. getPreference is
 * firebase-messaging's private ProxyNotificationPreferences.getPreference.
 */
public final class f_2 {
    /** The Firebase messaging preferences, from the application context where there is one. */
    public static SharedPreferences getPreference(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
