// Stands in for okio.BufferedSource (renamed): P(charset) = readString(charset). Hands on.
package ud;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

public final class g_2 implements Closeable {
    public final BufferedSource a;

    public g_2(BufferedSource source) {
        this.a = source;
    }

    public String P(Charset charset) throws IOException {
        return a.readString(charset);
    }

    @Override
    public void close() throws IOException {
        a.close();
    }
}
