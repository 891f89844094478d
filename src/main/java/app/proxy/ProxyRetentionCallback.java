/*
 * Once the observed task succeeds, saves retentionEnabled under proxy_retention in the preferences
 * from f_2.getPreference; a failed task leaves the preference unchanged.
 */
package app.proxy;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.f_2;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionCallback implements OnSuccessListener<Void> {

    public final Context context;

    public final boolean retentionEnabled;

    public ProxyRetentionCallback(Context context, boolean retentionEnabled) {
        this.context = context;
        this.retentionEnabled = retentionEnabled;
    }

    @Override
    public final void onSuccess(Void unused) {
        SharedPreferences.Editor editor = f_2.getPreference(this.context).edit();
        editor.putBoolean("proxy_retention", this.retentionEnabled);
        // apply commits to memory at once and to disk in the background.
        editor.apply();
    }
}
