// Stands in for a Google Play services measurement log stream (not served here): writes a message
// and up to three arguments to the Android log at one priority.
package app.measurement;

import android.util.Log;

public final class LogWriter {
    public final int priority;
    public final String tag;

    public LogWriter(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public void log(String message, Object a) {
        log(message + ": " + a);
    }

    public void log(String message, Object a, Object b) {
        log(message + ": " + a + ", " + b);
    }

    public void log(String message, Object a, Object b, Object c) {
        log(message + ": " + a + ", " + b + ", " + c);
    }
}
