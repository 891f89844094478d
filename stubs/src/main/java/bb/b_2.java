// Stands in for io.grpc.okhttp.internal.proxy.HttpUrl (renamed): prints as its URL.
package bb;

public final class b_2 {
    private final String url;

    public b_2(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
