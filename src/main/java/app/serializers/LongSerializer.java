/*
 * Reads and writes a JSON long through one shared instance. deserialize reads the current number
 * as a Long and then advances past it.
 */
package app.serializers;

import jsoncore.JsonGenerator;
import jsoncore.JsonParser;

public final class LongSerializer extends CursorSource {
    public static final LongSerializer INSTANCE;

    static {
        INSTANCE = new LongSerializer();
    }

    @Override
    public final Object deserialize(final JsonParser jsonParser) {
        final Long longValue = jsonParser.getLongValue();
        jsonParser.nextToken();
        return longValue;
    }

    @Override
    public final void serialize(final Object o, final JsonGenerator jsonGenerator) {
        // The cast needs a Long; any other object type throws ClassCastException.
        jsonGenerator.writeNumber((Long)o);
    }
}
