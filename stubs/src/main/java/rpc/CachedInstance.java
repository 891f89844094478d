// Stand-in for gRPC's SharedResourceHolder.Instance (private in grpc-core).
package rpc;

import java.util.concurrent.ScheduledFuture;

public final class CachedInstance {
    public final Object payload;
    public int refCount;
    public ScheduledFuture<?> destroyTask;

    public CachedInstance(Object payload) {
        this.payload = payload;
    }
}
