// Stands in for io.grpc.okhttp.internal.framed.Settings (renamed): g(id) = isSet, m = values by id;
// h(id, value) = set.
package ab;

public final class m_2 {
    private int set;
    public final int[] m = new int[10];

    public boolean g(int id) {
        return ((1 << id) & set) != 0;
    }

    public m_2 h(int id, int value) {
        set |= 1 << id;
        m[id] = value;
        return this;
    }
}
