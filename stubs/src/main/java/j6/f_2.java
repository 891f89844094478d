// Stands in for ListenerHolder.ListenerKey (renamed): a = the listener, b = the type; equal when
// both match.
package j6;

public final class f_2 {
    public final Object a;
    public final String b;

    public f_2(Object listener, String type) {
        this.a = listener;
        this.b = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && ((f_2) o).a == a && ((f_2) o).b.equals(b);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(a) * 31 + b.hashCode();
    }
}
