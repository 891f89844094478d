// Stands in for okio.ByteString (renamed): b() = size, c() = hex. Hands on to okio.
package ud;

import okio.ByteString;

public final class h_2 {
    public final ByteString a;

    public h_2(ByteString bytes) {
        this.a = bytes;
    }

    public int b() {
        return a.size();
    }

    public String c() {
        return a.hex();
    }
}
