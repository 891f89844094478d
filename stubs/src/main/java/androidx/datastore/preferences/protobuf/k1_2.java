// Stand-in for Guava's CollectPreconditions.checkEntryNotNull (package-private in Guava), merged by
// the shrinker into this renamed class; j is the app's own view helper merged in (VISIBLE when
// shown, GONE otherwise).
package androidx.datastore.preferences.protobuf;

import android.view.View;

public final class k1_2 {
    public static void a(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void j(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
