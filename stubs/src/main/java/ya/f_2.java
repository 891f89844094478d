// Stands in for io.grpc.okhttp.internal.Headers (renamed): built from a Headers.Builder; a = names
// and values alternating.
package ya;

public final class f_2 {
    public final String[] a;

    public f_2(a4.c_2 builder) {
        this.a = builder.b.toArray(new String[0]);
    }
}
