/*
 * Plain public settings that keep their Java defaults, false and 0, until the caller assigns them.
 * The constructor only passes the view and the source to PdfLoadConfig.
 */
package zc;

import app.common2.ScannerCallbacks;

import com.github.barteksc.pdfviewer.PDFView;

import pdfloading.PdfLoadConfig;

/**
 * The PDF view's configurator: settings the caller copies into the view before the load is
 * posted (b goes to the view's gesture manager, c picks the double-tap listener, e is passed to
 * the view, f is inverted for setSwipeVertical).
 */
public final class d_2 extends PdfLoadConfig {
    public boolean b;
    public boolean c;
    public int e;
    public boolean f;

    public d_2(PDFView pdfView, ScannerCallbacks source) {
        super(pdfView, source);
    }
}
