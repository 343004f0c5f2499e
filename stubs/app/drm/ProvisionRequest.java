// Stand-in for ExoPlayer's ExoMediaDrm.ProvisionRequest (ExoPlayer is not served; the shrinker
// moved it to this package): the device provisioning request and its default server.
package app.drm;

public final class ProvisionRequest {
    public final byte[] data;
    public final String defaultUrl;

    public ProvisionRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
