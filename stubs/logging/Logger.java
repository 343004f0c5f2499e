// Stand-in for the Giphy SDK's logger (the Giphy SDK is not served; the app's code names it
// logging.Logger): writes to the Android log.
package logging;

public final class Logger {
    public static final Tree tree = new Tree();

    private Logger() {
    }

    public static final class Tree {
        /** Logs message, formatted with args when there are any, as an error. */
        public void error(String message, Object... args) {
            android.util.Log.e("Giphy", args.length == 0 ? message : String.format(message, args));
        }

        /** Logs message, formatted with args when there are any, for debugging. */
        public void d(String message, Object... args) {
            android.util.Log.d("Giphy", args.length == 0 ? message : String.format(message, args));
        }
    }
}
