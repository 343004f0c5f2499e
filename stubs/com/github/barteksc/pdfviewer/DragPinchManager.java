// Stand-in for the gesture handler of the barteksc android-pdf-viewer library (not served): it
// holds the swipe flag (e) and the double-tap detector (c) the configurator sets. The stand-in
// view draws no pages, so it zooms on no tap and consumes none.
package com.github.barteksc.pdfviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DragPinchManager implements GestureDetector.OnDoubleTapListener {
    /** Whether swiping between pages is enabled. */
    public boolean e = true;
    /** The detector the double-tap listener is attached to. */
    public final GestureDetector c;

    public DragPinchManager(PDFView pdfView) {
        // The detector gets a do-nothing listener, not this manager, unlike the library, which
        // passes itself and also adds a scale detector.
        this.c = new GestureDetector(pdfView.getContext(), new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }
}
