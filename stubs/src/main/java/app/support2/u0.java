// Stands in for io.grpc.Metadata.Key (renamed): a header name.
package app.support2;

public final class u0 {
    public final String a;

    public u0(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return "Key{name='" + a + "'}";
    }
}
