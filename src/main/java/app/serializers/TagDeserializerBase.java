/*
 * readTaggedValue reads a ".tag" discriminator when the parser sits on a field named ".tag". It
 * moves past the field name, reads the string, then advances again and returns the string. At any
 * other position it returns null and leaves the parser where it was.
 */
package app.serializers;

import jsoncore.JsonParseException;
import jsoncore.JsonParser;
import jsoncore.JsonToken;

import jsonimpl.JsonReaderImpl;

public abstract class TagDeserializerBase extends CursorSource {
    public static String readTaggedValue(final JsonParser jsonParser) throws JsonParseException {
        String str;
        boolean isTag;
        // The parser must be a JsonReaderImpl for this cast. Any token other than a FIELD_NAME
        // called ".tag" yields null.
        if (((JsonReaderImpl) jsonParser).currentToken != JsonToken.FIELD_NAME || !".tag".equals(jsonParser.getCurrentName())) {
            isTag = false;
        } else {
            isTag = true;
        }
        if (!isTag) {
            str = null;
        } else {
            jsonParser.nextToken();
            String tag = CursorSource.readString(jsonParser);
            jsonParser.nextToken();
            return tag;
        }
        return str;
    }
}
