/*
 * Carries a parsed OAuthError and uses its description, which may be null, as the exception
 * message.
 */
package app.auth;

import app.errors.ApiException;

public final class OAuthException extends ApiException {

    public final OAuthError error;

    public OAuthException(OAuthError error) {
        super(error.errorDescription);
        this.error = error;
    }
}
