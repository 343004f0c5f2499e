/*
 * Counts holds on one partial wake lock. The system lock is taken on the first hold and let go on
 * the last, and the count and system calls are guarded by lock.
 */
package wakelock;

import android.content.Context;
import android.os.PowerManager;

/**
 * A counted wake lock with a timeout: DeferredTask case 19 force-releases it when the timeout
 * runs while it is still held.
 */
public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public int count;
    private final PowerManager.WakeLock wakeLock;

    public TimedWakeLock(Context context, String tag) {
        this.tag = tag;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // The counting is done by count, not the system, so the system lock is acquired once and
        // released once, however many holds there are.
        this.wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    public void acquire() {
        synchronized (lock) {
            // Only the step from zero holds reaches the system. For example, three acquire calls
            // give count 3 and one system acquire.
            if (count == 0) {
                wakeLock.acquire();
            }
            count++;
        }
    }

    /** Drops one hold. */
    public void release() {
        releaseOnce();
    }

    /** Drops one hold; the system lock goes when the last one does. */
    public void releaseOnce() {
        synchronized (lock) {
            // A release with no holds changes nothing, so count never goes below zero.
            if (count > 0) {
                count--;
                if (count == 0) {
                    releaseUnderlying();
                }
            }
        }
    }

    private void releaseUnderlying() {
        // Releases the system lock only while the system still reports it held.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
