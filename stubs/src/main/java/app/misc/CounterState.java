package app.misc;

/**
 * Stand-in for the Google Analytics measurement SDK's batch upload status parcel (not served
 * here): the values ParcelCreator type 6 reads.
 */
public final class CounterState {
    public final int count;
    public final long firstTime;
    public final long secondTime;

    public CounterState(int count, long firstTime, long secondTime) {
        this.count = count;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }
}
