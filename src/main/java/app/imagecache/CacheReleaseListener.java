package app.imagecache;

import app.common2.CallbackDispatcher;
import app.references.CacheHandle;
import app.references.CacheReference;
import app.references.ReleaseCallback;
import app.typefilter.StateChecks;

public final class CacheReleaseListener implements ReleaseCallback {

  public final ProgressResponseListener cache;
  public final CacheEntry entry;

  public CacheReleaseListener(ProgressResponseListener cache, CacheEntry entry) {
    this.cache = cache;
    this.entry = entry;
  }

  @Override
  public final void onReleased(Object value) {
    ProgressResponseListener cache = this.cache;
    CacheEntry entry = this.entry;
    cache.getClass();
    entry.getClass();
    CallbackDispatcher listener;
    CacheReference cache1;
    synchronized (cache) {
      synchronized (cache) {
        // A release without a matching acquire fails here instead of driving the count negative.
        StateChecks.checkState(entry.refCount > 0);
        entry.refCount--;
      }
      boolean gone;
      synchronized (cache) {
        // Only the last release of an entry that is not evicted moves it to exclusive entries.
        // Only then is the listener notified.
        if (!entry.evicted && entry.refCount == 0) {
          cache.exclusiveEntries.put(entry.key, entry);
          gone = true;
        } else {
          gone = false;
        }
        listener = gone ? entry.listener : null;
      }
      // The reference is picked under the lock but closed outside it.
      cache1 = cache.referenceToClose(entry);
    }
    CacheHandle.closeSafely(cache1);
    if (listener != null) {
      listener.updateListener(entry.key, true);
    }
    // The exclusive set may have grown, so limits are refreshed and eviction runs afterwards.
    cache.updateCacheParams();
    cache.evictEntries();
  }
}
