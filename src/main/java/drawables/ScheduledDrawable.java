/*
 * Keeps at most one delayed self-invalidation pending, through scheduleSelf.
 */
package drawables;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.tasks.DeferredTask;

/**
 * A drawable that invalidates itself later through invalidateTask (DeferredTask case 2, which
 * first unschedules the task so it does not fire again).
 */
public abstract class ScheduledDrawable extends Drawable {
    public final DeferredTask invalidateTask = new DeferredTask(this, 2);

    /** Redraws after delayMillis. */
    public void scheduleInvalidate(long delayMillis) {
        // Dropping the pending run first makes repeated calls move the redraw later instead of
        // queuing several; the times use the uptime clock, which stops in deep sleep.
        unscheduleSelf(invalidateTask);
        scheduleSelf(invalidateTask, SystemClock.uptimeMillis() + delayMillis);
    }
}
