/*
 * Checks that a SingleEvent gives its content on the first consume and null on the second.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SingleEventTest {
    @Test
    public void contentIsHandedOutOnce() {
        SingleEvent event = new SingleEvent("open");
        assertEquals("open", event.consume());
        assertNull(event.consume());
    }
}
