// Stand-in for the FactoryPools.Factory of Glide's Engine.DecodeJobFactory (kind 1): each job it
// makes holds the factory's disk cache provider and the pool it goes back to. Glide's DecodeJob
// can't be built outside its package, so the job is a plain Poolable.
package app.widget;

import androidx.core.util.Pools;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;
import net.jalvovia.HttpBuilder;

public final class Factory implements FactoryPools.Factory<FactoryPools.Poolable> {
    private final HttpBuilder owner;

    public Factory(int kind, HttpBuilder owner) {
        this.owner = owner;
    }

    @Override
    public FactoryPools.Poolable create() {
        return new DecodeJob(owner.data, (Pools.Pool<?>) owner.extra);
    }

    public static final class DecodeJob implements FactoryPools.Poolable {
        public final Object diskCacheProvider;
        public final Pools.Pool<?> pool;
        private final StateVerifier verifier = StateVerifier.newInstance();

        DecodeJob(Object diskCacheProvider, Pools.Pool<?> pool) {
            this.diskCacheProvider = diskCacheProvider;
            this.pool = pool;
        }

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }
}
