/*
 * warn formats name into the given format, so that format takes one argument. debug calls
 * Log.isLoggable for the class's simple name first, so its String.format runs only when DEBUG is
 * enabled for that tag.
 */
package app.log;

import android.util.Log;

/**
 * Log lines tagged with the class they come from; format arguments follow String.format.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String name, Class<?> source, String format) {
        Log.w(source.getSimpleName(), String.format(format, name));
    }

    public static void debug(Class<?> source, String format, Object... args) {
        if (Log.isLoggable(source.getSimpleName(), Log.DEBUG)) {
            Log.d(source.getSimpleName(), String.format(format, args));
        }
    }
}
