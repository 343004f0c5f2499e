// Stand-in for Fresco's AnimationBackend (module animated-drawable, not on the class path): draws
// the frames of an animation for an animated drawable.
package app.anim.backend;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Lacks the alpha, color filter and intrinsic size methods of Fresco's AnimationBackend.
 */
public interface AnimationBackend extends u8.c_2 {
    /** Draws frame frameNumber of parent on canvas; false when no frame could be drawn. */
    boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber);

    /** The bounds frames are drawn into. */
    void setBounds(Rect bounds);

    /** Drops any frames held. */
    void clear();
}
