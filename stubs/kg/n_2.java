// Stand-in for ExoPlayer's DefaultTrackSelector.TrackInfo.Factory (ExoPlayer is not served; the
// shrinker named it n_2): makes one track entry per track of a group, with its support level.
package kg;

import com.google.common.collect.ImmutableList;

import pf.l1_2;

public interface n_2 {
    ImmutableList a(int rendererIndex, l1_2 group, int[] formatSupports);
}
