/*
 * A checked exception carrying a numeric reason, meant to be one of the two constants. The
 * constructor accepts any int without checking it.
 */
package app.drm;

/**
 * A DRM session could not be opened. reason 1: the device lacks the scheme; 0: any other cause.
 */
public class DrmSessionException extends Exception {
    public static final int REASON_UNKNOWN = 0;
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    public final int reason;

    public DrmSessionException(int reason, String message) {
        super(message);
        this.reason = reason;
    }
}
