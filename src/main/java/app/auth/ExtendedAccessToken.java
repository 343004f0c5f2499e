/*
 * The constructor checks only the access token: a null one throws IllegalArgumentException, while
 * the other four fields accept null. expiresAt is a boxed Long so that null can stand for no
 * expiry, and readers must check it for null before unboxing.
 */
package app.auth;

/**
 * An access token with what is needed to renew it: when it expires (null when it never does), the
 * refresh token and the app's key and secret (each null when not given).
 */
public final class ExtendedAccessToken {
    public final String accessToken;
    public final Long expiresAt;
    public final String refreshToken;
    public final String appKey;
    public final String appSecret;

    public ExtendedAccessToken(String accessToken, Long expiresAt, String refreshToken, String appKey, String appSecret) {
        if (accessToken == null) {
            throw new IllegalArgumentException("access token can't be null.");
        }
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
        this.refreshToken = refreshToken;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
