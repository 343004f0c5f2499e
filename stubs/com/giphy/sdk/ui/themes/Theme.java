// Stand-in for the Giphy SDK's Theme (the Giphy SDK is not served): the colours the picker's
// screens are drawn with.
package com.giphy.sdk.ui.themes;

public class Theme {
    private final int backgroundColor;
    private final int textColor;
    private final int handleTextColor;

    public Theme(int backgroundColor, int textColor, int handleTextColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.handleTextColor = handleTextColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getHandleTextColor() {
        return handleTextColor;
    }
}
