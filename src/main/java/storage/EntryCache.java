/*
 * A single static LinkedHashMap, untyped and kept in insertion order, shared across the process.
 */
package storage;

import java.util.LinkedHashMap;

public abstract class EntryCache {

    public static final LinkedHashMap entries = new LinkedHashMap<>();

}
