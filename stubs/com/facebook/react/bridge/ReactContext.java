// Stand-in for React Native's ReactContext (React Native is not served): the context of a React
// instance. Without a React instance, an exception handed to its handler is rethrown.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    /**
     * The app holds no JavaScript runtime, so there is never an active React instance.
     */
    public boolean hasActiveReactInstance() {
        return false;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        throw new IllegalStateException("Tried to access a JS module before the React instance was fully set up");
    }

    /** Without a React instance there is no native-modules thread; the runnable runs on the caller's thread. */
    public void runOnNativeModulesQueueThread(Runnable runnable) {
        runnable.run();
    }

    public JSExceptionHandler getExceptionHandler() {
        return e -> {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        };
    }
}
