/*
 * An immutable value. The constructor takes uri, start, length, which differs from the field
 * order.
 */
package media;

/** A byte range of a media resource: start offset and length (-1 for unbounded) of a URI. */
public final class SegmentUri {
    public final long start;
    public final long length;
    public final String uri;

    public SegmentUri(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
