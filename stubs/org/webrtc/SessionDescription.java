// Stand-in for WebRTC's SessionDescription (the WebRTC library is not served): an SDP text with its
// type.
package org.webrtc;

import java.util.Locale;

public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public enum Type {
        OFFER,
        PRANSWER,
        ANSWER,
        ROLLBACK;

        /** The lowercase SDP type name, such as "offer" or "answer". */
        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }
    }
}
