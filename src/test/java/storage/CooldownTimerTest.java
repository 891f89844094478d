/*
 * With the default cooldown, CooldownTimer prints 00:04:00. A stored 90061 seconds prints
 * 25:01:01, because hours are not wrapped at 24. The finally block restores the shared default.
 */
package storage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CooldownTimerTest {
    @Test
    public void formatsTheStoredCooldownWithUnwrappedHours() {
        CooldownTimer timer = new CooldownTimer();
        assertEquals("00:04:00", timer.formatRemaining());
        timer.store.g(90061, timer.cooldownKey);
        try {
            assertEquals(90061, timer.readCooldown());
            assertEquals("25:01:01", timer.formatRemaining());
        } finally {
            timer.store.g(timer.defaultCooldown, timer.cooldownKey);
        }
    }
}
