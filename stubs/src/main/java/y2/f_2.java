package y2;

import android.net.NetworkRequest;
import android.util.Log;

/**
 * Stand-in for WorkManager's NetworkRequest28 (work-runtime 2.10) under its shrunk name: c builds
 * the request from capabilities and transports. A default capability (not restricted, trusted,
 * not VPN) absent from the list is removed; a capability the platform rejects is skipped.
 */
public final class f_2 {
    private static final int[] DEFAULT_CAPABILITIES = {13, 15, 14};

    public static e_2 c(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                Log.w("NetworkRequestCompat", "Ignoring adding capability '" + capability + "'", e);
            }
        }
        for (int capability : DEFAULT_CAPABILITIES) {
            if (!contains(capabilities, capability)) {
                try {
                    builder.removeCapability(capability);
                } catch (IllegalArgumentException e) {
                    Log.w("NetworkRequestCompat", "Ignoring removing default capability '" + capability + "'", e);
                }
            }
        }
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        return new e_2(builder.build());
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
