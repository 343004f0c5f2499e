/*
 * Callbacks that receive the key when an entry is added, evicted or promoted.
 */
package app.imagecache;

import com.facebook.cache.common.CacheKey;

public interface CacheListener {

  void onAdded(CacheKey key);

  void onEvicted(CacheKey key);

  void onPromoted(CacheKey key);
}
