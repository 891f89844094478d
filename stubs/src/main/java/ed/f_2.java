// Stands in for OkHttp's internal utilities (renamed): f = readBomAsCharset (a byte-order mark picks
// the charset and is skipped). Hands on.
package ed;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.internal._UtilJvmKt;

public final class f_2 {
    public static Charset f(ud.g_2 source, Charset fallback) throws IOException {
        return _UtilJvmKt.readBomAsCharset(source.a, fallback);
    }
}
