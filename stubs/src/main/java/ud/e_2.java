// Stands in for okio.Buffer (renamed): l = size, V() = snapshot(), W(n) = snapshot(n),
// Y = write(ByteString). Hands on to okio.Buffer.
package ud;

import okio.Buffer;

public final class e_2 {
    public final Buffer a = new Buffer();
    public long l;

    public h_2 V() {
        return new h_2(a.snapshot());
    }

    public h_2 W(int byteCount) {
        return new h_2(a.snapshot(byteCount));
    }

    public e_2 Y(h_2 bytes) {
        a.write(bytes.a);
        l = a.size();
        return this;
    }
}
