/*
 * Holds the drawing state for a circular reveal on a view that is also a RevealTarget: the view, a
 * transparent anti-aliased paint, and a RevealInfo and overlay drawable that start out null.
 */
package circularreveal;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class CircularRevealHelper {
    public final View view;
    public final RevealTarget target;
    public final Paint paint;

    public RevealInfo revealInfo;
    public Drawable overlayDrawable;

    public CircularRevealHelper(RevealTarget target) {
        this.target = target;
        view = ((View) target);
        // Without this, a view that draws nothing by default would skip its own draw pass.
        view.setWillNotDraw(false);
        Path circularRevealPath = new Path();
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.TRANSPARENT);
    }

}
