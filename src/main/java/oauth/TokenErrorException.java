/*
 * Carries the parsed TokenError with the exception, and takes the exception message from the
 * error's description.
 */
package oauth;

import com.dropbox.core.DbxException;

/**
 * Thrown when the OAuth token endpoint answers with an error body. The message is the error's
 * description, which may be null.
 */
public final class TokenErrorException extends DbxException {
    private static final long serialVersionUID = 0L;

    public final TokenError error;

    public TokenErrorException(TokenError error) {
        // A null error fails here with a NullPointerException before the field is set.
        super(error.errorDescription);
        this.error = error;
    }
}
