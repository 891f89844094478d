// Stand-in for Glide's ModelLoaderFactory.build under the name the files use.
package modelloading;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface LoaderFactory {
    Loader createDecoder(MultiModelLoaderFactory registry);
}
