// Stand-in for an R8-renamed player library class (zf.g_2), a Smooth Streaming manifest parser:
// reads the manifest's root element only and returns its attributes, keyed by name.
package zf;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class g_2 {
    /** The manifest's own Uri, against which its relative URLs resolve. */
    public final String baseUri;

    public g_2(String baseUri) {
        this.baseUri = baseUri;
    }

    /** The root element's attributes; a document without a root element is an error. */
    public Object e(XmlPullParser parser) throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.START_TAG) {
            if (eventType == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Manifest has no root element", parser, null);
            }
            eventType = parser.next();
        }
        Map<String, String> attributes = new LinkedHashMap<>();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return attributes;
    }
}
