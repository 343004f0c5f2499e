/*
 * Immutable record of a rendered page piece; cacheOrder is kept with it, and the thumbnail flag
 * lets thumbnail and full-size parts be stored separately.
 */
package app.pdfmodel;

import android.graphics.Bitmap;

/**
 * A rendered piece of a PDF page; thumbnail parts are kept apart from full-size ones.
 */
public class PagePart {
    public final int page;
    public final Bitmap bitmap;
    public final boolean thumbnail;
    public final int cacheOrder;

    public PagePart(int page, Bitmap bitmap, boolean thumbnail, int cacheOrder) {
        this.page = page;
        this.bitmap = bitmap;
        this.thumbnail = thumbnail;
        this.cacheOrder = cacheOrder;
    }
}
