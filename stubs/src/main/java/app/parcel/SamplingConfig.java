/*
 * Holds the eight request values that ParcelCreator type 4 reads as plain fields, with no checks.
 */
package app.parcel;

import android.os.WorkSource;

import identity.CallerIdentity;

/**
 * Stand-in for Play services' CurrentLocationRequest, whose constructor is package-private in the
 * library: the values ParcelCreator type 4 reads.
 */
public final class SamplingConfig {
    public final long maxAge;
    public final int granularity;
    public final int priority;
    public final long duration;
    public final boolean bypass;
    public final int throttle;
    public final WorkSource workSource;
    public final CallerIdentity identity;

    public SamplingConfig(long maxAge, int granularity, int priority, long duration, boolean bypass, int throttle, WorkSource workSource, CallerIdentity identity) {
        this.maxAge = maxAge;
        this.granularity = granularity;
        this.priority = priority;
        this.duration = duration;
        this.bypass = bypass;
        this.throttle = throttle;
        this.workSource = workSource;
        this.identity = identity;
    }
}
