// Stand-in for the Giphy SDK's SessionsRequestData (the Giphy SDK is not served): the body that
// carries queued sessions to the pingback server.
package com.giphy.sdk.analytics.models;

import java.util.ArrayList;
import java.util.List;

public class SessionsRequestData {
    private final List<Session> sessions = new ArrayList<>();

    public SessionsRequestData(Session session) {
        sessions.add(session);
    }

    public List<Session> getSessions() {
        return sessions;
    }
}
