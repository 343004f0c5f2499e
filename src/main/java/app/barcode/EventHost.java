/*
 * Holds what a barcode capture screen needs: the scanner view, a beep manager made for its
 * activity, and a Handler on the main looper, so work posted from other threads runs on the UI
 * thread. returnResult ends the flow by packing the scan into CaptureManager's result Intent and
 * finishing the activity.
 */
package app.barcode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * A scan screen's state, as zxing-android-embedded's CaptureManager keeps it: the scanner view,
 * the beep, and the main-thread handler that returns the result to the screen's caller.
 */
public class EventHost {
    public final Activity activity;
    public final DecoratedBarcodeView barcodeView;
    public final BeepManager beepManager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public EventHost(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
        this.beepManager = new BeepManager(activity);
    }

    /** Finishes the screen with the scan as its result (the zxing "SCAN_RESULT" extras). */
    public void returnResult(BarcodeResult result) {
        // The null second argument puts no barcode image path into the result Intent.
        activity.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(result, null));
        activity.finish();
    }
}
