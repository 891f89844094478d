/*
 * Checks ObjectPool. Released objects come back last in, first out, and acquire returns null once
 * the pool is empty. Release returns false when the pool is full, releasing an object already
 * pooled throws IllegalStateException, and a capacity of zero is rejected.
 */
package app.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void reusesLastInFirstOut() {
        ObjectPool pool = new ObjectPool(2);
        Object first = new Object();
        Object second = new Object();
        assertTrue(pool.release(first));
        assertTrue(pool.release(second));
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void refusesDuplicatesAndOverflow() {
        ObjectPool pool = new ObjectPool(1);
        Object pooled = new Object();
        pool.release(pooled);
        assertThrows(IllegalStateException.class, () -> pool.release(pooled));
        // The single slot is taken, so the new object is refused.
        assertFalse(pool.release(new Object()));
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }
}
