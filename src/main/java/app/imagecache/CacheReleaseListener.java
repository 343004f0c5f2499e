/*
 * Runs when a client's reference to a cache entry is released. It lowers the entry's count and,
 * once no clients remain, puts the entry back in the cache's exclusiveEntries map and then trims
 * the cache. The cache's monitor and its exclusive map are shared with the cache's other methods.
 */
package app.imagecache;

import listeners.ValueListener;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.internal.Preconditions;

public final class CacheReleaseListener implements ResourceReleaser {

  public final ProgressResponseListener cache;
  public final CacheEntry entry;

  public CacheReleaseListener(ProgressResponseListener cache, CacheEntry entry) {
    this.cache = cache;
    this.entry = entry;
  }

  @Override
  public final void release(Object value) {
    ProgressResponseListener cache = this.cache;
    CacheEntry entry = this.entry;
    cache.getClass();
    entry.getClass();
    ValueListener listener;
    CloseableReference cache1;
    synchronized (cache) {
      synchronized (cache) {
        // Releasing more times than references were handed out fails here instead of making
        // refCount negative.
        Preconditions.checkState(entry.refCount > 0);
        entry.refCount--;
      }
      boolean gone;
      synchronized (cache) {
        // Only an entry that is not evicted and has no clients left goes back into the exclusive
        // map.
        if (!entry.evicted && entry.refCount == 0) {
          cache.exclusiveEntries.put(entry.key, entry);
          gone = true;
        } else {
          gone = false;
        }
        listener = gone ? entry.listener : null;
      }
      cache1 = cache.referenceToClose(entry);
    }
    // Closing the reference and calling the listener happen after the synchronized block, so
    // neither runs while the cache monitor is held.
    CloseableReference.closeSafely(cache1);
    if (listener != null) {
      listener.updateListener(entry.key, true);
    }
    // The cache parameters are refreshed and eviction runs only after the entry may have become
    // exclusive again.
    cache.updateCacheParams();
    cache.evictEntries();
  }
}
