/*
 * Adds a null check in front of both entry points, the general deserialize/serialize pair and the
 * NonNull variants, so a null is handled whichever one the caller uses. Reading works only on a
 * JsonReaderImpl, because the current token is read from that class directly.
 */
package app.serializers;

import jsoncore.JsonGenerator;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;
import jsoncore.JsonToken;

import jsonimpl.JsonReaderImpl;

import allocation.model.AllocatedSerializer;

/**
 * Wraps AllocatedSerializer so that JSON null maps to Java null in both directions. Every other value
 * goes to the delegate.
 */
public final class NullableSerializer extends NonNullSerializer {
    /**
     * Always AllocatedSerializer.INSTANCE; it is set once in the constructor.
     */
    public final NonNullSerializer delegate;

    public NullableSerializer() {
        super();
        this.delegate = AllocatedSerializer.INSTANCE;
    }

    @Override
    public final Object deserialize(final JsonParser jsonParser) throws JsonParseException {
        // A parser that is not a JsonReaderImpl fails this cast. The null token is consumed so the
        // parser ends up past it.
        if (((JsonReaderImpl) jsonParser).currentToken == JsonToken.VALUE_NULL) {
            jsonParser.nextToken();
            return null;
        }
        return this.delegate.deserialize(jsonParser);
    }

    @Override
    public final void serialize(final Object o, final JsonGenerator jsonGenerator) {
        if (o == null) {
            jsonGenerator.writeNull();
        }
        else {
            this.delegate.serialize(o, jsonGenerator);
        }
    }

    @Override
    public final Object deserializeNonNull(final JsonParser jsonParser) throws JsonParseException {
        if (((JsonReaderImpl) jsonParser).currentToken == JsonToken.VALUE_NULL) {
            jsonParser.nextToken();
            return null;
        }
        // This goes to the delegate's non-null path, bypassing its general deserialize.
        return this.delegate.deserializeNonNull(jsonParser);
    }

    @Override
    public final void serializeNonNull(final Object o, final JsonGenerator jsonGenerator) {
        // This mirrors serialize, so a null written through either entry point comes out as JSON
        // null.
        if (o == null) {
            jsonGenerator.writeNull();
        }
        else {
            this.delegate.serializeNonNull(o, jsonGenerator);
        }
    }
}
