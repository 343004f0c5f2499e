/*
 * Streams AppCompat's private locale record file as XML until the first locales element and
 * returns its application_locales attribute. Any failure, from a missing file to malformed XML,
 * yields an empty string, so callers cannot tell "nothing stored" from "unreadable".
 */
package app.callback;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

/**
 * Reads the app language that AppCompat stored for the app (its locales record file).
 */
public final class LocaleUtils {
    public static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private LocaleUtils() {
    }

    /** The stored language tags, or "" when nothing is stored. */
    public static String getAppLanguageTag(Context context) {
        String tags = "";
        // try-with-resources closes the stream on every path, including the break and the caught
        // exceptions.
        try (FileInputStream in = context.openFileInput(RECORD_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // Only the first locales element counts. The loop stops there whether or not the
                // attribute is present, so an element without it leaves the empty default.
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "application_locales");
                    if (value != null) {
                        tags = value;
                    }
                    break;
                }
            }
        } catch (Exception ignored) {
            // No record file, or an unreadable one: nothing is stored.
        }
        return tags;
    }
}
