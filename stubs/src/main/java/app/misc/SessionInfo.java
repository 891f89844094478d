package app.misc;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for the Google Analytics measurement SDK's event parcel (not served here): read by
 * ParcelCreator type 10 and written by ParcelCreator.writeSessionInfo.
 */
public final class SessionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new ParcelCreator(10);

    public final String key;
    public final ResultBundle result;
    public final String label;
    public final long expiry;

    public SessionInfo(String key, ResultBundle result, String label, long expiry) {
        this.key = key;
        this.result = result;
        this.label = label;
        this.expiry = expiry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeSessionInfo(this, parcel, flags);
    }
}
