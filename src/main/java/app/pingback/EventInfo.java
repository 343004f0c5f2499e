/*
 * Holds the fields of one analytics event as public mutable fields with no logic of its own, so
 * whoever builds an instance sets every value directly.
 */
package app.pingback;

import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.analytics.models.enums.EventType;

public final class EventInfo {
    public String userId;
    public String sessionId;
    public int count;
    public EventType eventType;
    public String target;
    public ActionType actionType;
    public String label;
    public String cid;
    public String endpoint;
    public long timestampMillis;
    public String searchTerm;
    public String mediaUrl;
    public String mediaId;
}
