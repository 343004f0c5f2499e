package source;

import cache.CacheHandle;

/**
 * Hands out the item at a position as a new handle that the caller must close.
 */
public interface ItemSource {
    CacheHandle getItem(int index);
}
