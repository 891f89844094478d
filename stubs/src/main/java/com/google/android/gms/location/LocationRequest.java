package com.google.android.gms.location;

import android.os.Parcel;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import identity.CallerIdentity;

/**
 * Stand-in for Play services' LocationRequest, whose constructor the files call is
 * package-private in the library: the values read from its parcel, written back in the same
 * field-id format.
 */
public final class LocationRequest extends AbstractSafeParcelable {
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

    /**
     * Only the writing side is here: unlike Play services' class, this stub declares no CREATOR,
     * so Android can't rebuild a LocationRequest from this parcel through this class.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, priority);
        SafeParcelWriter.writeLong(parcel, 2, interval);
        SafeParcelWriter.writeLong(parcel, 3, minInterval);
        SafeParcelWriter.writeLong(parcel, 5, expireAt);
        SafeParcelWriter.writeInt(parcel, 6, maxUpdates);
        SafeParcelWriter.writeFloat(parcel, 7, minDistance);
        SafeParcelWriter.writeLong(parcel, 8, maxDelay);
        SafeParcelWriter.writeBoolean(parcel, 9, waitForAccurate);
        SafeParcelWriter.writeLong(parcel, 10, duration);
        SafeParcelWriter.writeLong(parcel, 11, maxAge);
        SafeParcelWriter.writeInt(parcel, 12, granularity);
        SafeParcelWriter.writeInt(parcel, 13, throttle);
        SafeParcelWriter.writeBoolean(parcel, 15, bypass);
        SafeParcelWriter.writeParcelable(parcel, 16, workSource, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 17, identity, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
