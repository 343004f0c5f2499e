/*
 * Defines a releasable source whose items are fetched by integer position.
 */
package app.media;

public interface IndexedSource extends com.facebook.common.references.ResourceReleaser {
    Object get(int position);
}
