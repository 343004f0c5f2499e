/*
 * Stores the application context of the first non-null context passed; every later call leaves it
 * unchanged.
 */
package app.support;

import android.content.Context;

/**
 * Keeps the application context the first time any caller passes one.
 */
public final class Initializer {
    public static Context appContext;

    private Initializer() {
    }

    /**
     * synchronized, so two threads calling at once cannot both see appContext as null and store
     * different contexts.
     */
    public static synchronized void ensureInitialized(Context context) {
        if (appContext == null && context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }
}
