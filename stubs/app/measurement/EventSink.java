// Stands in for a Google Play services measurement internal (not served here): receives a finished
// upload's app id, HTTP status, failure, reply body and headers.
package app.measurement;

import java.util.Map;

public interface EventSink {
    void receive(String appId, int status, Throwable error, byte[] body, Map headers);
}
