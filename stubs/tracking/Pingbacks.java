// Stand-in for the Giphy SDK's GiphyPingbacks (the Giphy SDK is not served; the app's code names it
// tracking.Pingbacks): the analytics settings shared by the pingback queue.
package tracking;

import java.util.HashMap;
import java.util.UUID;

public final class Pingbacks {
    public static LogLevel logLevel = LogLevel.NONE;
    /** Headers added to every pingback request. */
    public static HashMap additionalHeaders = new HashMap();
    private static final Pingbacks INSTANCE = new Pingbacks();

    public final SessionInfo sessionInfo = new SessionInfo();

    public static Pingbacks getInstance() {
        return INSTANCE;
    }

    /** The id that ties this app run's pingbacks together. */
    public static final class SessionInfo {
        public Object pingbackId = UUID.randomUUID().toString();
    }
}
