/*
 * Reads and writes JSON strings through one shared instance. deserialize reads the value with
 * CursorSource.readString and then advances the parser past it.
 */
package app.serializers;

import jsoncore.JsonGenerator;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;

public final class StringSerializer extends CursorSource {
    public static final StringSerializer INSTANCE;

    static {
        INSTANCE = new StringSerializer();
    }

    @Override
    public final Object deserialize(final JsonParser jsonParser) throws JsonParseException {
        final String value = CursorSource.readString(jsonParser);
        // The advance happens after reading, so the string is taken from the current token before
        // the parser moves.
        jsonParser.nextToken();
        return value;
    }

    @Override
    public final void serialize(final Object o, final JsonGenerator jsonGenerator) {
        jsonGenerator.writeString((String)o);
    }
}
