// Stand-in for ExoPlayer's Format (ExoPlayer is not served; the shrinker moved it to this package
// as TrackFormat): the format of one track, here only its sample MIME type.
package me;

public class TrackFormat {
    /** The sample MIME type, e.g. "application/id3"; null when unknown. */
    public final String mimeType;

    public TrackFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
