package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play services' LocationResult, whose constructor and empty default list (l) are
 * package-private in the library: the locations read from its parcel.
 */
public final class LocationResult {
    public static final List<Location> l = Collections.emptyList();

    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }
}
