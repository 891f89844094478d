// Stands in for io.grpc.Attributes.Key (renamed): compared by identity.
package k8;

public final class a_2 {
    public final String a;

    public a_2(String debugString) {
        this.a = debugString;
    }

    @Override
    public String toString() {
        return a;
    }
}
