// Stands in for androidx.datastore.preferences.core.MutablePreferences (not served): a is asMap (an
// unmodifiable copy), c removes a key, d sets one.
package z0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Map<e_2, Object> values = new LinkedHashMap<>();

    public Map<e_2, Object> a() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Object c(e_2 key) {
        return values.remove(key);
    }

    public void d(e_2 key, Object value) {
        values.put(key, value);
    }
}
