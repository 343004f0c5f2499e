// Stand-in for react-native-background-timer's BackgroundTimerModule (not served): it holds the
// partial wake lock its timers keep while they run, and the React context it reports to.
package com.ocetnik.timer;

import android.content.Context;
import android.os.PowerManager;

import com.facebook.react.bridge.ReactApplicationContext;

public final class BackgroundTimerModule {
    public final ReactApplicationContext reactContext;
    public final PowerManager.WakeLock wakeLock;

    public BackgroundTimerModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        PowerManager powerManager = (PowerManager) reactContext.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BackgroundTimer:wakelock");
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    /** Emits the named event to JavaScript, without data. */
    public void sendEvent(ReactApplicationContext context, String eventName) {
        context.getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, null);
    }
}
