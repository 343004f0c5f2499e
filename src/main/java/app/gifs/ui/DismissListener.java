package app.gifs.ui;

import android.widget.PopupWindow;

import app.http.KotlinChecks;
import loader.GifLoader;

/**
 * Mode decides the target's type: 0 UpiPaymentController, 1 ListDataSource, any other value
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
            // popup is cleared before onDismiss runs, so the callback already sees no popup.
            KotlinChecks.checkNotNullParameter(((Object) ((PopupState)target)), "this$0");
            ((PopupState)target).popup = null;
            ((PopupState)target).onDismiss.invoke();
            return;

        case 0: // '\0'
            KotlinChecks.checkNotNullParameter(((Object) ((UpiPaymentController)target)), "this$0");
            ((UpiPaymentController)target).closePopup();
            return;

        case 1: // '\001'
            break;
        }
        // popupContent is cleared even when there is no gifLoader to notify.
        KotlinChecks.checkNotNullParameter(((Object) ((ListDataSource)target)), "this$0");
        ((ListDataSource)target).popupContent = null;
        GifLoader gifloader = ((ListDataSource)target).gifLoader;
        if(gifloader != null)
            gifloader.onPopupDismissed();
    }

    public final int mode;
    public final Object target;
}
