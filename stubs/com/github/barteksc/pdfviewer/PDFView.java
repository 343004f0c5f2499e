// Stand-in for the PDF view of the barteksc android-pdf-viewer library (not served). It keeps the
// load state the app's code drives (recycled flag, user pages, decoding task, load listener) and
// holds the decoded document bytes; it draws no pages (the native PDF renderer is not served).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {
    /** Read by the load step for the class's static state; the library keeps no value here. */
    public static int i0;

    /** recycled: true until a load starts, true again after recycle(). */
    public boolean N = true;
    /** The load-complete listener given by the configurator. */
    public Object S;
    /** The pages the user asked for, or null for all pages. */
    public int[] h;
    /** The running decoding task. */
    public AsyncTask O;
    /** The renderer handed to the decoding task. */
    public Object a0;
    /** Swipe direction: true when swiping is vertical. */
    public boolean W = true;

    private byte[] document;
    private int currentPage;
    private Throwable loadError;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.W = swipeVertical;
    }

    /** Number of pages of the loaded document; 0 until one is loaded. */
    public int getPageCount() {
        if (document == null) {
            return 0;
        }
        String text = new String(document, java.nio.charset.StandardCharsets.ISO_8859_1);
        int count = 0;
        int at = 0;
        while ((at = text.indexOf("/Type", at)) >= 0) {
            at += 5;
            int next = at;
            while (next < text.length() && text.charAt(next) == ' ') {
                next++;
            }
            if (text.startsWith("/Page", next) && !text.startsWith("/Pages", next)) {
                count++;
            }
        }
        return count;
    }

    /** Called by the decoding task when the document is read. */
    public void loadComplete(byte[] document, int firstPage) {
        this.document = document;
        this.currentPage = firstPage;
        this.loadError = null;
        invalidate();
    }

    /** Called by the decoding task when the document cannot be read. */
    public void loadError(Throwable error) {
        recycle();
        this.loadError = error;
        invalidate();
    }

    public void recycle() {
        if (O != null) {
            O.cancel(true);
        }
        O = null;
        document = null;
        N = true;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
