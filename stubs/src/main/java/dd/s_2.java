// Stands in for okhttp3.OkHttpClient (renamed): a = its dispatcher (app.proxy.a0_2); the calls run on
// the real client b.
package dd;

import app.proxy.a0_2;

import okhttp3.OkHttpClient;

public final class s_2 {
    public final a0_2 a = new a0_2(0);
    public final OkHttpClient b;

    public s_2() {
        this(new OkHttpClient());
    }

    public s_2(OkHttpClient client) {
        this.b = client;
    }
}
