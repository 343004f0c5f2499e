// Stand-in for Fresco's AnimatedDrawable2 (module animated-drawable, not on the class path): a
// drawable that plays an animation backend's frames by their durations.
package app.anim.frame;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import app.anim.backend.AnimationBackend;

import drawables.ScheduledDrawable;

public class FrameDrawable extends ScheduledDrawable implements Animatable {
    public final AnimationBackend animationBackend;
    private boolean running;
    private long startTimeMs;

    public FrameDrawable(AnimationBackend animationBackend) {
        this.animationBackend = animationBackend;
    }

    @Override
    public void start() {
        if (!running && animationBackend.a() > 1) {
            running = true;
            startTimeMs = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(invalidateTask);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        int frameCount = animationBackend.a();
        if (frameCount <= 0) {
            return;
        }
        int frameNumber = 0;
        long delayMs = -1;
        if (running) {
            long loopDurationMs = 0;
            for (int i = 0; i < frameCount; i++) {
                loopDurationMs += animationBackend.g(i);
            }
            long elapsedMs = SystemClock.uptimeMillis() - startTimeMs;
            int loopCount = animationBackend.b();
            if (loopDurationMs > 0 && (loopCount == 0 || elapsedMs < loopDurationMs * loopCount)) {
                long timeInLoopMs = elapsedMs % loopDurationMs;
                while (frameNumber < frameCount - 1 && timeInLoopMs >= animationBackend.g(frameNumber)) {
                    timeInLoopMs -= animationBackend.g(frameNumber);
                    frameNumber++;
                }
                delayMs = Math.max(0, animationBackend.g(frameNumber) - timeInLoopMs);
            } else {
                // The last loop has ended: the last frame stays.
                frameNumber = frameCount - 1;
                running = false;
            }
        }
        animationBackend.drawFrame(this, canvas, frameNumber);
        if (delayMs >= 0) {
            scheduleInvalidate(delayMs);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        animationBackend.setBounds(bounds);
    }

    /**
     * Alpha is ignored in this stub, while AnimatedDrawable2 keeps it and passes it on to its
     * backend.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * The color filter is dropped in this stub; AnimatedDrawable2 keeps it and hands it to its
     * backend.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
