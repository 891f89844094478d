// Stands in for androidx.work.Data (renamed): key/value input or output; copied by its constructor.
package p2;

import java.util.HashMap;
import java.util.Map;

public final class i {
    public final Map<String, Object> a;

    public i() {
        this.a = new HashMap<>();
    }

    public i(i other) {
        this.a = new HashMap<>(other.a);
    }
}
