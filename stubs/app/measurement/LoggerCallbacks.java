// Stands in for a Google Play services measurement internal (not served here): told of a finished
// upload: the app id, the HTTP status, the failure if any, the reply body and its headers.
package app.measurement;

import java.util.Map;

public interface LoggerCallbacks {
    void logEvent(String appId, int status, Throwable error, byte[] body, Map headers);
}
