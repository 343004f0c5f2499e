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
    /** Load state: 2 loaded, 3 first page shown. */
    public int h0;
    /** The rendered page parts. */
    public app.cache.PageCache e = new app.cache.PageCache(120);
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
        // Scans the raw bytes for /Type followed by optional spaces and /Page but not /Pages, so
        // "/Type /Page" counts one and "/Type /Pages" none; the library asks its native renderer
        // for the count instead.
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
        // Only keeps the bytes and redraws; unlike the library, no page is ever rendered.
        invalidate();
    }

    /** Called by the decoding task when the document cannot be read. */
    public void loadError(Throwable error) {
        recycle();
        this.loadError = error;
        invalidate();
    }

    /**
     * Unlike the library, h0, the listeners and the part cache e keep their values here.
     */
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

    // Settings the configurator copies into the view before a load (AbhaCardActivity.renderPdf).
    /** The gesture handler: swipe flag and double-tap detector. */
    public final DragPinchManager g = new DragPinchManager(this);
    /** Annotation rendering and antialiasing. */
    public boolean c0, d0 = true;
    /** The draw, draw-all, page-change, page-scroll, render, tap and page-error listeners. */
    public final Object[] listeners = new Object[7];
    /** The page shown first, the page spacing, the colour of unreadable pages, the scroll handle. */
    public int defaultPage, spacing, invalidPageColor = android.graphics.Color.WHITE; public Object scrollHandle;
    /** recycle() under its shrunk name. */
    public void u() { recycle(); }
    /** Clear the draw, draw-all, page-change, page-scroll, render, tap and page-error listeners. */
    public static void a(PDFView v) { v.listeners[0] = null; }
    public static void e(PDFView v) { v.listeners[1] = null; }
    public static void f(PDFView v) { v.listeners[2] = null; }
    public static void g(PDFView v) { v.listeners[3] = null; }
    public static void h(PDFView v) { v.listeners[4] = null; }
    public static void i(PDFView v) { v.listeners[5] = null; }
    public static void j(PDFView v) { v.listeners[6] = null; }
    /** setDefaultPage, setScrollHandle(null), setSpacing(0), setInvalidPageColor(white). */
    public static void l(PDFView v, int page) { v.defaultPage = page; }
    public static void m(PDFView v) { v.scrollHandle = null; }
    public static void b(PDFView v) { v.spacing = 0; }
    public static void d(PDFView v) { v.invalidPageColor = android.graphics.Color.WHITE; }
}
