package app.imagecache;

import com.facebook.cache.common.CacheKey;
import app.network.RtspHeaders;
import com.facebook.common.references.CloseableReference;
import app.response.ResponseHandler;

/**
 * Looks up and stores values as CloseableReference instances keyed by CacheKey.
 */
public interface CacheStore {

  boolean canHandle(ResponseHandler callback);

  int getCount(RtspHeaders cancelFlag);

  CloseableReference<?> getEntry(CacheKey key);

  CloseableReference<?> putEntry(CacheKey key, CloseableReference<?> value);
}
