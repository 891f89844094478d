package y2;

import androidx.work.impl.utils.NetworkRequest28;
import androidx.work.impl.utils.NetworkRequestCompat;

/**
 * Stand-in for WorkManager's network-request builder under its shrunk name: c builds the request
 * from capabilities and transports; it hands on to NetworkRequest28.
 */
public final class f_2 {
    public static NetworkRequestCompat c(int[] capabilities, int[] transports) {
        return new NetworkRequestCompat(NetworkRequest28.createNetworkRequest(capabilities, transports));
    }
}
