// Stand-in for a library LRU map: a LinkedHashMap in access order, least recently used first.
package app.maps;

import java.util.LinkedHashMap;

public final class LruMap extends LinkedHashMap<Object, Object> {
    public LruMap(int initialCapacity) {
        super(initialCapacity, 0.75f, true);
    }
}
