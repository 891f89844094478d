package com.google.android.gms.location;

import app.parcel.PollingConfig;

/**
 * Stand-in for Play services' LocationAvailability, whose constructor the files call is
 * package-private in the library: the values read from its parcel.
 */
public final class LocationAvailability {
    public final int availability;
    public final int firstStatus;
    public final int secondStatus;
    public final long timestamp;
    public final PollingConfig[] configs;

    public LocationAvailability(int availability, int firstStatus, int secondStatus, long timestamp, PollingConfig[] configs) {
        this.availability = availability;
        this.firstStatus = firstStatus;
        this.secondStatus = secondStatus;
        this.timestamp = timestamp;
        this.configs = configs;
    }
}
