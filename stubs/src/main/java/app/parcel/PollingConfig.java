package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in for Play services' internal network-location status (an element of
 * LocationAvailability): the values ParcelCreator type 3 reads.
 */
public final class PollingConfig {
    public static final Parcelable.Creator<PollingConfig> CREATOR = new ParcelCreator(3);

    public final int firstStatus;
    public final int secondStatus;
    public final long firstTime;
    public final long secondTime;

    public PollingConfig(int firstStatus, int secondStatus, long firstTime, long secondTime) {
        this.firstStatus = firstStatus;
        this.secondStatus = secondStatus;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }
}
