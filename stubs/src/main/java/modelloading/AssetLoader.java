// Stand-in for Glide's AssetUriLoader (the int picked the merged role): the real loader, fetching
// through the files' AssetOpenerFactory.
package modelloading;

import android.content.res.AssetManager;
import com.bumptech.glide.load.model.AssetUriLoader;
import java.io.InputStream;

public final class AssetLoader extends AssetUriLoader<InputStream> implements Loader {
    public AssetLoader(AssetManager assetManager, int kind, AssetOpenerFactory factory) {
        super(assetManager, factory::openAssetFile);
    }
}
