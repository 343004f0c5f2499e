// Stand-in for ExoPlayer's ExoPlayer implementation (ExoPlayer is not served; the shrinker named it
// j0_2): the playback position the analytics code reads.
package me;

public interface j0_2 extends d2_2 {
    /** The current timeline (getCurrentTimeline). */
    r2_2 t();

    /** The index of the current period in the timeline (getCurrentPeriodIndex). */
    int q();

    /** Whether an ad is playing (isPlayingAd). */
    boolean A();

    /** The playback position in the current window, in milliseconds (getCurrentPosition). */
    long r();

    /** The ad group of the playing ad, or -1 (getCurrentAdGroupIndex). */
    int n();

    /** The playing ad's index in its group, or -1 (getCurrentAdIndexInAdGroup). */
    int o();
}
