// Stands in for io.grpc.Attributes (renamed): a = the key/value map.
package app.support2;

import java.util.IdentityHashMap;

public final class b_2 {
    public final IdentityHashMap a;

    public b_2(IdentityHashMap data) {
        this.a = data;
    }
}
