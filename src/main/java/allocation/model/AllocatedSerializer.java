/*
 * Reads and writes Allocation as a JSON object holding a single long field "allocated".
 * deserializeFields walks the parser's field tokens, keeps the "allocated" value, skips the rest
 * and then builds the Allocation. deserializeNonNull calls it for a full object, while
 * serializeNonNull writes the object back out through LongSerializer.
 */
package allocation.model;

import com.horcrux.svg.h1_2;

import app.serializers.CursorSource;
import app.serializers.NonNullSerializer;
import app.serializers.TagDeserializerBase;
import app.serializers.LongSerializer;
import app.serializers.TypeGuardRegistry;

import jsoncore.JsonGenerator;
import jsoncore.JsonParseException;
import jsoncore.JsonParser;
import jsoncore.JsonToken;

import jsonimpl.JsonReaderImpl;

public final class AllocatedSerializer extends NonNullSerializer {
    public static final AllocatedSerializer INSTANCE = new AllocatedSerializer();

    /**
     * When collapsed is false, the parser must sit at an object start and the braces are consumed
     * here; otherwise the caller owns them. Any type tag is rejected, since Allocation has no
     * subtypes.
     */
    public static Allocation deserializeFields(JsonParser parser, boolean collapsed) throws JsonParseException {
        Long allocatedVal = null;
        String tag;
        if (!collapsed) {
            CursorSource.expectStartObject(parser);
            tag = TagDeserializerBase.readTaggedValue(parser);
        } else {
            tag = null;
        }
        if (tag != null) {
            throw new JsonParseException(parser, h1_2.j("No subtype found that matches tag: \"", tag, "\""));
        }

        // The cast means the parser must be a JsonReaderImpl. If "allocated" appears twice, the
        // later value overwrites the earlier one.
        while (((JsonReaderImpl) parser).currentToken == JsonToken.FIELD_NAME) {
            String str = parser.getCurrentName();
            parser.nextToken();
            if ("allocated".equals(str)) {
                allocatedVal = parser.getLongValue();
                parser.nextToken();
            } else {
                // Unknown fields are skipped whole, so extra fields do not fail the read.
                CursorSource.skipValue(parser);
            }
        }

        if (allocatedVal == null) {
            throw new JsonParseException(parser, "Required field \"allocated\" missing.");
        }
        Allocation value = new Allocation(allocatedVal);
        if (!collapsed) {
            CursorSource.expectEndObject(parser);
        }
        INSTANCE.serialize(value, true);
        TypeGuardRegistry.checkNotRegistered(value);
        return value;
    }

    @Override
    public final Object deserializeNonNull(JsonParser parser) throws JsonParseException {
        return deserializeFields(parser, false);
    }

    @Override
    public final void serializeNonNull(Object o, JsonGenerator encoder) {
        Allocation value = (Allocation) o;
        encoder.writeStartObject();
        encoder.writeFieldName("allocated");
        LongSerializer.INSTANCE.serialize(value.allocated, encoder);
        encoder.writeEndObject();
    }
}
