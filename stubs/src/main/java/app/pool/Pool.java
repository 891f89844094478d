package app.pool;

/**
 * Stand-in for the object-pool contract that ObjectPool implements: release hands an object
 * back, acquire takes one out or gives null.
 */
public interface Pool {
    boolean release(Object instance);

    Object acquire();
}
