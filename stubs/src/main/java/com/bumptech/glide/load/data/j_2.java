// Stand-in for Glide's StreamAssetPathFetcher under the shrunk name (the int picked the merged
// role); the real fetcher does the work.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class j_2 extends StreamAssetPathFetcher implements d_2 {
    public j_2(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
    }
}
