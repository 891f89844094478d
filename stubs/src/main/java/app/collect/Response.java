// Stand-in for Guava's RegularImmutableMap.create(n, keysAndValues, builder) (package-private in
// Guava): it hands the pairs on to Guava's ImmutableMap and, like the original, records a
// duplicate key in the builder instead of throwing.
package app.collect;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import net.jalvovia.HttpBuilder;

public final class Response extends ForwardingMap<Object, Object> {
    private final ImmutableMap<Object, Object> map;

    private Response(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    public static Response create(int n, Object[] keysAndValues, HttpBuilder builder) {
        ImmutableMap.Builder<Object, Object> pairs = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            pairs.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        try {
            return new Response(pairs.buildOrThrow());
        } catch (IllegalArgumentException duplicate) {
            builder.extra = new DeferredError(duplicate);
            return new Response(pairs.buildKeepingLast());
        }
    }

    @Override
    protected Map<Object, Object> delegate() {
        return map;
    }
}
