// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.buildFetcher under the name the files use.
package modelloading;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.d_2;

public interface AssetOpenerFactory {
    d_2 openAssetFile(AssetManager assetManager, String assetPath);
}
