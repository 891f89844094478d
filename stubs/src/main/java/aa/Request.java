// Stands in for okhttp3.Request (renamed), built from its Builder (app.proxy.a0_2 kind 7, whose url
// it takes): a GET of that url.
package aa;

import app.proxy.a0_2;

import okhttp3.HttpUrl;

public final class Request {
    public final okhttp3.Request a;

    public Request(a0_2 builder) {
        this.a = new okhttp3.Request.Builder().url((HttpUrl) builder.url).build();
    }
}
