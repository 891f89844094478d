// Stands in for a merged class (renamed); kind 7 is datatransport's UptimeClock.
package fb;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
