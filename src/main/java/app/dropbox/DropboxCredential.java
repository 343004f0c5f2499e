/*
 * An immutable holder of one access token string, stored exactly as given.
 */
package app.dropbox;

/** The access token that authorizes Dropbox calls. */
public final class DropboxCredential {
    public final String accessToken;

    public DropboxCredential(String accessToken) {
        this.accessToken = accessToken;
    }
}
