// Stands in for okhttp3.ResponseBody (renamed): g() = source(), e() = contentType(). Hands on.
package dd;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class x_2 {
    public final ResponseBody a;

    public x_2(ResponseBody body) {
        this.a = body;
    }

    public ud.g_2 g() {
        return new ud.g_2(a.source());
    }

    public MediaType e() {
        return a.contentType();
    }
}
