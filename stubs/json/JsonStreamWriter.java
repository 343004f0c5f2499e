// Stands in for Firebase encoders' JsonValueObjectEncoderContext (not served here): writes one value
// as JSON to out. Maps, collections, arrays, numbers, booleans and strings are written as JSON
// values (org.json's wrapping); any other object as its string.
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonStreamWriter {
    public final Writer out;
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonStreamWriter(Writer out, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Values are always written through org.json wrapping, and the encoder maps, fallbackEncoder
     * and ignoreNullValues are never read, whereas Firebase's encoder context looks up the
     * encoders registered for a value's class.
     */
    public JsonStreamWriter write(Object value) throws IOException {
        Object wrapped = JSONObject.wrap(value);
        if (wrapped == null) {
            wrapped = value == null ? JSONObject.NULL : String.valueOf(value);
        }
        if (wrapped instanceof JSONObject || wrapped instanceof JSONArray || wrapped == JSONObject.NULL) {
            out.write(wrapped.toString());
        } else if (wrapped instanceof String) {
            out.write(JSONObject.quote((String) wrapped));
        } else {
            out.write(String.valueOf(wrapped));
        }
        return this;
    }

    /** Ends the value; the writer is left open for the caller to flush. */
    public void finish() throws IOException {
    }
}
