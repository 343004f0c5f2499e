// Stand-in for ExoPlayer's MediaSource (ExoPlayer is not served; the shrinker moved it to this
// package under this name): the source of one media item's timeline and periods.
package app.http;

public interface DrugListUpdater {
}
