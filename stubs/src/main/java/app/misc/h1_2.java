// Stands in for play-services-measurement's preferences holder (renamed): s() = the
// SharedPreferences; x = the trigger-URI bundle preference; u() = the saved URI sources.
package app.misc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

public final class h1_2 {
    private final SharedPreferences preferences;
    public final BundlePref x = new BundlePref();

    public h1_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences s() {
        return preferences;
    }

    public SparseArray u() {
        SparseArray sources = new SparseArray();
        Bundle saved = x.value;
        if (saved != null) {
            int[] ids = saved.getIntArray("uriSources");
            long[] times = saved.getLongArray("uriTimestamps");
            for (int i = 0; ids != null && times != null && i < ids.length && i < times.length; i++) {
                sources.put(ids[i], times[i]);
            }
        }
        return sources;
    }

    /** A Bundle-valued preference: C = set. */
    public static final class BundlePref {
        public Bundle value;

        public void C(Bundle bundle) {
            value = bundle;
        }
    }
}
