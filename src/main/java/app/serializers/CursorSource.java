/*
 * Base for JSON codecs on a streaming parser: subclasses supply deserialize and the
 * generator-based serialize, and the static helpers check or skip the current token. On success
 * each helper leaves the parser one token further, except readString, which does not move it.
 */
package app.serializers;

import java.io.StringWriter;

import jsoncore.JsonGenerator;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;
import jsoncore.JsonToken;

/**
 * Turns one kind of value into JSON and back. deserialize starts on the value's first token and
 * leaves the parser on the token after the value.
 */
public abstract class CursorSource {
    public abstract Object deserialize(JsonParser jsonParser) throws JsonParseException;

    public abstract void serialize(Object o, JsonGenerator jsonGenerator);

    /**
     * The value as JSON text, on one line or, when pretty, indented over several.
     */
    public String serialize(Object value, boolean pretty) {
        StringWriter out = new StringWriter();
        // The generator writes into the StringWriter and must be flushed before toString, or
        // buffered output would be missing from the result.
        JsonGenerator generator = SerializationSettings.defaultMapper.createGenerator(out);
        if (pretty) {
            generator.usePrettyPrinter();
        }
        serialize(value, generator);
        generator.flush();
        return out.toString();
    }

    /**
     * The current string value; the parser does not move.
     */
    public static String readString(JsonParser jsonParser) throws JsonParseException {
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_STRING) {
            throw new JsonParseException(jsonParser, "expected string value, but was " + jsonParser.getCurrentToken());
        }
        return jsonParser.getText();
    }

    /**
     * Skips the current value, a whole object or array included, and moves past it.
     */
    public static void skipValue(JsonParser jsonParser) throws JsonParseException {
        JsonToken token = jsonParser.getCurrentToken();
        // A field name or closing token is not a value, so skipping it would lose the parser's
        // place; null means there is no current token yet.
        if (token == null || token == JsonToken.FIELD_NAME || token.isStructEnd()) {
            throw new JsonParseException(jsonParser, "Can't skip token: " + token);
        }
        // skipChildren jumps to the matching end of an object or array and does nothing on a
        // scalar; nextToken then steps past it, so for {"a":1} the parser lands on whatever
        // follows the closing brace.
        jsonParser.skipChildren();
        jsonParser.nextToken();
    }

    public static void expectStartObject(JsonParser jsonParser) throws JsonParseException {
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            throw new JsonParseException(jsonParser, "expected object value.");
        }
        // Afterwards the parser is on the first field name, or on END_OBJECT for an empty object.
        jsonParser.nextToken();
    }

    public static void expectEndObject(JsonParser jsonParser) throws JsonParseException {
        if (jsonParser.getCurrentToken() != JsonToken.END_OBJECT) {
            throw new JsonParseException(jsonParser, "expected end of object value.");
        }
        // Moving past the closing brace leaves the caller on the token after the object, as
        // deserialize's contract requires.
        jsonParser.nextToken();
    }
}
