/*
 * A static hook that sets spatialization on a builder. Callers must check the API level first,
 * because the method does not exist on earlier platforms.
 */
package oe;

import android.media.AudioAttributes;

/** API 32 helper for the audio attributes (the shrinker's name). */
public final class e_2 {
    private e_2() {
    }

    /** Sets the spatialization behaviour, which exists from API 32. */
    public static void a(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
