// Stands in for androidx.datastore.core.CorruptionException (DataStore is not served): the
// exception a DataStore serializer throws for unreadable data.
package v0;

import java.io.IOException;

public final class b_2 extends IOException {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
