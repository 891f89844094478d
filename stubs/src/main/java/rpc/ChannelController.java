// Stand-in for gRPC's ManagedChannelImpl (its in-use aggregator and exitIdleMode are not public):
// which objects keep the channel in use, and whether it has left idle mode.
package rpc;

import java.util.HashSet;
import java.util.Set;

public class ChannelController {
    public final InUseTracker inUseTracker = new InUseTracker();
    public final Object inUseToken = new Object();
    public boolean idle = true;

    public void exitIdle() {
        idle = false;
    }

    public static final class InUseTracker {
        public final Set<Object> inUse = new HashSet<>();

        public void updateInUse(Object token, boolean used) {
            if (used) {
                inUse.add(token);
            } else {
                inUse.remove(token);
            }
        }
    }
}
