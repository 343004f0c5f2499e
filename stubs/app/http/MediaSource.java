// Stand-in for ExoPlayer's MediaSource (ExoPlayer is not served; the shrinker moved it to this
// package): the source of one media item's timeline and periods.
package app.http;

/**
 * Declares no methods, unlike ExoPlayer's MediaSource.
 */
public interface MediaSource {
}
