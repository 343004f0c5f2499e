/*
 * Builds HTTP byte-range request headers and parses the total length out of Content-Range response
 * headers.
 */
package app.http;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RangeHeaders {
    public static final Pattern RANGE_PATTERN = Pattern.compile("bytes (\\d+)-(\\d+)/(?:\\d+|\\*)");
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("bytes (?:(?:\\d+-\\d+)|\\*)/(\\d+)");

    public static String buildRangeHeader(long position, long length) {
        // Position 0 with an unknown length (-1) asks for the whole resource, so no header is
        // produced.
        if (position == 0 && length == -1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("bytes=");
        sb.append(position);
        sb.append("-");
        if (length != -1) {
            // The end is inclusive: position 100 with length 50 gives bytes=100-149. With length
            // -1 the range stays open, as in bytes=100-.
            sb.append(position + length - 1);
        }
        return sb.toString();
    }

    /**
     * Returns -1 for a null, empty or non-matching header. For example, bytes 0-99/1000 gives
     * 1000, while an unknown total written as * fails the match. A total too large for a long
     * makes Long.parseLong throw.
     */
    public static long parseTotalLength(String contentRangeHeader) {
        if (TextUtils.isEmpty(contentRangeHeader)) {
            return -1L;
        }
        Matcher matcher = CONTENT_RANGE_PATTERN.matcher(contentRangeHeader);
        return matcher.matches() ? Long.parseLong(matcher.group(1)) : -1L;
    }
}
