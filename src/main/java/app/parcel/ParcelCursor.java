/*
 * Abstract base for cursors that read and write keyed blocks: seekTo positions a reader,
 * beginEntry opens a block for writing, and copy makes a nested cursor. The constructor stores the
 * three CacheMaps by reference, so a copy given the same maps shares every lookup its parent has
 * cached.
 */
package app.parcel;

import app.cache.CacheMap;

/**
 * A cursor over a parcel split into keyed blocks. The three caches (read methods, write methods
 * and parcelable classes, by name) are shared by a cursor and every sub-cursor copied from it.
 */
public abstract class ParcelCursor {
    public final CacheMap readCache;
    public final CacheMap writeCache;
    public final CacheMap typeCache;

    public ParcelCursor(CacheMap readCache, CacheMap writeCache, CacheMap typeCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.typeCache = typeCache;
    }

    /**
     * Moves to the block with this key; false when the parcel has no such block.
     */
    public abstract boolean seekTo(int key);

    /**
     * Starts writing a new block with this key.
     */
    public abstract void beginEntry(int key);

    /**
     * A cursor for a nested block, starting where this one writes now and sharing its caches.
     */
    public abstract ParcelCursor copy();
}
