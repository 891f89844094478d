// Stands in for io.grpc.Status (renamed): a = code, f() = isOk().
package app.support2;

public final class m1_2 {
    public final l1_2 a;
    public final String b;
    public final Throwable c;

    public m1_2(l1_2 code, String description, Throwable cause) {
        this.a = code;
        this.b = description;
        this.c = cause;
    }

    public boolean f() {
        return a == l1_2.OK;
    }

    @Override
    public String toString() {
        // This leaves out the cause, which io.grpc.Status.toString also prints.
        return "Status{code=" + a + ", description=" + b + "}";
    }
}
