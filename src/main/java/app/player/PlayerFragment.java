/*
 * Fragment keeping a screen's DRM settings and error reporter in public fields, with
 * createDrmSession checking the scheme and the licence URL before it builds a DrmSession.
 */
package app.player;

import android.media.MediaDrm;

import androidx.fragment.app.Fragment;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.UUID;

import app.drm.DrmSession;
import app.drm.DrmSessionException;

/**
 * A screen that plays a media stream, protected by DRM when drmUuid is set.
 */
public class PlayerFragment extends Fragment {
    // Shared by the player's HTTP requests; cookies of other hosts are refused.
    public static final CookieManager COOKIE_MANAGER = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);

    public UUID drmUuid;
    public String drmScheme;
    public String drmUrl;
    public ErrorReporter errorReporter;

    /** Checks the device supports the scheme and gives the session settings. */
    public DrmSession createDrmSession(UUID uuid, String scheme, String licenseUrl, int flags) throws DrmSessionException {
        // Checked first, so an unsupported scheme is reported as such even when the licence URL is
        // also missing.
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw new DrmSessionException(DrmSessionException.REASON_UNSUPPORTED_SCHEME, "Unsupported DRM scheme " + scheme);
        }
        // Null and empty URLs are both refused, with REASON_UNKNOWN rather than a scheme error.
        if (licenseUrl == null || licenseUrl.isEmpty()) {
            throw new DrmSessionException(DrmSessionException.REASON_UNKNOWN, "No licence server URL");
        }
        return new DrmSession(uuid, scheme, licenseUrl);
    }
}
