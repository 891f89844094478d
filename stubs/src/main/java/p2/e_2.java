// Stands in for androidx.work.Constraints (renamed class, mutable here): its requirements and
// content-URI triggers; copied by its constructor.
package p2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class e_2 {
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public final Set contentUriTriggers;

    public e_2() {
        this.contentUriTriggers = new LinkedHashSet();
    }

    public e_2(e_2 other) {
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.contentUriTriggers = new LinkedHashSet(other.contentUriTriggers);
    }
}
