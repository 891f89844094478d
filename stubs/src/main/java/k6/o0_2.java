// Stands in for Play services' base proxy (renamed, merged) in its ICancelToken role.
package k6;

import android.os.IBinder;

import remoteapi.RemoteService;

public final class o0_2 implements RemoteService {
    private final IBinder remote;
    public final String e;

    public o0_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.e = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
