// Stands in for WorkManager's WorkConstraintsTracker log tag: TAG.
package t2;

public final class WorkConstraintsTrackerKt {
    public static final String TAG = "WorkConstraintsTracker";
}
