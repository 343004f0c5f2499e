// Stand-in for the Giphy SDK's colour helper (the Giphy SDK is not served; the app's code names it colors.ColorTools).
package colors;

public final class ColorTools {
    private ColorTools() {
    }

    /** color with its alpha replaced by alpha (0..255). */
    public static int setAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }
}
