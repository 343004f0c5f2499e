/*
 * Immutable pair of a stream URI string and its MIME type, neither checked.
 */
package app.media;

/**
 * What a video player plays: the stream URI and its MIME type.
 */
public final class PlayerSource {
    public final String uri;
    public final String mimeType;

    public PlayerSource(String uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
