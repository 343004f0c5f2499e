/*
 * Implementers see each event's three parts and can act before it is logged.
 */
package measurement;

import android.os.Bundle;

/** Receives analytics events (app id, event name and parameters) before they are logged. */
public interface EventInterceptor {
    void logEvent(String appId, String eventName, Bundle bundle);
}
