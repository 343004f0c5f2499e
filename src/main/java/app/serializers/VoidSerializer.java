/*
 * Handles a value with no content. deserialize skips whatever value the parser is on and returns
 * null; serialize always writes JSON null, whatever it is given.
 */
package app.serializers;

import jsoncore.JsonGenerator;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;

public final class VoidSerializer extends CursorSource {
    public static final VoidSerializer INSTANCE;

    static {
        INSTANCE = new VoidSerializer();
    }

    @Override
    public final Object deserialize(final JsonParser jsonParser) throws JsonParseException {
        // Skipping keeps the parser in step even when the incoming value is an object or array.
        CursorSource.skipValue(jsonParser);
        return null;
    }

    @Override
    public final void serialize(final Object o, final JsonGenerator jsonGenerator) {
        jsonGenerator.writeNull();
    }
}
