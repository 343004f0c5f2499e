package app.network;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;

/**
 * The shrinker's name for the key filter a memory cache's removeAll takes: the entries whose key
 * it accepts are removed.
 */
public interface RtspHeaders extends Predicate<CacheKey> {
}
