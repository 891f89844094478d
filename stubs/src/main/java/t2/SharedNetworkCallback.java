// Stands in for WorkManager's SharedNetworkCallback (internal to WorkManager): INSTANCE the one
// network callback, requestsLock the lock of its requests (each listener to its request),
// cachedCapabilities the last capabilities, capabilitiesInitialized whether they are known.
package t2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedNetworkCallback extends ConnectivityManager.NetworkCallback {
    public static final SharedNetworkCallback INSTANCE = new SharedNetworkCallback();
    public static final Object requestsLock = new Object();
    public static final Map<Object, Object> requests = new LinkedHashMap<>();
    public static NetworkCapabilities cachedCapabilities;
    public static boolean capabilitiesInitialized;
}
