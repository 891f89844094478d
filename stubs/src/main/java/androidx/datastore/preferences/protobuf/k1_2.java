// Stand-in for Guava's CollectPreconditions.checkEntryNotNull (package-private in Guava), merged by
// the shrinker into this renamed class.
package androidx.datastore.preferences.protobuf;

public final class k1_2 {
    public static void a(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
