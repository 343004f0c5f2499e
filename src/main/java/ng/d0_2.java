package ng;

import android.os.Build;

/** The media player's utility holder (the shrinker's name). */
public final class d0_2 {
    /** The platform's API level, as the player's version checks read it. */
    public static final int a = Build.VERSION.SDK_INT;

    private d0_2() {
    }
}
