/*
 * Sits between the barcode view's decoder and a client callback, forwarding both kinds of event to
 * the client. The view and the listener are fixed at construction and are never swapped
 * afterwards.
 */
package app.bridge;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * The scanner callback of a DecoratedBarcodeView (kind 8, the view's own wrapping of a callback):
 * each read code goes to the listener, and the points where a code may be are drawn on the view
 * finder before the listener hears of them.
 */
public final class BarcodeCallbackBridge implements BarcodeCallback {
    public final int kind;
    public final DecoratedBarcodeView view;
    public final BarcodeCallback listener;

    public BarcodeCallbackBridge(int kind, DecoratedBarcodeView view, BarcodeCallback listener) {
        this.kind = kind;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // A read result passes straight through without touching the view.
        listener.barcodeResult(result);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // Points are drawn before the listener is called, so the listener sees a finder that
        // already shows them; an empty list draws nothing but is still forwarded.
        for (ResultPoint point : resultPoints) {
            view.getViewFinder().addPossibleResultPoint(point);
        }
        listener.possibleResultPoints(resultPoints);
    }
}
