/*
 * A fixed-size last-in-first-out pool held in an array. `put` and `release` store at index `size`,
 * and `acquire` removes from the top and clears that slot. Anything offered while the pool is full
 * is dropped.
 */
package app.pool

import pooling.PoolEntry

class ObjectPool : Pool {
    @JvmField
    val items: Array<Any?>

    @JvmField
    var size = 0

    constructor() : this(256)

    /**
     * The capacity must be positive; the no-argument constructor uses 256.
     */
    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    fun put(entry: PoolEntry?) {
        if (size < items.size) {
            items[size] = entry
            size++
        }
    }

    /**
     * Scans the stored entries first, so releasing an instance that is already pooled throws
     * `IllegalStateException`. It returns false when the pool is full.
     */
    override fun release(instance: Any): Boolean {
        for (i in 0 until size) {
            check(items[i] !== instance) { "Already in the pool!" }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            val last = items[size - 1]
            items[--size] = null
            last
        } else {
            null
        }
    }
}
