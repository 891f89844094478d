// Stands in for play-services-location's zzdd, the registration callback (renamed): a binder holding its arguments.
package x6;

import android.os.Binder;

public final class c_2 extends Binder {
    public final h7.j_2 a;
    public final g_2 b;

    public c_2(h7.j_2 a, g_2 b) {
        this.a = a;
        this.b = b;
    }
}
