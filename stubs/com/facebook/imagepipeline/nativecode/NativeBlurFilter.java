// Stand-in for Fresco's NativeBlurFilter (module nativeimagefilters, not on the class path): the
// same iterative box blur, done in Java on the bitmap's pixels instead of in native code.
package com.facebook.imagepipeline.nativecode;

import android.graphics.Bitmap;

import com.facebook.common.internal.Preconditions;

public class NativeBlurFilter {

    /** Blurs bitmap in place by running a box blur of the given radius iterations times. */
    public static void iterativeBoxBlur(Bitmap bitmap, int iterations, int blurRadius) {
        Preconditions.checkNotNull(bitmap);
        Preconditions.checkArgument(iterations > 0);
        Preconditions.checkArgument(blurRadius > 0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] scratch = new int[Math.max(width, height)];
        for (int i = 0; i < iterations; i++) {
            for (int y = 0; y < height; y++) {
                blurLine(pixels, scratch, y * width, 1, width, blurRadius);
            }
            for (int x = 0; x < width; x++) {
                blurLine(pixels, scratch, x, width, height, blurRadius);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    // Averages each pixel of one row or column with its neighbours within radius, per channel;
    // pixels past the edges repeat the edge pixel.
    private static void blurLine(int[] pixels, int[] scratch, int start, int step, int length, int radius) {
        int window = 2 * radius + 1;
        long a = 0, r = 0, g = 0, b = 0;
        for (int k = -radius; k <= radius; k++) {
            int p = pixels[start + clamp(k, length) * step];
            a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
        }
        for (int i = 0; i < length; i++) {
            scratch[i] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
            int out = pixels[start + clamp(i - radius, length) * step];
            int in = pixels[start + clamp(i + radius + 1, length) * step];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            b += (in & 0xff) - (out & 0xff);
        }
        for (int i = 0; i < length; i++) {
            pixels[start + i * step] = scratch[i];
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
