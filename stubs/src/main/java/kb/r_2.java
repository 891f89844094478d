// Stands in for kotlin.collections.EmptyMap under its shrunk name: k = the empty map.
package kb;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class r_2 {
    public static final Map k = MapsKt.emptyMap();
}
