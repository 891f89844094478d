// Stands in for kotlin.collections.MapsKt under its shrunk name: f = getValue(map, key), which throws
// for a missing key.
package kb;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class u_2 {
    public static Object f(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
