// Stands in for Firebase's token manager (Firebase auth internals are not served): owns the token
// refresher.
package tokens;

public class TokenManager {
    public final TokenRefresher refresher;

    public TokenManager(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
