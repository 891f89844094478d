// Stands in for WorkManager's WorkConstraintsTracker log tag (renamed class): TAG.
package t2;

public final class k_2 {
    public static final String TAG = "WorkConstraintsTracker";
}
