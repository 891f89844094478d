// Stands in for play-services-location's zzeg (renamed): the internal location request.
package x6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public final class k_2 implements Parcelable {
    private final LocationRequest request;
    private final long expireAt;

    /**
     * This stub ignores clients and the four flags, which the library's internal request also
     * parcels.
     */
    public k_2(LocationRequest request, Object clients, boolean a, boolean b, boolean c, boolean d, long expireAt) {
        this.request = request;
        this.expireAt = expireAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        b_2.b(out, request);
        out.writeLong(expireAt);
    }
}
