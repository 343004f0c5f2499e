// Stand-in for ML Kit's code scanner delegate activity (ML Kit is not served): the transparent
// activity that starts the Play services barcode scanner and hands its result back.
package com.google.mlkit.vision.codescanner.internal;

import android.app.Activity;

/**
 * Empty: launches no scanner.
 */
public class GmsBarcodeScanningDelegateActivity extends Activity {
}
