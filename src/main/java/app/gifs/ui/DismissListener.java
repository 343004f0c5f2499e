/*
 * Reacts to a popup window closing by clearing or notifying its owner, with the mode choosing
 * which. Mode 0 closes the emoji variations popup. Mode 1 drops the media popup's content and,
 * when a GIF loader is attached, tells the loader the popup is gone.
 */
package app.gifs.ui;

import android.widget.PopupWindow;

import app.http.KotlinChecks;
import loader.GifLoader;

/**
 * Mode decides the target's type: 0 EmojiVariationsPopup, 1 MediaActionsPopup, any other value
 * PopupState.
 */
public final class DismissListener
    implements android.widget.PopupWindow.OnDismissListener
{

    public DismissListener(Object obj, int i)
    {
        mode = i;
        target = obj;
    }

    public final void onDismiss()
    {
        switch(mode)
        {
        default:
            // The stored popup is cleared before onDismiss runs, so the callback already sees no
            // open popup.
            KotlinChecks.checkNotNullParameter(((Object) ((PopupState)target)), "this$0");
            ((PopupState)target).popup = null;
            ((PopupState)target).onDismiss.invoke();
            return;

        case 0: // '\0'
            KotlinChecks.checkNotNullParameter(((Object) ((EmojiVariationsPopup)target)), "this$0");
            ((EmojiVariationsPopup)target).closePopup();
            return;

        case 1: // '\001'
            break;
        }
        KotlinChecks.checkNotNullParameter(((Object) ((MediaActionsPopup)target)), "this$0");
        ((MediaActionsPopup)target).popupContent = null;
        GifLoader gifloader = ((MediaActionsPopup)target).gifLoader;
        if(gifloader != null)
            gifloader.onPopupDismissed();
    }

    public final int mode;
    public final Object target;
}
