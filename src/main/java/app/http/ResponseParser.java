/*
 * One parse call per load. The Uri comes along with the stream, and read failures surface as
 * IOException.
 */
package app.http;

import android.net.Uri;
import java.io.IOException;

/**
 * Parses the body loaded from a Uri into the object it describes.
 */
public interface ResponseParser {
    Object parse(Uri uri, DataStream stream) throws IOException;
}
