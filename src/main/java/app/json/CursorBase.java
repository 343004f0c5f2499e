/*
 * Reads one scalar JSON value, choosing how to read it from the kind fixed at construction. Kinds
 * 3 and 5 produce a Long, and any other kind makes read return the current token's text.
 * readLong's default path reads a long and rejects values of 2^32 or more. Parser errors are
 * rewrapped as JsonReadException, and each path that reads a token directly advances the parser
 * past it.
 */
package app.json;

import com.horcrux.svg.h1_2;

import jsoncore.JsonParseException;
import jsoncore.JsonParser;

public final class CursorBase extends JsonDeserializer {

    public final int kind;

    public CursorBase(int type) {
        this.kind = type;
    }

    @Override
    public final Object read(JsonParser p) throws JsonReadException {
        int type = this.kind;
        switch (type) {
            case 3:
                return readLong(p);
            case 5:
                return readLong(p);
            default:
                try {
                    String text = p.getText();
                    // nextToken moves past the value, so the caller's next read starts on the
                    // following token.
                    p.nextToken();
                    return text;
                } catch (JsonParseException e) {
                    throw JsonReadException.fromParseError(e);
                }
        }
    }

    public final Long readLong(JsonParser p) throws JsonReadException {
        int type = this.kind;
        switch (type) {
            case 3: {
                try {
                    long value = p.getLongValue();
                    p.nextToken();
                    return value;
                } catch (JsonParseException e) {
                    throw JsonReadException.fromParseError(e);
                }
            }
            case 5:
                return readLongValue(p);
            default: {
                // For example, 4294967295 is returned and 4294967296 is rejected; no lower bound
                // is checked here.
                long j = readLongValue(p);
                // Value must fit into 32 unsigned bits
                if (j >= 4294967296L) {
                    throw new JsonReadException(h1_2.h("expecting a 32-bit unsigned integer, got: ", j), p.getTokenLocation());
                }
                return j;
            }
        }
    }
}
