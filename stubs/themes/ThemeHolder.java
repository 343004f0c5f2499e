// Stand-in for the Giphy SDK's holder of the theme in use (the Giphy SDK is not served; the app's
// code names it themes.ThemeHolder). It starts with the light theme.
package themes;

import com.giphy.sdk.ui.themes.Theme;

public final class ThemeHolder {
    /** The theme the picker's screens use: white background, dark text, grey handle. */
    public static Theme theme = new Theme(0xFFFFFFFF, 0xFF121212, 0xFF8A8A8A);

    private ThemeHolder() {
    }
}
