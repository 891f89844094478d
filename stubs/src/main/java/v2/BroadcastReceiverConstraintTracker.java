package v2;

/**
 * Stand-in for WorkManager's BroadcastReceiverConstraintTracker merged with its battery-charging
 * (g 0), battery-not-low (g 1) and storage-not-low (other g) trackers (library-internal): setState
 * sets the state the constraint's listeners read.
 */
public class BroadcastReceiverConstraintTracker {
    public final int g;
    public volatile Object state;

    public BroadcastReceiverConstraintTracker(int g) {
        this.g = g;
    }

    public void setState(Object newState) {
        state = newState;
    }
}
