// Stands in for WorkManager's ConstraintTracker (renamed; its lock and listeners are private in the
// library): c the lock, d the listeners, d() stops tracking.
package v2;

import java.util.LinkedHashSet;
import java.util.Set;

public class e_2 {
    public final Object c = new Object();
    public final Set<Object> d = new LinkedHashSet<>();
    public boolean tracking = true;

    public void d() {
        tracking = false;
    }
}
