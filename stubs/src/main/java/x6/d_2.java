// Stands in for play-services-location's zzdj, the IStatusCallback stub (renamed): a binder holding its arguments.
package x6;

import android.os.Binder;

public final class d_2 extends Binder {
    public final Object a;
    public final h7.j_2 b;

    public d_2(Object a, h7.j_2 b) {
        this.a = a;
        this.b = b;
    }
}
