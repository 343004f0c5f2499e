package jsoncore;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import jsonimpl.JsonReaderImpl;

/**
 * Makes the JSON readers and writers: readers over UTF-8 byte streams, writers over character
 * streams.
 */
public final class JsonMapper {
    public JsonParser createReader(InputStream in) {
        return new JsonReaderImpl(new InputStreamReader(in, StandardCharsets.UTF_8), in);
    }

    public JsonGenerator createGenerator(Writer out) {
        return new JsonGenerator(out);
    }
}
