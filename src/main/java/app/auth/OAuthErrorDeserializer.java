/*
 * Reads a JSON object into an OAuthError, keeping only the error and error_description fields and
 * skipping every other value. error must be present, while a missing description stays null.
 */
package app.auth;

import app.json.JsonDeserializer;
import app.json.JsonReadException;
import jsoncore.JsonParser;
import jsoncore.JsonToken;
import jsonimpl.JsonReaderImpl;

public final class OAuthErrorDeserializer extends JsonDeserializer
{
    @Override
    public final Object read(JsonParser parser) throws JsonReadException
    {
        var start = expectObjectStart(parser);

        String error            = null;
        String error_description = null;

        // ---

        while (((JsonReaderImpl) parser).currentToken == JsonToken.FIELD_NAME)
        {
            var name = parser.currentName();
            // Moves off the field name onto its value before any reader runs.
            parser.nextToken();

            try {
                if (name.equals("error")) {
                    error = (String) stringReader.readField(parser, name, error);
                }
                else if (name.equals("error_description")) {
                    error_description = (String) stringReader.readField(parser, name, error_description);
                }
                else {
                    skipValue(parser);
                }
            }
            catch (JsonReadException e) {
                // Tags the exception with the field name so the report points at the bad key.
                e.pushPath(name);
                throw e;
            }
        }

        expectObjectEnd(parser);

        // ---

        if (error == null) {
            // Reported at the object's start position, as no single field is at fault.
            throw new JsonReadException("missing field \"error\"", start);
        }

        return new OAuthError(error, error_description);
    }
}
