// Stand-in for ExoPlayer's RtspHeaders (ExoPlayer is not served; shrunk wf.s_2): the headers of an
// RTSP message, each name with its values in the order added.
package wf;

import com.google.common.collect.ImmutableListMultimap;

public class s_2 {
    /** The header names of RTSP (RFC 2326) in their standard spelling. */
    private static final String[] STANDARD_NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    public final ImmutableListMultimap<String, String> namesAndValues;

    /** The headers added to builder so far; builder.a must hold the headers' multimap builder. */
    @SuppressWarnings("unchecked")
    public s_2(b9.b_2 builder) {
        this.namesAndValues = ((ImmutableListMultimap.Builder<String, String>) builder.a).build();
    }

    /** A standard header name in its standard spelling, matched ignoring case; others as given. */
    public static String b(String name) {
        for (String standardName : STANDARD_NAMES) {
            if (standardName.equalsIgnoreCase(name)) {
                return standardName;
            }
        }
        return name;
    }
}
