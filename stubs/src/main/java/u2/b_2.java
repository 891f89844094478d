// Stands in for WorkManager's BaseConstraintController (renamed class): its constraint tracker.
package u2;

import v2.e_2;

public final class b_2 {
    public final e_2 tracker;

    public b_2(e_2 tracker) {
        this.tracker = tracker;
    }
}
