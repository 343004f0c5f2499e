/*
 * An immutable record of a DRM scheme's UUID, its name and the licence server URL. Nothing is
 * validated, so any field may be null.
 */
package app.drm;

import java.util.UUID;

/**
 * The DRM settings a protected stream is played with: the scheme, its name and the licence
 * server URL.
 */
public final class DrmSession {
    public final UUID uuid;
    public final String scheme;
    public final String licenseUrl;

    public DrmSession(UUID uuid, String scheme, String licenseUrl) {
        this.uuid = uuid;
        this.scheme = scheme;
        this.licenseUrl = licenseUrl;
    }
}
