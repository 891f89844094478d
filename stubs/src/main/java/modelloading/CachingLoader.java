// Stand-in for Glide's ModelCache-backed HttpGlideUrlLoader (the int picked the merged role); the
// real loader does the work over the given cache.
package modelloading;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

public final class CachingLoader extends HttpGlideUrlLoader implements Loader {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CachingLoader(int kind, LoaderCache cache) {
        super((ModelCache) cache);
    }
}
