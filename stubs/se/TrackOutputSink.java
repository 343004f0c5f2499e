// Stand-in for ExoPlayer's ExtractorOutput (ExoPlayer is not served; the shrinker moved it to this
// package): where an extractor declares the tracks it finds.
package se;

public interface TrackOutputSink {
    /** Takes how the media can be sought. */
    void seekMap(r_2 seekMap);
}
