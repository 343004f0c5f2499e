/*
 * A base for drawables whose running flag subclasses read while drawing. setRunning only stores
 * the flag and does not invalidate.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable that animates while running; each draw advances the animation.
 */
public abstract class AnimatedDrawable extends Drawable {
    public boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }
}
