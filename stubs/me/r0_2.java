// Stand-in for ExoPlayer's Format.Builder (ExoPlayer is not served; the shrinker named it r0_2):
// p and q are the width and height the format gets, -1 when unknown.
package me;

public final class r0_2 {
    public int p = -1;
    public int q = -1;
}
