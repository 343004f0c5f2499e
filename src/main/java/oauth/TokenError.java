/*
 * Parses and holds an OAuth error body. SERIALIZER walks the object's fields, requires "error",
 * and then builds the result through the constructor, which folds any code outside KNOWN_ERRORS
 * into "unknown".
 */
package oauth;

import com.dropbox.core.json.JsonReadException;
import com.dropbox.core.json.JsonReader;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The error body of a failed OAuth token request: the error code and its optional description.
 * Codes outside the known set are reported as "unknown".
 */
public final class TokenError {
    private static final Set<String> KNOWN_ERRORS = new HashSet<>(Arrays.asList(
        "invalid_request", "invalid_grant", "unsupported_grant_type"));

    public final String error;
    public final String errorDescription;

    public TokenError(String error, String errorDescription) {
        // Example: "invalid_grant" is kept, while "invalid_scope" is stored as "unknown". Matching
        // is case-sensitive, so "Invalid_Grant" also becomes "unknown", and so does a null code.
        this.error = KNOWN_ERRORS.contains(error) ? error : "unknown";
        this.errorDescription = errorDescription;
    }

    /** Reads {"error": ..., "error_description": ...}; "error" is required, other fields are skipped. */
    public static final JsonReader<TokenError> SERIALIZER = new JsonReader<TokenError>() {
        @Override
        public TokenError read(JsonParser parser) throws IOException, JsonReadException {
            // The start location is kept so that a missing-field error points at the start of the
            // object.
            JsonLocation top = JsonReader.expectObjectStart(parser);
            String error = null;
            String errorDescription = null;
            // The loop runs while the parser sits on a field name. Each read or skip moves the
            // parser past the value, so the end-object token stops the loop.
            while (parser.getCurrentToken() == JsonToken.FIELD_NAME) {
                String fieldName = parser.getCurrentName();
                parser.nextToken();
                try {
                    if (fieldName.equals("error")) {
                        // Passing the value read so far lets readField reject a second "error"
                        // field as a duplicate.
                        error = JsonReader.StringReader.readField(parser, fieldName, error);
                    } else if (fieldName.equals("error_description")) {
                        errorDescription = JsonReader.StringReader.readField(parser, fieldName, errorDescription);
                    } else {
                        JsonReader.skipValue(parser);
                    }
                } catch (JsonReadException ex) {
                    // The failing field's name is added to the exception, so the reported error
                    // path shows where parsing broke.
                    throw ex.addFieldContext(fieldName);
                }
            }
            JsonReader.expectObjectEnd(parser);
            if (error == null) {
                throw new JsonReadException("missing field \"error\"", top);
            }
            return new TokenError(error, errorDescription);
        }
    };
}
