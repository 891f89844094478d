package v2;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's BatteryChargingTrackerKt (library-internal): TAG is its log tag.
 */
public final class BatteryChargingTrackerKt {
    public static final String TAG = Logger.tagWithPrefix("BatteryChrgTracker");
}
