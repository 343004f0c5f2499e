// Stand-in for Yoga's YogaMeasureOutput (React Native is not served): packs a measured width and
// height into one long, width in the high 32 bits.
package com.facebook.yoga;

public final class YogaMeasureOutput {
    private YogaMeasureOutput() {
    }

    public static long make(float width, float height) {
        int wBits = Float.floatToRawIntBits(width);
        int hBits = Float.floatToRawIntBits(height);
        return ((long) wBits) << 32 | (hBits & 0xFFFFFFFFL);
    }

    public static float getWidth(long measureOutput) {
        return Float.intBitsToFloat((int) (0xFFFFFFFFL & (measureOutput >> 32)));
    }

    public static float getHeight(long measureOutput) {
        return Float.intBitsToFloat((int) (0xFFFFFFFFL & measureOutput));
    }
}
