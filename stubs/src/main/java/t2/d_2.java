// Stands in for a merged callback (renamed); kind 2 belongs to a kind-7 StateHolder.
package t2;

public final class d_2 {
    public final int kind;
    public final Object a;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.a = owner;
    }
}
