// Stands in for okhttp3.Request (renamed), built from its Builder (app.proxy.a0_2 kind 7, whose m is
// the url): a GET of that url.
package aa;

import app.proxy.a0_2;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class f_2 {
    public final Request a;

    public f_2(a0_2 builder) {
        this.a = new Request.Builder().url((HttpUrl) builder.m).build();
    }
}
