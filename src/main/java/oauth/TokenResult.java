/*
 * Parses and holds a successful token response. SERIALIZER collects the fields, checks them in a
 * fixed order, and calls the constructor, which stamps issueTime from the clock. getExpiresAt
 * later adds the lifetime to that stamp.
 */
package oauth;

import com.dropbox.core.json.JsonReadException;
import com.dropbox.core.json.JsonReader;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * A new access token from the OAuth token endpoint. The token lives expiresIn seconds from
 * issueTime, the moment the answer was read.
 */
public final class TokenResult {
    public final String accessToken;
    public final long expiresIn;
    public final long issueTime;
    public final String scope;

    public TokenResult(String accessToken, long expiresIn, String scope) {
        // SERIALIZER rejects a missing token earlier with its own JsonReadException, so this check
        // only fires for direct callers.
        if (accessToken == null) {
            throw new IllegalArgumentException("access token can't be null.");
        }
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        // issueTime is when this object was built, not when the server answered. If the answer was
        // slow to read, getExpiresAt can fall slightly after the server's own expiry.
        this.issueTime = System.currentTimeMillis();
        this.scope = scope;
    }

    /** Epoch milliseconds at which the token runs out. */
    public long getExpiresAt() {
        // expiresIn is in seconds, hence the factor of 1000. Example: an issueTime of 1,000,000
        // and an expiresIn of 3600 give 1,000,000 + 3,600,000 = 4,600,000.
        return issueTime + expiresIn * 1000L;
    }

    /**
     * Reads token_type, access_token, expires_in and the optional scope. The first three are
     * required and the type must be "bearer".
     */
    public static final JsonReader<TokenResult> SERIALIZER = new JsonReader<TokenResult>() {
        @Override
        public TokenResult read(JsonParser parser) throws IOException, JsonReadException {
            JsonLocation top = JsonReader.expectObjectStart(parser);
            String tokenType = null;
            String accessToken = null;
            // A boxed Long lets null mean the field never appeared in the body.
            Long expiresIn = null;
            String scope = null;
            while (parser.getCurrentToken() == JsonToken.FIELD_NAME) {
                String fieldName = parser.getCurrentName();
                parser.nextToken();
                try {
                    if (fieldName.equals("token_type")) {
                        tokenType = JsonReader.StringReader.readField(parser, fieldName, tokenType);
                    } else if (fieldName.equals("access_token")) {
                        accessToken = JsonReader.StringReader.readField(parser, fieldName, accessToken);
                    } else if (fieldName.equals("expires_in")) {
                        // UInt64Reader rejects a negative number, so the lifetime is never below
                        // zero.
                        expiresIn = JsonReader.UInt64Reader.readField(parser, fieldName, expiresIn);
                    } else if (fieldName.equals("scope")) {
                        scope = JsonReader.StringReader.readField(parser, fieldName, scope);
                    } else {
                        JsonReader.skipValue(parser);
                    }
                } catch (JsonReadException ex) {
                    throw ex.addFieldContext(fieldName);
                }
            }
            JsonReader.expectObjectEnd(parser);
            // The checks run in this order, so a body missing both token_type and access_token
            // reports token_type.
            if (tokenType == null) {
                throw new JsonReadException("missing field \"token_type\"", top);
            }
            // The comparison ignores case, so "Bearer" and "BEARER" pass. Any other type fails
            // even when every other field is present.
            if (!tokenType.equalsIgnoreCase("bearer")) {
                throw new JsonReadException("unsupported token type: \"" + tokenType + "\"", top);
            }
            if (accessToken == null) {
                throw new JsonReadException("missing field \"access_token\"", top);
            }
            if (expiresIn == null) {
                throw new JsonReadException("missing field \"expires_in\"", top);
            }
            // expiresIn is unboxed here; the check above guarantees it is not null.
            return new TokenResult(accessToken, expiresIn, scope);
        }
    };
}
