// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), which is not on the class path.
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * An animated GIF drawable. h holds the animation listeners told when a loop completes. This
 * stand-in decodes no frames and draws nothing.
 */
public class c_2 extends Drawable {
    public final ConcurrentLinkedQueue h = new ConcurrentLinkedQueue();

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Always TRANSPARENT, unlike GifDrawable, which reports TRANSLUCENT or OPAQUE.
        return PixelFormat.TRANSPARENT;
    }
}
