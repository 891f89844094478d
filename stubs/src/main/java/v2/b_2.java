package v2;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's BatteryChargingTrackerKt (library-internal): a is its log tag.
 */
public final class b_2 {
    public static final String a = Logger.tagWithPrefix("BatteryChrgTracker");
}
