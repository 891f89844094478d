// Stands in for androidx.work.Data: key/value input or output; copied by its constructor.
package p2;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map<String, Object> values;

    public Data() {
        this.values = new HashMap<>();
    }

    public Data(Data other) {
        this.values = new HashMap<>(other.values);
    }
}
