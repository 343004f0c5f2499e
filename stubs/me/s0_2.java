// Stand-in for ExoPlayer's Format (ExoPlayer is not served; the shrinker named it s0_2): here its
// video width K and height L, -1 when unknown.
package me;

public final class s0_2 {
    public final int K;
    public final int L;

    public s0_2(r0_2 builder) {
        this.K = builder.p;
        this.L = builder.q;
    }

    /** A builder holding this format's values (buildUpon). */
    public r0_2 a() {
        r0_2 builder = new r0_2();
        builder.p = K;
        builder.q = L;
        return builder;
    }

    /** Width times height, or -1 when either is unknown (getPixelCount). */
    public int b() {
        return K == -1 || L == -1 ? -1 : K * L;
    }
}
