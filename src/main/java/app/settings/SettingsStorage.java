package app.settings;

import android.content.Context;

/**
 * Local storage of what the server sent, in the app's private files.
 */
public final class SettingsStorage {
    public final Context context;

    public SettingsStorage(Context context) {
        this.context = context;
    }
}
