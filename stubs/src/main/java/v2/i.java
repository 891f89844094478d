package v2;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's StorageNotLowTrackerKt (library-internal): a is its log tag.
 */
public final class i {
    public static final String a = Logger.tagWithPrefix("StorageNotLowTracker");
}
