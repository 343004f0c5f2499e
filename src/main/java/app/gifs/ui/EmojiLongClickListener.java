/*
 * Reports the emoji at a fixed position of an EmojiVariationsPopup on a long press, without
 * closing the popup.
 */
package app.gifs.ui;

import android.view.View;

import functions.ViewClickFunction;
import app.http.KotlinChecks;

import java.util.List;

public final class EmojiLongClickListener
    implements android.view.View.OnLongClickListener
{

    public EmojiLongClickListener(EmojiVariationsPopup popup, int i)
    {
        owner = popup;
        position = i;
    }

    public final boolean onLongClick(View view)
    {
        KotlinChecks.checkNotNullParameter(owner, "this$0");
        ViewClickFunction onemojiclick = owner.onEmojiLongPressed;
        List list = owner.emojiList;
        // emojiList must be set first; otherwise the uninitialized property error is thrown.
        if(list != null)
        {
            onemojiclick.invoke(list.get(position));
            // Returning true consumes the long press, so the view does not also deliver a normal
            // click.
            return true;
        } else
        {
            KotlinChecks.throwUninitializedProperty("emojiList");
            throw null;
        }
    }

    public final EmojiVariationsPopup owner;
    public final int position;
}
