package y2;

import android.net.NetworkRequest;

/**
 * Stand-in for WorkManager's NetworkRequestCompat (work-runtime 2.10, newer than the 2.8.1 in the
 * build) under its shrunk name: holds a NetworkRequest, or null when there is none.
 */
public final class e_2 {
    private final NetworkRequest networkRequest;

    public e_2(NetworkRequest networkRequest) {
        this.networkRequest = networkRequest;
    }

    public NetworkRequest getNetworkRequest() {
        return networkRequest;
    }
}
