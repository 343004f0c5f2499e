/*
 * Abstract MountItem that adds only retryCount, a public int starting at 0; nothing here changes
 * it, so the retrying code owns it.
 */
package app.mounting;

import com.facebook.react.fabric.mounting.mountitems.MountItem;

/**
 * A mount item that is tried once more when it fails with a retryable error; retryCount counts
 * the tries made again.
 */
public abstract class RetryableMountItem implements MountItem {
    public int retryCount;
}
