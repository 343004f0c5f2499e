/*
 * Resolves the framework class and its two stop methods once, when the class initializes. Each
 * field is null if its lookup throws, so callers must null-check before invoking. The order of the
 * static fields matters: method reads activityThreadClass, which must already be set by then.
 */
package app.callback;

import java.lang.reflect.Method;

/**
 * The ActivityThread methods that stop an activity, found by reflection (null when absent):
 * performStopActivity(IBinder, boolean, String) and the older performStopActivity(IBinder, boolean).
 */
public final class ReflectionHelper {
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Method stopActivityWithReason = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method stopActivity = method("performStopActivity", android.os.IBinder.class, boolean.class);

    private ReflectionHelper() {
    }

    /**
     * Catching Throwable turns even linkage errors into null.
     */
    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... params) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method m = activityThreadClass.getDeclaredMethod(name, params);
            // setAccessible allows the call even when the method is not public; if it throws, the
            // field ends up null.
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
