package app.imagecache;

import app.cache.CacheKey;
import app.network.RtspHeaders;
import app.references.CacheHandle;
import app.response.ResponseHandler;

/**
 * Looks up and stores values as CacheHandle instances keyed by CacheKey.
 */
public interface CacheStore {

  boolean canHandle(ResponseHandler callback);

  int getCount(RtspHeaders cancelFlag);

  CacheHandle<?> getEntry(CacheKey key);

  CacheHandle<?> putEntry(CacheKey key, CacheHandle<?> value);
}
