// Stands in for io.grpc.Metadata (renamed): a = discardAll, d = put, c = get (the last value).
package app.support2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class z0_2 {
    private final LinkedHashMap<u0, List<Object>> entries = new LinkedHashMap<>();

    public void a(u0 key) {
        entries.remove(key);
    }

    public void d(u0 key, String value) {
        entries.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public Object c(u0 key) {
        List<Object> values = entries.get(key);
        return values == null ? null : values.get(values.size() - 1);
    }
}
