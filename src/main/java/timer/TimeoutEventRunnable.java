/*
 * Runs when a background timeout fires and sends a "backgroundTimer.timeout" device event carrying
 * the timeout's id to JavaScript.
 */
package timer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ocetnik.timer.BackgroundTimerModule;

public final class TimeoutEventRunnable implements Runnable {

    public final BackgroundTimerModule timerModule;
    public final int timeoutId;

    public TimeoutEventRunnable(BackgroundTimerModule timerModule, int timeoutId) {
        super();
        this.timerModule = timerModule;
        this.timeoutId = timeoutId;
    }

    @Override
    public final void run() {
        BackgroundTimerModule module = this.timerModule;
        ReactApplicationContext context = module.getReactApplicationContext();
        // Emits only while a Catalyst instance is active; after the bridge is gone, the event is
        // dropped instead of being sent to a missing JS module.
        if (context.hasActiveCatalystInstance()) {
            module.getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("backgroundTimer.timeout", timeoutId);
        }
    }
}
