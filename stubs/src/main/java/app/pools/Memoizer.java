// Stand-in for Glide's FactoryPools.threadSafe(size, factory); it hands on to the real pool.
package app.pools;

import androidx.core.util.Pools;
import app.widget.Factory;
import com.bumptech.glide.util.pool.FactoryPools;

public final class Memoizer {
    public static Pools.Pool<FactoryPools.Poolable> create(int size, Factory factory) {
        return FactoryPools.threadSafe(size, factory);
    }
}
