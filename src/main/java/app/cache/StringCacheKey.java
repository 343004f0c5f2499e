/*
 * Thin subclass of SimpleCacheKey with a single string constructor; equality and hashing come from
 * the superclass.
 */
package app.cache;

import com.facebook.cache.common.SimpleCacheKey;

/**
 * A cache key that is just a string, e.g. a Uri's text (the shrinker's name for Fresco's
 * SimpleCacheKey): equal strings give equal keys.
 */
public class StringCacheKey extends SimpleCacheKey {
    public StringCacheKey(String key) {
        super(key);
    }
}
