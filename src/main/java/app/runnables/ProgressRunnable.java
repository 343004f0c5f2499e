/*
 * Carries a kind, an owner and a value to a handler. run() ignores kind: it always treats owner as
 * ScannerCallbacks whose target is an EventHost, and hands that host the value as a BarcodeResult.
 * Any other types throw ClassCastException.
 */
package app.runnables;

import com.journeyapps.barcodescanner.BarcodeResult;

import app.barcode.EventHost;
import app.common2.ScannerCallbacks;

/**
 * Work posted to a handler by a callback object (owner). Kind 4: a scan screen returns the scan
 * (value) to its caller.
 */
public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ProgressRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        ((EventHost) ((ScannerCallbacks) owner).target).returnResult((BarcodeResult) value);
    }
}
