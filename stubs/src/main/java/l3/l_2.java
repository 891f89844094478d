// Stands in for a merged class (renamed); kind 22 is location's zzeb, the cancel listener that
// cancels an ICancelToken (a).
package l3;

public final class l_2 {
    public final int kind;
    public final Object a;

    public l_2(int kind, Object a) {
        this.kind = kind;
        this.a = a;
    }
}
