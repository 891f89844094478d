package com.google.android.gms.location;

import android.os.WorkSource;

import identity.CallerIdentity;

/**
 * Stand-in for Play services' LocationRequest, whose constructor the files call is
 * package-private in the library: the values read from its parcel.
 */
public final class LocationRequest {
    public final int priority;
    public final long interval;
    public final long minInterval;
    public final long maxDelay;
    public final long expireAt;
    public final long duration;
    public final int maxUpdates;
    public final float minDistance;
    public final boolean waitForAccurate;
    public final long maxAge;
    public final int granularity;
    public final int throttle;
    public final boolean bypass;
    public final WorkSource workSource;
    public final CallerIdentity identity;

    public LocationRequest(int priority, long interval, long minInterval, long maxDelay, long expireAt, long duration, int maxUpdates, float minDistance, boolean waitForAccurate, long maxAge, int granularity, int throttle, boolean bypass, WorkSource workSource, CallerIdentity identity) {
        this.priority = priority;
        this.interval = interval;
        this.minInterval = minInterval;
        this.maxDelay = maxDelay;
        this.expireAt = expireAt;
        this.duration = duration;
        this.maxUpdates = maxUpdates;
        this.minDistance = minDistance;
        this.waitForAccurate = waitForAccurate;
        this.maxAge = maxAge;
        this.granularity = granularity;
        this.throttle = throttle;
        this.bypass = bypass;
        this.workSource = workSource;
        this.identity = identity;
    }
}
