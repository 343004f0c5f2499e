// Stand-in for Fresco's AnimatedImage (module animated-base, not on the class path; shrunk e9.c_2).
package e9;

import android.graphics.Bitmap;

/**
 * An animated image: a() width, b() height, c() the duration of each frame in ms, getFrameCount()
 * its number of frames, getLoopCount() how often it plays (0 without end).
 */
public interface c_2 {
    int a();

    int b();

    int[] c();

    int getFrameCount();

    int getLoopCount();

    /** The config frames are rendered in, or null for the default. */
    Bitmap.Config getBitmapConfig();

    /** Draws frame frameNumber, fully composed, into bitmap. */
    void renderFrame(int frameNumber, Bitmap bitmap);
}
