package app.auth;

public final class AccessToken
{
    public final String accessToken;
    public final long   expiresAt;
    public final long   createdAt;

    /**
     * @param expiresAt When the {@link #accessToken} expires.
     * @param accessToken The {@code access_token} to use for authentication.
     */
    public AccessToken(long expiresAt, String accessToken)
    {
        // Only the token is validated; expiresAt is accepted as given.
        if (accessToken == null) {
            throw new IllegalArgumentException("access token can't be null.");
        }

        this.accessToken = accessToken;
        this.expiresAt   = expiresAt;
        // Epoch milliseconds at construction time, not when the server issued the token.
        this.createdAt   = System.currentTimeMillis();
    }

    // ---------- constants ----------

    public static final AccessTokenSerializer serializer = new AccessTokenSerializer();
}
