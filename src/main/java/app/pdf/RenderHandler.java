/*
 * Keeps a final reference to the PDFView it serves; the constructor only stores it.
 */
package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Renders pages for a PDF view off the UI thread and posts the results back to it.
 */
public class RenderHandler {
    public final PDFView pdfView;

    public RenderHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
