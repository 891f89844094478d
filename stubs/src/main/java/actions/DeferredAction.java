// Stand-in for the destroy Runnable of gRPC's SharedResourceHolder.releaseInternal (anonymous in
// grpc-core): if the instance is still unused, it closes it, drops it from the registry and shuts
// the destroyer down once the registry is empty.
package actions;

import io.grpc.internal.SharedResourceHolder;
import rpc.CachedInstance;
import rpc.ResourceRegistry;

public final class DeferredAction implements Runnable {
    private final ResourceRegistry registry;
    private final CachedInstance cached;
    private final SharedResourceHolder.Resource<Object> resource;
    private final Object instance;

    public DeferredAction(ResourceRegistry registry, CachedInstance cached, SharedResourceHolder.Resource<Object> resource,
            Object instance, int kind) {
        this.registry = registry;
        this.cached = cached;
        this.resource = resource;
        this.instance = instance;
    }

    @Override
    public void run() {
        synchronized (registry) {
            if (cached.refCount == 0) {
                try {
                    resource.close(instance);
                } finally {
                    registry.instances.remove(resource);
                    if (registry.instances.isEmpty()) {
                        registry.destroyer.shutdown();
                        registry.destroyer = null;
                    }
                }
            }
        }
    }
}
