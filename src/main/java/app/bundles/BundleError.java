/*
 * Unchecked exception whose message field keeps the same text passed to the superclass, so callers
 * can read it without calling getMessage.
 */
package app.bundles;

/**
 * A failure reported by the development server while fetching a bundle; message is the text it
 * sent, shown as is.
 */
public class BundleError extends RuntimeException {
    public final String message;

    public BundleError(String message) {
        super(message);
        this.message = message;
    }
}
