// Stands in for Glide's DiskLruCache.Entry (renamed): e readable, f current editor, c clean files,
// d dirty files.
package h3;

import java.io.File;

public final class b_2 {
    public boolean e;
    public Object f;
    public final File[] c;
    public final File[] d;

    public b_2(c_2 cache, String key) {
        c = new File[cache.q];
        d = new File[cache.q];
        for (int i = 0; i < cache.q; i++) {
            c[i] = new File(cache.k, key + "." + i);
            d[i] = new File(cache.k, key + "." + i + ".tmp");
        }
    }
}
