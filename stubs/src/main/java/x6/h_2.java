// Stands in for play-services-location's zzdz (renamed), the fused-location client: A = listener
// holders by key (also the lock), A(key, ...) = remove the updates of a key, h = the service's
// features, t = the service.
package x6;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class h_2 {
    public final SimpleArrayMap A = new SimpleArrayMap();
    private final IInterface service;
    private final Feature[] features;

    public h_2(IInterface service, Feature[] features) {
        this.service = service;
        this.features = features;
    }

    public void A(j6.f_2 key, boolean removeAll, TaskCompletionSource<Object> tcs) throws RemoteException {
        synchronized (A) {
            A.remove(key);
        }
        tcs.trySetResult(Boolean.TRUE);
    }

    public Feature[] h() {
        return features;
    }

    public IInterface t() {
        return service;
    }
}
