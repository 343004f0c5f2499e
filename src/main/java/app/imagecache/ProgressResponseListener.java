/*
 * Keeps every entry in two insertion-ordered maps, and evictEntries trims the exclusive map from
 * its oldest end. The limits come from params, which updateCacheParams refreshes at most once per
 * check interval; a caller that wants fresh limits runs it before evicting. Eviction holds the
 * lock only while choosing victims; closing references and telling listeners happen after the lock
 * is released.
 */
package app.imagecache;

import android.os.SystemClock;

import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shrinker's name for Fresco's counting memory cache: cachedEntries holds every entry,
 * exclusiveEntries (oldest first) those no client uses, which are the ones evictEntries may drop to
 * keep within the limits of the params supplier. An entry counts its preset size when
 * usePresetSize is set, otherwise what the measurer gives for its value.
 */
public class ProgressResponseListener {
    public final LinkedHashMap<Object, CacheEntry> cachedEntries = new LinkedHashMap<>();
    public final LinkedHashMap<Object, CacheEntry> exclusiveEntries = new LinkedHashMap<>();
    public final ItemMeasurer measurer;
    public final Supplier<? extends MemoryCacheParams> paramsSupplier;
    public final boolean usePresetSize;
    public MemoryCacheParams params;
    public long lastParamsCheckMs;

    public ProgressResponseListener(ItemMeasurer measurer, Supplier<? extends MemoryCacheParams> paramsSupplier, boolean usePresetSize) {
        this.measurer = measurer;
        this.paramsSupplier = paramsSupplier;
        this.usePresetSize = usePresetSize;
        // The first params are fetched here, so the check interval counts from construction.
        this.params = paramsSupplier.get();
        this.lastParamsCheckMs = SystemClock.uptimeMillis();
    }

    /** The reference to close for an entry: only an evicted entry that no client holds any more. */
    public synchronized CloseableReference referenceToClose(CacheEntry entry) {
        // While refCount is above 0 this returns null, and closeSafely on null does nothing, so
        // the reference stays open.
        return entry.evicted && entry.refCount == 0 ? entry.reference : null;
    }

    /** Asks the supplier for new limits once the params' check interval has passed. */
    public synchronized void updateCacheParams() {
        long now = SystemClock.uptimeMillis();
        // For example, with the last check at 1000 ms and a 5000 ms interval, calls before 6000 ms
        // return early, and the call at 6000 ms refreshes.
        if (lastParamsCheckMs + params.paramsCheckIntervalMs > now) {
            return;
        }
        lastParamsCheckMs = now;
        params = paramsSupplier.get();
    }

    /** Drops the oldest exclusive entries until the cache is within its count and size limits. */
    public void evictEntries() {
        ArrayList<CacheEntry> evicted = new ArrayList<>();
        synchronized (this) {
            int inUseCount = cachedEntries.size() - exclusiveEntries.size();
            // Room left for idle entries: the entry limit minus the entries in use, capped by the
            // queue's entry limit and floored at 0. With maxCacheEntries 10, 4 in use and a queue
            // limit of 100, that gives 6.
            int maxCount = Math.max(0, Math.min(params.maxEvictionQueueEntries, params.maxCacheEntries - inUseCount));
            // The same rule in size units: maxCacheSize 100 with 70 in use and a queue size of 50
            // gives min(50, 30) = 30.
            int maxSize = Math.max(0, Math.min(params.maxEvictionQueueSize, params.maxCacheSize - (sizeOf(cachedEntries) - sizeOf(exclusiveEntries))));
            int exclusiveSize = sizeOf(exclusiveEntries);
            Iterator<Map.Entry<Object, CacheEntry>> it = exclusiveEntries.entrySet().iterator();
            // Stops once both limits are met or no idle entries remain; entries in use are never
            // evicted here.
            while ((exclusiveEntries.size() > maxCount || exclusiveSize > maxSize) && it.hasNext()) {
                CacheEntry entry = it.next().getValue();
                // Removing through the iterator lets the map shrink during the loop without a
                // ConcurrentModificationException.
                it.remove();
                cachedEntries.remove(entry.key);
                exclusiveSize -= sizeOf(entry);
                // Marked evicted, so referenceToClose hands back the reference once refCount is
                // zero.
                entry.evicted = true;
                evicted.add(entry);
            }
        }
        // Runs outside the lock, so closing references and listener callbacks do not hold up other
        // cache calls.
        for (CacheEntry entry : evicted) {
            CloseableReference.closeSafely(referenceToClose(entry));
            if (entry.listener != null) {
                entry.listener.updateListener(entry.key, false);
            }
        }
    }

    private int sizeOf(CacheEntry entry) {
        // Without a preset size the measurer is asked again on every call, so each total
        // re-measures every value.
        return usePresetSize ? entry.size : measurer.measureItem(entry.reference.get());
    }

    private int sizeOf(Map<Object, CacheEntry> entries) {
        int total = 0;
        for (CacheEntry entry : entries.values()) {
            total += sizeOf(entry);
        }
        return total;
    }
}
