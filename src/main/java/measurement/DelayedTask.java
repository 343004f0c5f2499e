/*
 * Schedules and cancels one Runnable on one Handler and records when it was last scheduled.
 */
package measurement;

import android.os.Handler;

/**
 * Work scheduled to run after a delay on a handler; cancel removes it if it has not run yet.
 */
public final class DelayedTask {
    public final Handler handler;
    public final Runnable work;
    public long scheduledAt;

    public DelayedTask(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    public void schedule(long delayMillis) {
        // Cancelling first removes any earlier post, so calling schedule(500) twice leaves one
        // pending run.
        cancel();
        scheduledAt = System.currentTimeMillis();
        handler.postDelayed(work, delayMillis);
    }

    public void cancel() {
        // scheduledAt is 0 after a cancel or before any schedule.
        scheduledAt = 0;
        handler.removeCallbacks(work);
    }
}
