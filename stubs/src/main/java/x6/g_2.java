// Stands in for play-services-location's zzdv (renamed): the location-callback binder; d = the
// listener wrapper.
package x6;

import android.os.Binder;

public final class g_2 extends Binder {
    public final Object d;

    public g_2(Object wrapper) {
        this.d = wrapper;
    }
}
