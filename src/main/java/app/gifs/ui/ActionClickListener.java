/*
 * Handles clicks on the action buttons of a MediaActionsPopup, one instance per button, with the
 * mode picking the action. Every branch ends by dismissing the popup, after its callback when it
 * has one, so the popup closes even when a callback is skipped for a missing user or context.
 */
package app.gifs.ui;

import android.content.Context;
import android.view.View;

import app.http.KotlinChecks;
import intents.ShareIntents;

import com.giphy.sdk.core.models.User;

public final class ActionClickListener
    implements android.view.View.OnClickListener
{

    /**
     * The mode is the action index read by onClick; any value outside 0 to 4 selects the media
     * itself.
     */
    public ActionClickListener(MediaActionsPopup popup, int i)
    {
        super();
        mode = i;
        owner = popup;
    }

    public final void onClick(View view)
    {
        switch(mode)
        {
        default:
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            owner.onMediaSelected.invoke(owner.media);
            owner.dismiss();
            return;

        case 1: // '\001'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            owner.dismiss();
            return;

        // Media without an attached user skips the username callback but is still dismissed.
        case 2: // '\002'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            User user = owner.media.getUser();
            if(user != null)
                owner.onUsernameSelected.invoke(user.getUsername());
            owner.dismiss();
            return;

        // Starts a share activity built from the media; with no context the share is skipped.
        case 3: // '\003'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            Context context = owner.context;
            if(context != null)
                context.startActivity(ShareIntents.buildMediaIntent(owner.media));
            owner.dismiss();
            return;

        case 4: // '\004'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            owner.onMediaIdSelected.invoke(owner.media.getId());
            owner.dismiss();
            return;

        // Mode 0 runs no callback and only dismisses, the same as mode 1.
        case 0: // '\0'
            KotlinChecks.checkNotNullParameter(owner, "this$0");
            break;
        }
        owner.dismiss();
    }

    public final int mode;
    public final MediaActionsPopup owner;
}
