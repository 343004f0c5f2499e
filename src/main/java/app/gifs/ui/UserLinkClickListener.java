/*
 * Opens one of a user's profile links through the binder, with the mode picking the link: 0
 * getWebsiteUrl, 1 getFacebookUrl, 2 getTwitterUrl, 3 getInstagramUrl, and any other value
 * getTumblrUrl.
 */
package app.gifs.ui;

import android.view.View;

import binder.ItemBinder;
import app.http.KotlinChecks;

import com.giphy.sdk.core.models.User;

public final class UserLinkClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Each link button gets its own instance, and its mode fixes which link it opens.
     */
    public UserLinkClickListener(ItemBinder itembinder, int i)
    {
        mode = i;
        owner = itembinder;
    }

    public final void onClick(View view)
    {
        switch(mode)
        {
        default:
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            // owner.item must be a User, or the cast throws ClassCastException.
            owner.openUrl(((User)owner.item).getTumblrUrl());
            return;

        case 0: // '\0'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            owner.openUrl(((User)owner.item).getWebsiteUrl());
            return;

        case 2: // '\002'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            owner.openUrl(((User)owner.item).getTwitterUrl());
            return;

        case 3: // '\003'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            owner.openUrl(((User)owner.item).getInstagramUrl());
            return;

        case 1: // '\001'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            break;
        }
        owner.openUrl(((User)owner.item).getFacebookUrl());
    }

    public final int mode;
    public final ItemBinder owner;
}
