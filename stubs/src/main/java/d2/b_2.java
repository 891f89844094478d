// Stands in for androidx.savedstate.internal.SavedStateRegistryImpl (savedstate 1.3; renamed):
// a owner, c lock, d providers, e attached, f restored state, g restored, h saving allowed;
// a() = performAttach.
package d2;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final androidx.lifecycle.u_2 a;
    public final Object c = new Object();
    public final Map d = new LinkedHashMap();
    public boolean e;
    public Bundle f;
    public boolean g;
    public boolean h = true;

    public b_2(androidx.lifecycle.u_2 owner) {
        this.a = owner;
    }

    public void a() {
        if (a.h().d != androidx.lifecycle.Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        e = true;
    }
}
