// Stand-in for org.jitsi.meet.sdk.JitsiMeetConferenceOptions of the Jitsi Meet SDK, which the
// registry does not serve: it only holds the options the app sets for a video call.
package org.jitsi.meet.sdk;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class JitsiMeetConferenceOptions {
    public final URL serverURL;
    public final String subject;
    public final String room;
    public final Map<String, Boolean> featureFlags;

    JitsiMeetConferenceOptions(Builder builder) {
        this.serverURL = builder.serverURL;
        this.subject = builder.subject;
        this.room = builder.room;
        this.featureFlags = new HashMap<>(builder.featureFlags);
    }

    public static class Builder {
        URL serverURL;
        String subject;
        String room;
        final Map<String, Boolean> featureFlags = new HashMap<>();

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.put(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
