// Stand-in for Play services' ICancelToken proxy (obfuscated `internal.zzx`): the remote binder (d)
// and a parcel headed with the interface descriptor (e()).
package remoteapi;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteServiceProxy implements RemoteService {
    public final IBinder d;

    public RemoteServiceProxy(IBinder binder) {
        this.d = binder;
    }

    public Parcel e() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.common.internal.ICancelToken");
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return d;
    }
}
