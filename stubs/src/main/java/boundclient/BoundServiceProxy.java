// Stand-in for the Play services IClientTelemetryService proxy (obfuscated `service.zai`): the
// remote binder (d) and its interface descriptor (e).
package boundclient;

import android.os.IBinder;
import android.os.IInterface;

public class BoundServiceProxy implements IInterface {
    public final IBinder d;
    public final String e;

    public BoundServiceProxy(IBinder binder, String descriptor) {
        this.d = binder;
        this.e = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return d;
    }
}
