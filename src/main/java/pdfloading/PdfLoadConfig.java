/*
 * Holds the inputs of one PDF load. pdfView and source are fixed at construction, while the
 * handler d is a mutable field that is assigned afterwards and may stay null.
 */
package pdfloading;

import app.common2.ScannerCallbacks;
import app.response.ResponseHandler;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * What a PDF load needs: the view, the document source and the load-complete handler d.
 * DeferredTask case 14 starts the load from it.
 */
public class PdfLoadConfig {
    public final PDFView pdfView;
    public final ScannerCallbacks source;
    public ResponseHandler d;

    public PdfLoadConfig(PDFView pdfView, ScannerCallbacks source) {
        this.pdfView = pdfView;
        this.source = source;
    }
}
