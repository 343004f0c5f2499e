/*
 * A size-bounded map from keys to images; get and put lock on the cache, so calls from several
 * threads do not interleave.
 */
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** The decoded image memory cache, keyed by cache key; the least recently used goes first. */
public final class ImageCache {
    private final int maxEntries;
    private final LinkedHashMap<Object, Object> entries;

    public ImageCache(int maxEntries) {
        this.maxEntries = maxEntries;
        // Access order true makes every get move its entry to the end, leaving the least recently
        // used at the head.
        this.entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                // Checked after each put: with maxEntries 2, a third key evicts whichever entry
                // was least recently read or written.
                return size() > ImageCache.this.maxEntries;
            }
        };
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized void put(Object key, Object image) {
        entries.put(key, image);
    }
}
