/*
 * Two static steps work on a manager: createReactContext builds a context and runs the bundle on
 * the given executor, and setupReactContext later installs a context as the current one. The state
 * fields are volatile, so threads that read them without a lock see the latest values.
 * setupReactContext changes currentContext and creatingContext together under the manager's own
 * monitor.
 */
package app.react;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import android.content.Context;

/**
 * Makes and sets up the React context of the app. destroying is true (and is the lock waited on)
 * while the previous context is being torn down; creatingContext while a new one is being made;
 * pendingParams holds the executor and bundle asked for meanwhile.
 */
public class InstanceManager {
    public final Context applicationContext;
    public final JSExceptionHandler exceptionHandler;
    public volatile Boolean destroying = Boolean.FALSE;
    public volatile boolean creatingContext;
    public volatile Object pendingParams;
    public volatile ReactContext currentContext;

    public InstanceManager(Context applicationContext, JSExceptionHandler exceptionHandler) {
        this.applicationContext = applicationContext;
        this.exceptionHandler = exceptionHandler;
    }

    /** Makes the context and loads the bundle on the executor. */
    public static ReactContext createReactContext(InstanceManager manager, JavaScriptExecutor executor, JSBundleLoader bundleLoader) {
        ReactContext context = new ReactContext(manager.applicationContext);
        // The script is loaded after the context exists, but nothing here stores the context; it
        // becomes current only through setupReactContext.
        bundleLoader.loadScript(executor);
        return context;
    }

    /** Makes the new context the current one. */
    public static void setupReactContext(InstanceManager manager, ReactApplicationContext context) {
        synchronized (manager) {
            manager.currentContext = context;
            manager.creatingContext = false;
        }
    }
}
