// Stand-in for Glide's DataFetcher under the shrunk name, for the stream fetchers the files make.
package com.bumptech.glide.load.data;

import java.io.InputStream;

public interface d_2 extends DataFetcher<InputStream> {
}
