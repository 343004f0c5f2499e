/*
 * Releases the background timer module's wake lock when the React host is destroyed, leaving
 * resume and pause as no-ops.
 */
package timer;

import android.os.PowerManager;

import com.facebook.react.bridge.LifecycleEventListener;
import com.ocetnik.timer.BackgroundTimerModule;

public final class BackgroundTimerLifecycleListener implements LifecycleEventListener {

    public final BackgroundTimerModule timerModule;

    public BackgroundTimerLifecycleListener(BackgroundTimerModule timerModule) {
        this.timerModule = timerModule;
    }

    @Override
    public final void onHostDestroy() {
        PowerManager.WakeLock wakeLock = this.timerModule.wakeLock;
        // Checked first so that release is only called on a lock still held.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public final void onHostResume() {
    }

    @Override
    public final void onHostPause() {
    }
}
