// Stands in for okhttp3.HttpUrl.Builder (renamed): c(base, input) = parse, a() = build. It hands on
// to the real HttpUrl, which rejects what is not an http or https URL.
package dd;

import okhttp3.HttpUrl;

public final class n_2 {
    private HttpUrl url;

    public n_2 c(HttpUrl base, String input) {
        url = base == null ? HttpUrl.get(input) : base.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        return this;
    }

    public HttpUrl a() {
        return url;
    }
}
