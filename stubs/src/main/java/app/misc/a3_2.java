// Stands in for play-services-measurement's trigger-URI registration component (renamed): k the
// service, s registering, x background-restricted, t retry delay in seconds, u the retry task;
// o() checks the worker thread, M() = the pending URIs, N() registers the next (counted in runs).
package app.misc;

import java.util.ArrayList;
import java.util.Collection;

public final class a3_2 {
    public final Object k;
    public boolean s;
    public boolean x;
    public int t = 1;
    public p2_2 u;
    public int runs;
    private final Collection pending = new ArrayList();

    public a3_2(v1_2 service) {
        this.k = service;
    }

    public void o() {
    }

    public Collection M() {
        return pending;
    }

    public void N() {
        runs++;
    }
}
