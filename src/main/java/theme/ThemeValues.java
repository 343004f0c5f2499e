/*
 * Every caller writes into this one mutable instance, so a value must be read before the next
 * lookup overwrites it, and lookups must not overlap across threads.
 */
package theme;

import android.util.TypedValue;

/**
 * A scratch TypedValue shared by theme attribute look-ups on the main thread.
 */
public final class ThemeValues {
    public static final TypedValue themeValue = new TypedValue();

    private ThemeValues() {
    }
}
