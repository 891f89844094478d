// Stands in for play-services-location's zzu (renamed): the IGoogleLocationManagerService proxy.
package x6;

import android.os.IBinder;

public final class x_2 extends com.google.android.gms.internal.measurement.x_2 {
    public x_2(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
