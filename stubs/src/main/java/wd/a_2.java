// Stands in for savedstate's SavedStateReader (merged statics, renamed): l = getSavedState(key).
package wd;

import android.os.Bundle;

public final class a_2 {
    public static Bundle l(Bundle bundle, String key) {
        Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
        }
        return value;
    }
}
