// Stand-in for ExoPlayer's Player (ExoPlayer is not served; the shrinker named it d2_2): the player
// as its listeners and analytics see it.
package me;

public interface d2_2 {
}
