/*
 * Reads and writes a JSON boolean through one shared instance. deserialize takes the current
 * boolean token and then advances the parser past it; serialize casts the value to Boolean.
 */
package app.serializers;

import jsoncore.JsonGenerator;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;

public final class BooleanSerializer extends CursorSource {
    public static final BooleanSerializer INSTANCE;

    static {
        INSTANCE = new BooleanSerializer();
    }

    @Override
    public final Object deserialize(final JsonParser jsonParser) throws JsonParseException {
        final Boolean booleanValue = jsonParser.getBooleanValue();
        // Advancing here leaves the parser on the token after the value.
        jsonParser.nextToken();
        return booleanValue;
    }

    @Override
    public final void serialize(final Object o, final JsonGenerator jsonGenerator) {
        jsonGenerator.writeBoolean((Boolean)o);
    }
}
