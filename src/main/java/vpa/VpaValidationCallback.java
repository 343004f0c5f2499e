package vpa;

/**
 * The source a scanned barcode result is read through; the scan result dispatcher hands it on with
 * the result.
 */
public final class VpaValidationCallback {
}
