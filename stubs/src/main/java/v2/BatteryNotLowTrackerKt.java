package v2;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's BatteryNotLowTrackerKt (library-internal): TAG is its log tag.
 */
public final class BatteryNotLowTrackerKt {
    public static final String TAG = Logger.tagWithPrefix("BatteryNotLowTracker");
}
