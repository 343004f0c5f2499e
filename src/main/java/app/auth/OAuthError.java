/*
 * Holds an OAuth error code and its optional description, folding any code outside knownErrors
 * into "unknown".
 */
package app.auth;

import java.util.Arrays;
import java.util.HashSet;

public final class OAuthError
{
    public final String error;
    public final String errorDescription;

    public OAuthError(String error, String errorDescription)
    {
        // A null code is not in the set either, so it too becomes "unknown".
        if (!knownErrors.contains(error)) {
            error = "unknown";
        }

        this.error = error;
        this.errorDescription = errorDescription;
    }


    // ---------- constants ----------

    public static final HashSet knownErrors = new HashSet<>(Arrays.asList(
        "invalid_request",
        "invalid_grant",
        "unsupported_grant_type"
    ));

    public static final OAuthErrorDeserializer deserializer = new OAuthErrorDeserializer();
}
