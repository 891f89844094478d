// Stands in for okhttp3.Response (renamed): q = its body. It wraps the real response a.
package dd;

import okhttp3.Response;

public final class v_2 {
    public final Response a;
    public final x_2 q;

    public v_2(Response response) {
        this.a = response;
        this.q = new x_2(response.body());
    }
}
