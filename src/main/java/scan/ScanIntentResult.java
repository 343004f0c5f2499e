/*
 * An immutable value. The one-argument constructor builds the cancelled form with every scan field
 * null, and the seven-argument one fills the fields in their declared order. orientation is a
 * boxed Integer so it can be null, and rawBytes keeps the array it is given.
 */
package scan;

import android.content.Intent;

/**
 * What a barcode-scan activity returned (request code 49374): the decoded text and its format,
 * raw bytes, orientation, error-correction level and saved image path, with the intent they came
 * in. A cancelled scan has only the intent, so contents is null.
 */
public final class ScanIntentResult {
    public final String contents;
    public final String formatName;
    public final byte[] rawBytes;
    public final Integer orientation;
    public final String errorCorrectionLevel;
    public final String barcodeImagePath;
    public final Intent originalIntent;

    public ScanIntentResult(Intent originalIntent) {
        this(null, null, null, null, null, null, originalIntent);
    }

    public ScanIntentResult(String contents, String formatName, byte[] rawBytes, Integer orientation,
                            String errorCorrectionLevel, String barcodeImagePath, Intent originalIntent) {
        this.contents = contents;
        this.formatName = formatName;
        this.rawBytes = rawBytes;
        this.orientation = orientation;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.barcodeImagePath = barcodeImagePath;
        this.originalIntent = originalIntent;
    }
}
