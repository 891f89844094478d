package results;

import android.os.Parcel;

import androidx.activity.result.ActivityResult;

/**
 * Stand-in for androidx.activity's ActivityResult, whose Parcel constructor is package-private:
 * it hands the parcel on to ActivityResult.CREATOR and keeps the result.
 */
public final class ParcelHolder {
    public final ActivityResult result;

    public ParcelHolder(Parcel parcel) {
        this.result = ActivityResult.CREATOR.createFromParcel(parcel);
    }
}
