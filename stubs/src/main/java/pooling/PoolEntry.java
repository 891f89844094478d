package pooling;

/**
 * Stand-in for the entry type that ObjectPool.put takes; no file reads a member of it.
 */
public class PoolEntry {
}
