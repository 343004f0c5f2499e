/*
 * An in-memory map of tables, each mapping keys to values, with every access synchronized on the
 * store. A table is made on its first write, and a read from a missing table or key gives null.
 */
package app.tasks2;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics client's key-value storage: strings under the "store" table and longs under
 * "long_store". When it is reset, {@link #callback} writes the client's current values back.
 */
public class KeyValueStore {
    private final Map<String, Map<String, Object>> tables = new HashMap<>();
    public StorageResetListener callback;

    public synchronized void putString(String key, String value) {
        put("store", key, value);
    }

    public synchronized void putLong(String key, Long value) {
        put("long_store", key, value);
    }

    public synchronized Object getValue(String table, String key) {
        Map<String, Object> rows = tables.get(table);
        return rows == null ? null : rows.get(key);
    }

    /** Drops every stored value, then lets the callback store the live values again. */
    public void reset() {
        // Only the clear is locked; the callback runs outside the lock and writes through the
        // synchronized put methods.
        synchronized (this) {
            tables.clear();
        }
        // With no callback set, reset leaves the store empty.
        if (callback != null) {
            callback.onReset();
        }
    }

    /**
     * Called only from the synchronized put methods, so it always runs under the store's lock.
     */
    private void put(String table, String key, Object value) {
        Map<String, Object> rows = tables.get(table);
        if (rows == null) {
            rows = new HashMap<>();
            tables.put(table, rows);
        }
        // A null value removes the key.
        if (value == null) {
            rows.remove(key);
        } else {
            rows.put(key, value);
        }
    }
}
