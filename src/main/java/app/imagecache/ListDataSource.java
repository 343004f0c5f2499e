/*
 * Adapts a five-argument constructor to MemoryCacheParams' six-argument one by inserting
 * Integer.MAX_VALUE as the fourth argument.
 */
package app.imagecache;

import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Fresco's memory-cache limits in the shrinker's five-argument form: the eviction queue has no
 * entry limit, and paramsCheckIntervalMs says how often the cache asks its supplier again.
 */
public class ListDataSource extends MemoryCacheParams {

    public ListDataSource(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize,
                          int maxCacheEntrySize, long paramsCheckIntervalMs) {
        // The fourth slot is the eviction queue's entry limit; MAX_VALUE leaves only the queue's
        // size limit, maxEvictionQueueSize, in force.
        super(maxCacheSize, maxCacheEntries, maxEvictionQueueSize, Integer.MAX_VALUE,
                maxCacheEntrySize, paramsCheckIntervalMs);
    }
}
