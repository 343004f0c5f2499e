package vpa;

import com.google.android.gms.internal.mlkit_code_scanner.zzoz;

/**
 * The source a scanned barcode result is read through; the scan result dispatcher hands it on with
 * the result.
 */
public final class VpaValidationCallback {
    public final zzoz barcode;

    public VpaValidationCallback(zzoz barcode) {
        this.barcode = barcode;
    }
}
