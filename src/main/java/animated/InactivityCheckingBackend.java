/*
 * Keeps at most one pending inactivity check at a time for an animation backend. onFrameDrawn
 * stamps the clock and then calls scheduleInactivityCheck, which posts the shared DeferredTask on
 * the executor only while checkScheduled is false. Many frames between checks therefore cost a
 * single scheduled task. Both methods synchronize on this object, so two threads cannot interleave
 * the test and the set of the flag.
 */
package animated;

import app.tasks.DeferredTask;
import app.time.MillisClock;

import inactivity.InactivityListener;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Watches an animation's drawing: each drawn frame records lastDrawTime and schedules a check
 * (DeferredTask case 1) after checkDelayMillis; a check that finds no frame drawn for longer than
 * inactivityThreshold tells inactivityListener, otherwise it schedules the next check.
 */
public class InactivityCheckingBackend {
    public final MillisClock clock;
    public final ScheduledExecutorService executor;
    public final long inactivityThreshold;
    public final long checkDelayMillis;
    public InactivityListener inactivityListener;
    public boolean checkScheduled;
    public long lastDrawTime;
    private final DeferredTask checkTask = new DeferredTask(this, 1);

    public InactivityCheckingBackend(MillisClock clock, ScheduledExecutorService executor,
            InactivityListener inactivityListener, long inactivityThreshold, long checkDelayMillis) {
        this.clock = clock;
        this.executor = executor;
        this.inactivityListener = inactivityListener;
        this.inactivityThreshold = inactivityThreshold;
        this.checkDelayMillis = checkDelayMillis;
    }

    /** Records a drawn frame. */
    public synchronized void onFrameDrawn() {
        // The time is recorded before scheduling, so any check that runs sees this frame's time.
        lastDrawTime = clock.now();
        scheduleInactivityCheck();
    }

    public synchronized void scheduleInactivityCheck() {
        // Example: with checkDelayMillis 1000, frames at 0, 16 and 32 ms give a single check at
        // about 1000 ms, because the later calls find checkScheduled already true and return.
        if (!checkScheduled) {
            checkScheduled = true;
            executor.schedule(checkTask, checkDelayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
