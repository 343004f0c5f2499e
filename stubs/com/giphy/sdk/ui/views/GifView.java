// Stand-in for the Giphy SDK's GifView (the Giphy SDK is not served): a Fresco drawee that shows one
// Media or an image URL. The short member names are the ones the app's code calls.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.RenditionType;

public class GifView extends SimpleDraweeView {
    private float cornerRadius;
    private boolean backgroundVisible;
    private Media media;
    private RenditionType renditionType;
    private Drawable placeholder;
    private app.gifs.ui.GifCallback gifCallback;
    /** The holder of the pipeline handle and the clients waiting for it. */
    public final controllers.SupplierRegistry H = new controllers.SupplierRegistry();

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setBackgroundVisible(boolean visible) {
        this.backgroundVisible = visible;
    }

    public app.gifs.ui.GifCallback getGifCallback() {
        return gifCallback;
    }

    public void setGifCallback(app.gifs.ui.GifCallback gifCallback) {
        this.gifCallback = gifCallback;
    }

    /** The media shown, or null. */
    public Media getMedia() {
        return media;
    }

    /** Loads the image at url (an avatar, for example). */
    public void g(String url) {
        setImageURI(url == null ? null : Uri.parse(url));
    }

    /** Shows media in the given rendition, with placeholder until it loads. */
    public void o(Media media, RenditionType renditionType, Drawable placeholder) {
        // Only stores these and loads nothing, unlike the Giphy SDK, which loads the chosen
        // rendition into the view.
        this.media = media;
        this.renditionType = renditionType;
        this.placeholder = placeholder;
        if (media == null) {
            setController(null);
        }
    }

    /** The default-argument form of o: bit 2 of mask drops renditionType, bit 4 the placeholder. */
    public static void p(GifView view, Media media, RenditionType renditionType, int mask) {
        if ((mask & 2) != 0) {
            renditionType = null;
        }
        view.o(media, renditionType, null);
    }

    /** Called when the image has been set: an animated image starts playing. */
    public void j(String id, ImageInfo imageInfo, Animatable animatable) {
        if (animatable != null) {
            animatable.start();
        }
    }
}
