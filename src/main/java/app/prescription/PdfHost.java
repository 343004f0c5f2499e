/*
 * One-method interface: the PDF arrives as base64 text, so implementers decode it before showing
 * it.
 */
package app.prescription;

/**
 * A screen that can show a report PDF that arrived as base64 text.
 */
public interface PdfHost {
    void showPdf(String base64Pdf, String reportType);
}
