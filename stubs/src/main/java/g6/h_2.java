// Stands in for com.google.android.gms.cloudmessaging.zzd (renamed), the MessengerCompat proxy.
package g6;

import android.os.IBinder;

public final class h_2 {
    public final IBinder a;

    public h_2(IBinder binder) {
        this.a = binder;
    }
}
