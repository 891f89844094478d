// Stands in for androidx.work.Constraints (renamed): c requires charging, d device idle, e battery
// not low, i content-URI triggers; copied by its constructor.
package p2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class e_2 {
    public boolean c;
    public boolean d;
    public boolean e;
    public final Set i;

    public e_2() {
        this.i = new LinkedHashSet();
    }

    public e_2(e_2 other) {
        this.c = other.c;
        this.d = other.d;
        this.e = other.e;
        this.i = new LinkedHashSet(other.i);
    }
}
