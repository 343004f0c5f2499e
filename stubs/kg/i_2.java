// Stand-in for ExoPlayer's DefaultTrackSelector.Parameters (ExoPlayer is not served; the shrinker
// named it i_2): r and y are the viewport width and height (Integer.MAX_VALUE when unset), E
// whether the viewport may turn between portrait and landscape.
package kg;

public class i_2 {
    public int r = Integer.MAX_VALUE;
    public int y = Integer.MAX_VALUE;
    public boolean E = true;
}
