// Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator (ExoPlayer is not served; the shrinker
// moved it to this package): hands out the track ids of one program, prefixed with its number.
package f7;

public final class TrackIds {
    /** "programNumber/", or empty when the stream has no program number. */
    public final String prefix;

    public TrackIds(int programNumber) {
        // ExoPlayer's no-program value is C.INDEX_UNSET (-1); here only Integer.MIN_VALUE gives
        // the empty prefix.
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
    }
}
