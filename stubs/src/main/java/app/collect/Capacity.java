// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity (package-private in Guava).
package app.collect;

public final class Capacity {
    /**
     * Guava first rejects a negative minCapacity, meaning more than Integer.MAX_VALUE elements;
     * this stub has no such check and returns a capacity anyway.
     */
    public static int expand(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
