/*
 * An AsyncTask that checks, off the main thread, that the source's target is a byte array starting
 * with the PDF header. Back on the main thread it hands either the bytes with firstPage or the
 * error to pdfView. The public fields must be set before execute. doInBackground stores accepted
 * bytes in document, which onPostExecute then reads.
 */
package pdfloading;

import android.os.AsyncTask;

import app.common2.ScannerCallbacks;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;

/**
 * Reads the document of source in the background and hands it to pdfView: loadComplete from
 * firstPage, or loadError. A cancelled task reports nothing.
 */
public final class PdfDecodeTask extends AsyncTask<Void, Void, Throwable> {
    public ScannerCallbacks source;
    public int firstPage;
    public boolean cancelled;
    public PDFView pdfView;
    public String password;
    public Object renderer;
    private byte[] document;

    @Override
    protected Throwable doInBackground(Void... params) {
        // The source holds the document bytes as its target.
        Object bytes = source == null ? null : source.target;
        // instanceof is false for null, so a missing source or target also ends here.
        if (!(bytes instanceof byte[])) {
            return new IOException("No PDF document to load.");
        }
        byte[] data = (byte[]) bytes;
        // The first five bytes must spell "%PDF-". Arrays shorter than five fail the length test
        // before any index is read.
        if (data.length < 5 || data[0] != '%' || data[1] != 'P' || data[2] != 'D' || data[3] != 'F' || data[4] != '-') {
            return new IOException("File not in PDF format or corrupted.");
        }
        // onPostExecute receives only the error, so the bytes travel through this field, and a
        // null return means success.
        document = data;
        return null;
    }

    @Override
    protected void onPostExecute(Throwable error) {
        // After cancel(), AsyncTask runs onCancelled instead of this method. Because the flag is
        // public, a caller can also set it to suppress the result.
        if (cancelled) {
            return;
        }
        if (error != null) {
            pdfView.loadError(error);
        } else {
            pdfView.loadComplete(document, firstPage);
        }
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
    }
}
