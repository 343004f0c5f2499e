// Stand-in for React Native's ReactApplicationContext (React Native is not served). This build
// has no JS runtime, so there is never an active catalyst instance and no JS module to reach.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context base) {
        super(base);
    }

    public boolean hasActiveCatalystInstance() {
        return false;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        throw new IllegalStateException("No JS runtime: cannot reach " + jsInterface.getName());
    }

    /** Sends an event to JS listeners; with no JS runtime there is no listener and it is dropped. */
    public void emitDeviceEvent(String eventName, Object data) {
        if (hasActiveCatalystInstance()) {
            getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, data);
        }
    }
}
