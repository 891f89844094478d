package app.misc;

/**
 * Stand-in for the Google Analytics measurement SDK's trigger URI parcel (not served here): the
 * values ParcelCreator type 11 reads.
 */
public final class SampleRecord {
    public final long timestamp;
    public final String name;
    public final int count;

    public SampleRecord(long timestamp, String name, int count) {
        this.timestamp = timestamp;
        this.name = name;
        this.count = count;
    }
}
