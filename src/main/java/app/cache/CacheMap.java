package app.cache;

import androidx.collection.ArrayMap;

/**
 * The shrinker's name for androidx's ArrayMap as the parcel cursors use it for their lookup caches:
 * a thin subclass of {@link ArrayMap}.
 */
public class CacheMap<K, V> extends ArrayMap<K, V> {
}
