/*
 * Writes one token as a flat two-field object through the caller's generator and never closes it,
 * so the caller can write more. expiresAt goes out as a JSON number, not as a string.
 */
package app.auth;

import jsoncore.JsonGenerator;

/**
 * Writes an access token as the JSON object the token reader takes back: access_token and
 * expires_at.
 */
public final class AccessTokenSerializer {
    public void write(AccessToken token, JsonGenerator generator) {
        generator.writeStartObject();
        generator.writeFieldName("access_token");
        generator.writeString(token.accessToken);
        generator.writeFieldName("expires_at");
        generator.writeNumber(token.expiresAt);
        generator.writeEndObject();
    }
}
