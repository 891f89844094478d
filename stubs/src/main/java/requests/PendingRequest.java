package requests;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Play services' ConnectionResult, whose four-value constructor is package-private
 * in the library; read by ParcelCreator type 28 and written in the same field ids.
 */
public final class PendingRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingRequest> CREATOR = new ParcelCreator(28);

    /**
     * Unlike ConnectionResult, which has getters such as hasResolution and getErrorMessage, this
     * stub offers only these public fields.
     */
    public final int version;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public PendingRequest(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.writeString(parcel, 4, message, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
