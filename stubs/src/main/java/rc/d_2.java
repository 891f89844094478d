// Stands in for kotlinx.serialization.json's internal JsonException (renamed).
package rc;

import kotlinx.serialization.SerializationException;

public class d_2 extends SerializationException {
    public d_2(String message) {
        super(message);
    }
}
