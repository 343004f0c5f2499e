/*
 * Two callbacks the helper invokes on the view: one draws its content on a canvas, the other
 * reports whether it is opaque.
 */
package circularreveal;

import android.graphics.Canvas;

/**
 * A view drawn through a CircularRevealHelper: the helper calls back into the view's own drawing
 * and opacity (Material's CircularRevealHelper.Delegate).
 */
public interface RevealTarget {
    void actualDraw(Canvas canvas);

    boolean actualIsOpaque();
}
