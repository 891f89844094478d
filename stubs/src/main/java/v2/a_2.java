package v2;

/**
 * Stand-in for WorkManager's BroadcastReceiverConstraintTracker merged with its battery-charging
 * (g 0), battery-not-low (g 1) and storage-not-low (other g) trackers (library-internal): setState
 * sets the state the constraint's listeners read.
 */
public class a_2 {
    public final int g;
    public volatile Object state;

    public a_2(int g) {
        this.g = g;
    }

    public void setState(Object newState) {
        state = newState;
    }
}
