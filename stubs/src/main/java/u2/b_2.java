// Stands in for WorkManager's BaseConstraintController (renamed): a = its constraint tracker.
package u2;

import v2.e_2;

public final class b_2 {
    public final e_2 a;

    public b_2(e_2 tracker) {
        this.a = tracker;
    }
}
