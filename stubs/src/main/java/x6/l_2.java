// Stands in for play-services-location's zzei (renamed), LocationRequestUpdateData.
package x6;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class l_2 implements Parcelable {
    private final int operation;
    private final k_2 request;
    private final IBinder callback;
    private final IBinder status;
    private final String name;

    /**
     * This stub ignores the listener and intent arguments, which the library's update data also
     * parcels.
     */
    public l_2(int operation, k_2 request, Object listener, g_2 callback, Object intent, c_2 status, String name) {
        this.operation = operation;
        this.request = request;
        this.callback = callback;
        this.status = status;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(operation);
        b_2.b(out, request);
        out.writeStrongBinder(callback);
        out.writeStrongBinder(status);
        out.writeString(name);
    }
}
