// Stand-in for the GIPHY SDK's pooled analytics event (the GIPHY SDK is not served; the shrinker
// moved it to this package): one user action on a GIF, reused from a pool between sends.
package analytics;

import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.analytics.models.enums.EventType;

import java.util.HashMap;

public final class AnalyticsEvent {
    public String userId;
    public String category;
    public String currentValue;
    public String previousValue;
    public EventType eventType;
    public String currentData;
    public String currentDesc;
    public ActionType actionType;
    public HashMap<String, String> attributes;
    /** When the event was obtained, in milliseconds since the epoch. */
    public long timestamp;
    public String newValue;
    public int flag;
    public String metadata;
}
