// Stands in for WorkManager's ConstraintTracker (its lock and listeners are private in the
// library): its lock and listeners; stopTracking() stops tracking.
package v2;

import java.util.LinkedHashSet;
import java.util.Set;

public class ConstraintTracker {
    public final Object lock = new Object();
    public final Set<Object> listeners = new LinkedHashSet<>();
    public boolean tracking = true;

    public void stopTracking() {
        tracking = false;
    }
}
