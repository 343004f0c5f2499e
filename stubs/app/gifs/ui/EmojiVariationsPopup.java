// Stand-in for the Giphy SDK's emoji-variations popup (the Giphy SDK is not served): a popup
// listing the variations of one emoji. A click picks one and closes the popup; a long press
// reports one and keeps the popup open.
package app.gifs.ui;

import android.widget.PopupWindow;

import functions.ViewClickFunction;

import java.util.List;

public class EmojiVariationsPopup {
    public final ViewClickFunction onEmojiSelected;
    public final ViewClickFunction onEmojiLongPressed;
    /** The variations shown; null until the first result arrives. */
    public List emojiList;
    public PopupWindow popup;

    public EmojiVariationsPopup(ViewClickFunction onEmojiSelected, ViewClickFunction onEmojiLongPressed) {
        this.onEmojiSelected = onEmojiSelected;
        this.onEmojiLongPressed = onEmojiLongPressed;
    }

    /** Shows media as the variations. */
    public void updateMedia(List media) {
        emojiList = media;
    }

    /** Closes the popup, if it is open. */
    public void closePopup() {
        PopupWindow window = popup;
        popup = null;
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
