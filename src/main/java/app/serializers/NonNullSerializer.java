/*
 * Base serializer whose general deserialize and serialize methods pass straight to abstract
 * non-null variants. Subclasses implement only those variants, and a subclass can override the
 * general methods to add handling around them.
 */
package app.serializers;

import jsoncore.JsonGenerator;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;

public abstract class NonNullSerializer extends TagDeserializerBase {
    @Override
    public Object deserialize(final JsonParser jsonParser) throws JsonParseException {
        return this.deserializeNonNull(jsonParser);
    }

    /**
     * Called for every deserialize unless a subclass overrides deserialize.
     */
    public abstract Object deserializeNonNull(final JsonParser jsonParser) throws JsonParseException;

    @Override
    public void serialize(final Object o, final JsonGenerator jsonGenerator) {
        this.serializeNonNull(o, jsonGenerator);
    }

    public abstract void serializeNonNull(final Object o, final JsonGenerator jsonGenerator);
}
