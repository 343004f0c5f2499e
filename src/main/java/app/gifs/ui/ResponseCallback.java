/*
 * Receives the result of a media list request and, when it holds any items, passes them joined
 * with the stored media to EmojiVariationsPopup.updateMedia. Every mode takes the same path.
 */
package app.gifs.ui;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.network.response.ListMediaResponse;

import collections.CollectionOps;
import collections.EmptyLists;
import app.http.KotlinChecks;
import requests.CompletionHandler;

import java.util.Collection;
import java.util.List;

public final class ResponseCallback
    implements CompletionHandler
{

    public ResponseCallback(EmojiVariationsPopup popup, Media media, int i)
    {
        mode = i;
        owner = popup;
        this.media = media;
    }

    public final void deliverMedia(ListMediaResponse listmediaresponse)
    {
        // A null response or null data leaves this list empty, and an empty list skips the update.
        List list = EmptyLists.EMPTY;
        switch(mode)
        {
        default:
            if(listmediaresponse != null)
            {
                List<Media> data = listmediaresponse.getData();
                if(data != null)
                    list = data;
            }
            if(!list.isEmpty())
            {
                // Example: a response of two items, a and b, joined with the stored media m gives
                // updateMedia a list of three items.
                Collection collection = (Collection)KotlinChecks.listOf(media);
                owner.updateMedia(CollectionOps.plus((Iterable)list, collection));
            }
            return;

        case 0: // '\0'
            break;
        }
        if(listmediaresponse != null)
        {
            List<Media> data1 = listmediaresponse.getData();
            if(data1 != null)
                list = data1;
        }
        if(!list.isEmpty())
        {
            Collection collection1 = (Collection)KotlinChecks.listOf(media);
            owner.updateMedia(CollectionOps.plus((Iterable)list, collection1));
        }
    }

    @Override
    public final void onComplete(Object obj, Throwable throwable)
    {
        switch(mode)
        {
        default:
            deliverMedia((ListMediaResponse)obj);
            return;

        case 0: // '\0'
            deliverMedia((ListMediaResponse)obj);
            break;
        }
    }

    public final Media media;
    public final int mode;
    public final EmojiVariationsPopup owner;
}
