/*
 * A static hook that sets the capture policy on a builder. Callers must check the API level first,
 * because the method does not exist on earlier platforms.
 */
package oe;

import android.media.AudioAttributes;

/** API 29 helper for the audio attributes (the shrinker's name). */
public final class d_2 {
    private d_2() {
    }

    /** Sets the allowed capture policy, which exists from API 29. */
    public static void a(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
