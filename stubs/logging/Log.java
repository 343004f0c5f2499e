// Stand-in for the Giphy SDK's debug log (the Giphy SDK is not served; the app's code names it
// logging.Log): writes to the Android log.
package logging;

public final class Log {
    public static final Log instance = new Log();

    private Log() {
    }

    /** Logs message, formatted with args when there are any, at debug level. */
    public void debug(String message, Object... args) {
        android.util.Log.d("Giphy", args.length == 0 ? message : String.format(message, args));
    }
}
