/*
 * An immutable pairing of the Dropbox SDK's request config with the account credential; neither
 * one is checked for null.
 */
package app.dropbox;

import com.dropbox.core.DbxRequestConfig;

/** What a DropboxRpcCall needs: the SDK's request settings and the account's credential. */
public final class DropboxConfig {
    public final DbxRequestConfig requestConfig;
    public final DropboxCredential credential;

    public DropboxConfig(DbxRequestConfig requestConfig, DropboxCredential credential) {
        this.requestConfig = requestConfig;
        this.credential = credential;
    }
}
