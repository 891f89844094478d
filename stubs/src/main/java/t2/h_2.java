// Stands in for WorkManager's SharedNetworkCallback (renamed, internal to WorkManager): a the one
// network callback, b the lock of its requests c (each listener to its request), d the last
// capabilities, e whether they are known.
package t2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;
import java.util.Map;

public final class h_2 extends ConnectivityManager.NetworkCallback {
    public static final h_2 a = new h_2();
    public static final Object b = new Object();
    public static final Map<Object, Object> c = new LinkedHashMap<>();
    public static NetworkCapabilities d;
    public static boolean e;
}
