// Stands in for androidx.work.Constraints (mutable here): its requirements and
// content-URI triggers; copied by its constructor.
package p2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Constraints {
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public final Set contentUriTriggers;

    public Constraints() {
        this.contentUriTriggers = new LinkedHashSet();
    }

    public Constraints(Constraints other) {
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.contentUriTriggers = new LinkedHashSet(other.contentUriTriggers);
    }
}
