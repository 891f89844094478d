// Stands in for kotlinx.serialization.json's internal JsonNamesMap helpers (renamed): e = the naming
// strategy that applies to a descriptor under that Json (null for none).
package xc;

public final class g_2 {
    public static Object e(tc.d_2 descriptor, wc.b_2 json) {
        return json.a.namingStrategy;
    }
}
