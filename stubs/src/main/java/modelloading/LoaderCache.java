// Stand-in for Glide's ModelCache with fixed type arguments; the real cache does the work.
package modelloading;

import com.bumptech.glide.load.model.ModelCache;

public final class LoaderCache extends ModelCache<Object, Object> {
    public LoaderCache(int size) {
        super(size);
    }
}
