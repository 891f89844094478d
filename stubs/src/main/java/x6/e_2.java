// Stands in for play-services-location's zzdk, the status callback that completes a task (renamed): a binder holding its arguments.
package x6;

import android.os.Binder;

public final class e_2 extends Binder {
    public final h7.j_2 a;

    public e_2(h7.j_2 a) {
        this.a = a;
    }
}
