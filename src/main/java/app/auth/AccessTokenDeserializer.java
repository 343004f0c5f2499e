/*
 * Reads one JSON object into an ExtendedAccessToken in a single pass over its fields. Each known
 * key is read into a local, any other key's value is skipped, and a read error is tagged with the
 * failing field's name before it propagates. Only access_token is required; the other four fields
 * stay null when absent.
 */
package app.auth;

import app.json.JsonDeserializer;
import app.json.JsonReadException;
import jsoncore.JsonParser;
import jsoncore.JsonToken;
import jsonimpl.JsonReaderImpl;

public final class AccessTokenDeserializer extends JsonDeserializer
{
    @Override
    public final Object read(JsonParser parser) throws JsonReadException
    {
        // The returned start position is kept so that a missing access_token can be reported
        // against where the object began.
        var start = expectObjectStart(parser);

        String accessToken  = null;
        Long   expiresAt    = null;
        String refreshToken = null;
        String appKey       = null;
        String appSecret    = null;

        // ---

        while (((JsonReaderImpl) parser).currentToken == JsonToken.FIELD_NAME)
        {
            var name = parser.currentName();
            // Advances past the field name so the parser sits on the value that the readers or
            // skipValue consume.
            parser.nextToken();

            try {
                if (name.equals("access_token"))
                {
                    accessToken = (String) stringReader.readField(parser, name, accessToken);
                }
                else if (name.equals("expires_at"))
                {
                    expiresAt = (Long) longReader.readField(parser, name, expiresAt);
                }
                else if (name.equals("refresh_token"))
                {
                    refreshToken = (String) stringReader.readField(parser, name, refreshToken);
                }
                else if (name.equals("app_key"))
                {
                    appKey = (String) stringReader.readField(parser, name, appKey);
                }
                else if (name.equals("app_secret"))
                {
                    appSecret = (String) stringReader.readField(parser, name, appSecret);
                }
                else
                {
                    skipValue(parser);
                }
            }
            catch (JsonReadException e) {
                // Adds this field name to the exception's path so the error shows which key held
                // the bad value.
                e.pushPath(name);
                throw e;
            }
        }

        expectObjectEnd(parser);

        // ---

        if (accessToken == null) {
            throw new JsonReadException("missing field \"access_token\"", start);
        }

        return new ExtendedAccessToken(accessToken,
            expiresAt,
            refreshToken,
            appKey,
            appSecret
        );
    }
}
