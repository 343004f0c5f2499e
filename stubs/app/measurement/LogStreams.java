// Stands in for Google Play services' measurement logger (not served here): one stream for each
// level, errors and warnings split by where they come from.
package app.measurement;

import android.util.Log;

public final class LogStreams {
    private static final String TAG = "Measurement";
    public final LogWriter error = new LogWriter(Log.ERROR, TAG);
    public final LogWriter serviceError = new LogWriter(Log.ERROR, TAG + "Service");
    public final LogWriter internalError = new LogWriter(Log.ERROR, TAG + "Internal");
    public final LogWriter warning = new LogWriter(Log.WARN, TAG);
    public final LogWriter serviceWarning = new LogWriter(Log.WARN, TAG + "Service");
    public final LogWriter internalWarning = new LogWriter(Log.WARN, TAG + "Internal");
    public final LogWriter info = new LogWriter(Log.INFO, TAG);
    public final LogWriter debug = new LogWriter(Log.DEBUG, TAG);
    public final LogWriter verbose = new LogWriter(Log.VERBOSE, TAG);
}
