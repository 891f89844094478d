// Stand-in for gRPC's SharedResourceHolder (its state is private in grpc-core): the shared
// instances by resource and the executor that destroys unused ones.
package rpc;

import io.grpc.internal.GrpcUtil;
import java.util.IdentityHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ResourceRegistry {
    public static final ResourceRegistry DEFAULT = new ResourceRegistry();

    public final IdentityHashMap<Object, Object> instances = new IdentityHashMap<>();
    public ScheduledExecutorService destroyer;
    public final Callable<ScheduledExecutorService> executorFactory = () ->
            Executors.newSingleThreadScheduledExecutor(GrpcUtil.getThreadFactory("grpc-shared-destroyer-%d", true));
}
