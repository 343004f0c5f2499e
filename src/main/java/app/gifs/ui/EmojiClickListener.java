/*
 * Routes a click on an adapter row or an emoji cell to its owner, carrying the row position with
 * it. The adapter modes tag the clicked view with the position and then forward it to a shared
 * click listener, which can only identify the row through that tag. Mode 0 instead picks the emoji
 * at that position, reports it and closes the popup.
 */
package app.gifs.ui;

import android.view.View;

import functions.ViewClickFunction;
import app.http.KotlinChecks;
import app.paymode.PaymentOptionsAdapter;
import app.prescription.OptionListAdapter;
import recycler.BaseReportAdapter;

import java.util.List;

/**
 * Mode decides the target's type: 0 EmojiVariationsPopup, 1 OptionListAdapter, any other value
 * PaymentOptionsAdapter. The BaseReportAdapter passed in must be the type its mode expects.
 */
public final class EmojiClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Always mode 0, so clicks select an emoji from the popup.
     */
    public EmojiClickListener(EmojiVariationsPopup popup, int i)
    {
        super();
        mode = 0;
        target = popup;
        position = i;
    }

    /**
     * Arguments run position, adapter, mode; modes 2, 3, 4 and any value other than 0 or 1 all
     * take the same payment adapter path.
     */
    public EmojiClickListener(int i, BaseReportAdapter basereportadapter, int j)
    {
        super();
        mode = j;
        position = i;
        target = basereportadapter;
    }

    public final void onClick(View view)
    {
        switch(mode)
        {
        default:
            KotlinChecks.checkNotNullParameter(((Object) ((PaymentOptionsAdapter)target)), "this$0");
            // The tag is set before forwarding because the receiving listener reads the row
            // position from the view.
            view.setTag(Integer.valueOf(position));
            ((PaymentOptionsAdapter)target).getClickListener().onClick(view);
            return;

        case 1: // '\001'
            KotlinChecks.checkNotNullParameter(((Object) ((OptionListAdapter)target)), "this$0");
            // The adapter's context must implement View.OnClickListener, or the cast below throws
            // ClassCastException.
            view.setTag(Integer.valueOf(position));
            ((android.view.View.OnClickListener)((OptionListAdapter)target).context).onClick(view);
            return;

        case 2: // '\002'
            KotlinChecks.checkNotNullParameter(((Object) ((PaymentOptionsAdapter)target)), "this$0");
            view.setTag(Integer.valueOf(position));
            ((PaymentOptionsAdapter)target).getClickListener().onClick(view);
            return;

        case 3: // '\003'
            KotlinChecks.checkNotNullParameter(((Object) ((PaymentOptionsAdapter)target)), "this$0");
            view.setTag(Integer.valueOf(position));
            ((PaymentOptionsAdapter)target).getClickListener().onClick(view);
            return;

        case 4: // '\004'
            KotlinChecks.checkNotNullParameter(((Object) ((PaymentOptionsAdapter)target)), "this$0");
            view.setTag(Integer.valueOf(position));
            ((PaymentOptionsAdapter)target).getClickListener().onClick(view);
            return;

        case 0: // '\0'
            KotlinChecks.checkNotNullParameter(((Object) ((EmojiVariationsPopup)target)), "this$0");
            break;
        }
        ViewClickFunction emojiclick = ((EmojiVariationsPopup)target).onEmojiSelected;
        List list = ((EmojiVariationsPopup)target).emojiList;
        // If emojiList was never set, the uninitialized property error is thrown and nothing is
        // selected; a position outside the list throws from get.
        if(list != null)
        {
            emojiclick.invoke(list.get(position));
            ((EmojiVariationsPopup)target).closePopup();
            return;
        } else
        {
            KotlinChecks.throwUninitializedProperty("emojiList");
            throw null;
        }
    }

    public final int mode;
    public final int position;
    public final Object target;
}
