// Stand-in for ExoPlayer's VideoSize (ExoPlayer is not served; the shrinker named it v_2): a is
// the width and b the height of the decoded video, in pixels.
package og;

public final class v_2 {
    public final int a;
    public final int b;

    public v_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
