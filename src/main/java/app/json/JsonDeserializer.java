/*
 * Base for hand-written JSON readers built on a streaming parser: subclasses implement read, and
 * the static helpers check the current token and advance the parser. The helpers turn the parser's
 * JsonParseException into JsonReadException, so callers handle one exception type. Each helper
 * leaves the parser on the token after what it consumed, which is the position the next helper
 * expects.
 */
package app.json;

import jsoncore.JsonLocation;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;
import jsoncore.JsonToken;

/**
 * Reads one kind of value from a JSON parser, reporting bad input as JsonReadException with the
 * place it was found. read starts on the value's first token and leaves the parser past the value.
 */
public abstract class JsonDeserializer {
    /** Reads a string value. */
    public static final CursorBase stringReader = new CursorBase(0);

    /** Reads a signed 64-bit number. */
    public static final CursorBase longReader = new CursorBase(3);

    public abstract Object read(JsonParser parser) throws JsonReadException;

    /**
     * Reads the value of the named field; a field that already had a value is a duplicate and
     * fails.
     */
    public final Object readField(JsonParser parser, String fieldName, Object existing) throws JsonReadException {
        // existing is the value already read for this field in the enclosing object, so any
        // non-null value means the key appeared twice. The error points at the current token.
        if (existing != null) {
            throw new JsonReadException("duplicate field \"" + fieldName + "\"", parser.getTokenLocation());
        }
        return read(parser);
    }

    /**
     * Checks that the parser is on the start of an object and moves past it; returns where the
     * object starts.
     */
    public static JsonLocation expectObjectStart(JsonParser parser) throws JsonReadException {
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            throw new JsonReadException("expecting the start of an object (\"{\")", parser.getTokenLocation());
        }
        // The location is taken before advancing, so it is that of the "{" and not of the first
        // field.
        JsonLocation start = parser.getTokenLocation();
        nextToken(parser);
        return start;
    }

    public static void expectObjectEnd(JsonParser parser) throws JsonReadException {
        if (parser.getCurrentToken() != JsonToken.END_OBJECT) {
            throw new JsonReadException("expecting the end of an object (\"}\")", parser.getTokenLocation());
        }
        nextToken(parser);
    }

    /**
     * Skips the current value, a whole object or array included.
     */
    public static void skipValue(JsonParser parser) throws JsonReadException {
        try {
            // skipChildren moves to the matching end token when the parser is on "{" or "[", and
            // does nothing on a scalar. The nextToken after it then steps past the value in both
            // cases.
            parser.skipChildren();
            parser.nextToken();
        } catch (JsonParseException e) {
            throw JsonReadException.fromParseError(e);
        }
    }

    /**
     * Reads a number that must not be negative, and moves past it.
     */
    public static long readLongValue(JsonParser parser) throws JsonReadException {
        try {
            long value = parser.getLongValue();
            // Zero passes. A value such as -1 fails with its location, and the parser stays on the
            // bad token because nextToken is reached only after the check.
            if (value < 0) {
                throw new JsonReadException("expecting a non-negative number, got: " + value, parser.getTokenLocation());
            }
            parser.nextToken();
            return value;
        } catch (JsonParseException e) {
            throw JsonReadException.fromParseError(e);
        }
    }

    public static JsonToken nextToken(JsonParser parser) throws JsonReadException {
        try {
            return parser.nextToken();
        } catch (JsonParseException e) {
            throw JsonReadException.fromParseError(e);
        }
    }
}
