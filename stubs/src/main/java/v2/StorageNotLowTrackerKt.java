package v2;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's StorageNotLowTrackerKt (library-internal): TAG is its log tag.
 */
public final class StorageNotLowTrackerKt {
    public static final String TAG = Logger.tagWithPrefix("StorageNotLowTracker");
}
