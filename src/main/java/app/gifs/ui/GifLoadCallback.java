/*
 * Relays Fresco's image loading results for a GifView: a finished image goes straight to the view,
 * and a failure is logged and reported to the view's GIF callback.
 */
package app.gifs.ui;

import android.graphics.drawable.Animatable;

import callbacks.GifViewCallback;
import com.giphy.sdk.ui.views.GifView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.drawee.controller.BaseControllerListener;
import logging.Logger;

public final class GifLoadCallback extends BaseControllerListener<ImageInfo>
{

    public GifLoadCallback(GifView gifview)
    {
        gifView = gifview;
    }

    @Override
    public final void onFinalImageSet(String s, ImageInfo imageinfo, Animatable animatable)
    {
        gifView.j(s, imageinfo, animatable);
    }

    @Override
    public final void onFailure(String s, Throwable throwable)
    {
        String s1;
        // A null id is logged as an empty string.
        if(s == null)
            s1 = "";
        else
            s1 = s;
        Logger.tree.error((new StringBuilder("Failed to load media: ")).append(s1).toString(), new Object[0]);
        boolean flag;
        if(throwable != null)
        {
            // Both branches report false; the throwable only decides whether a stack trace is
            // printed.
            flag = false;
            throwable.printStackTrace();
        } else
        {
            flag = false;
        }
        GifCallback gifcallback = gifView.getGifCallback();
        // The callback must be a GifViewCallback, whose target receives the failed load.
        if(gifcallback != null)
            ((GifViewCallback)gifcallback).target.onGifLoaded(flag);
    }

    public final GifView gifView;
}
