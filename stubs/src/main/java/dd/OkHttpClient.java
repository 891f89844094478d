// Stands in for okhttp3.OkHttpClient (renamed): its dispatcher (app.proxy.a0_2); the calls run on the
// real client b.
package dd;

import app.proxy.a0_2;

public final class OkHttpClient {
    public final a0_2 dispatcher = new a0_2(0);
    public final okhttp3.OkHttpClient b;

    public OkHttpClient() {
        this(new okhttp3.OkHttpClient());
    }

    public OkHttpClient(okhttp3.OkHttpClient client) {
        this.b = client;
    }
}
