/*
 * Bounds how many rendered page parts hold bitmaps at once. activeCache and passiveCache are
 * min-heaps on cacheOrder, so poll yields the part with the smallest order first. makeFreeSpace
 * drains passive parts before active ones until the combined size is below maxParts, recycling
 * each dropped bitmap. Thumbnails are not counted against the limit.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import app.pdfmodel.PagePart;

/**
 * Rendered PDF page parts: the thumbnails, and the full-size parts in use (activeCache) and kept
 * for reuse (passiveCache), at most maxParts of them.
 */
public class PageCache {
    public final int maxParts;
    public final List<PagePart> thumbnails = new ArrayList<>();
    public final PriorityQueue<PagePart> activeCache = new PriorityQueue<>(16, (a, b) -> Integer.compare(a.cacheOrder, b.cacheOrder));
    public final PriorityQueue<PagePart> passiveCache = new PriorityQueue<>(16, (a, b) -> Integer.compare(a.cacheOrder, b.cacheOrder));
    /**
     * Guards the eviction loops; PriorityQueue itself is not synchronized.
     */
    public final Object passiveLock = new Object();

    public PageCache(int maxParts) {
        this.maxParts = maxParts;
    }

    /** Recycles the oldest kept parts, then the oldest parts in use, until there is room for one more. */
    public void makeFreeSpace() {
        synchronized (passiveLock) {
            // Worked example: with maxParts 3, 2 active and 2 passive parts, two passive parts are
            // recycled (4 to 3, then 3 to 2). The active loop then stops at once, because 2 is
            // below 3.
            while (activeCache.size() + passiveCache.size() >= maxParts && !passiveCache.isEmpty()) {
                recycle(passiveCache.poll());
            }
            while (activeCache.size() + passiveCache.size() >= maxParts && !activeCache.isEmpty()) {
                recycle(activeCache.poll());
            }
        }
    }

    /**
     * A part may have no bitmap, or one already recycled; both cases are skipped, so a bitmap is
     * recycled at most once here.
     */
    private static void recycle(PagePart part) {
        Bitmap bitmap = part.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
