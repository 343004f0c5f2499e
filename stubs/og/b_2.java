// Stand-in for ExoPlayer's ColorInfo helpers (ExoPlayer is not served; the shrinker named it
// og.b_2).
package og;

public final class b_2 {
    /**
     * Maps ISO/IEC 23001-8 colour primaries to ExoPlayer's C.COLOR_SPACE_* (1 BT709, 2 BT601,
     * 6 BT2020), or -1 when there is no mapping.
     */
    public static int a(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }
}
