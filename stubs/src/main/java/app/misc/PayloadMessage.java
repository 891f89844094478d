package app.misc;

import android.os.Bundle;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Stand-in for the Google Analytics measurement SDK's upload batch parcel (not served here):
 * the values ParcelCreator type 12 reads.
 */
public final class PayloadMessage {
    public static final Parcelable.Creator<PayloadMessage> CREATOR = new ParcelCreator(12);

    public final long id;
    public final byte[] bytes;
    public final String kind;
    public final Bundle bundle;
    public final int flags;
    public final long timestamp;
    public final String source;

    public PayloadMessage(long id, byte[] bytes, String kind, Bundle bundle, int flags, long timestamp, String source) {
        this.id = id;
        this.bytes = bytes;
        this.kind = kind;
        this.bundle = bundle;
        this.flags = flags;
        this.timestamp = timestamp;
        this.source = source;
    }
}
