// Stands in for okhttp3.HttpUrl.Builder (renamed): parse(base, input), build(). It hands on
// to the real HttpUrl, which rejects what is not an http or https URL.
package dd;

import okhttp3.HttpUrl;

public final class HttpUrlBuilder {
    private HttpUrl url;

    public HttpUrlBuilder parse(HttpUrl base, String input) {
        url = base == null ? HttpUrl.get(input) : base.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        return this;
    }

    public HttpUrl build() {
        return url;
    }
}
