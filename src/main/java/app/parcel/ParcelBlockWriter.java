/*
 * Writes and scans length-prefixed, keyed blocks in an Android Parcel. Each block starts with an
 * int size slot and an int key. beginEntry fills in the previous open block's size when the next
 * block starts, and seekTo walks forward from position, reading each header and jumping by its
 * size. copy creates a writer over the same parcel and caches, starting at the parcel's current
 * position.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import com.horcrux.svg.h1_2;

import app.cache.CacheMap;

public final class ParcelBlockWriter extends ParcelCursor {

    public final Parcel parcel;
    public final int startPosition;
    public final int dataEnd;
    public int position;

    public final String indent;
    public final SparseIntArray blockStarts = new SparseIntArray();
    public int currentKey = -1;
    public int entryKey = -1;

    public ParcelBlockWriter(final Parcel parcel, final int startPosition, final int dataEnd, final String indent, final CacheMap readCache, final CacheMap writeCache, final CacheMap typeCache) {
        super(readCache, writeCache, typeCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.dataEnd = dataEnd;
        this.position = startPosition;
        this.indent = indent;
    }

    public ParcelBlockWriter(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    @Override
    public final boolean seekTo(final int key) {
        while (position < dataEnd) {
            if (entryKey == key) return true;
            // Keys compare as decimal strings, so entryKey 3 against key 12 stops the search
            // because "3" sorts after "12".
            if (String.valueOf(entryKey).compareTo(String.valueOf(key)) > 0) return false;

            // skip over the current block
            parcel.setDataPosition(position);
            int blockSize = parcel.readInt();
            entryKey = parcel.readInt();
            position += blockSize;
        }

        return entryKey == key;
    }

    @Override
    public final void beginEntry(final int key) {
        if (currentKey >= 0) {
            int blockStart = blockStarts.get(currentKey);
            int here = parcel.dataPosition();
            parcel.setDataPosition(blockStart);
            // The size covers the 8 header bytes plus the content: a block begun at 100 and closed
            // at 140 records 40, which seekTo adds to position to reach the next header.
            parcel.writeInt(here - blockStart);
            parcel.setDataPosition(here);
        }
        currentKey = key;
        blockStarts.put(key, parcel.dataPosition());
        // leave room for size
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public final ParcelBlockWriter copy() {
        return new ParcelBlockWriter(parcel, parcel.dataPosition(), position == startPosition ? dataEnd : position, h1_2.k(new StringBuilder(), indent, "  "), readCache, writeCache, typeCache);
    }

}
