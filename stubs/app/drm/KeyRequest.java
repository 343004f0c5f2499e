// Stand-in for ExoPlayer's ExoMediaDrm.KeyRequest (ExoPlayer is not served; the shrinker moved it
// to this package): the license request to send and where to send it.
package app.drm;

/**
 * Lacks the request type ExoPlayer's KeyRequest carries.
 */
public final class KeyRequest {
    public final byte[] data;
    public final String licenseServerUrl;

    public KeyRequest(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
