// Stands in for WorkManager's BaseConstraintController : its constraint tracker.
package u2;

import v2.ConstraintTracker;

public final class BaseConstraintController {
    public final ConstraintTracker tracker;

    public BaseConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }
}
