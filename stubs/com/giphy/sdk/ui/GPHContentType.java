// Stand-in for the Giphy SDK's GPHContentType (the Giphy SDK is not served): the tabs of the picker.
package com.giphy.sdk.ui;

public enum GPHContentType {
    gif,
    sticker,
    text,
    emoji,
    recents
}
