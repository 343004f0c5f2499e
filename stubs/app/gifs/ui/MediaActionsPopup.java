// Stand-in for the Giphy SDK's media-actions popup (the Giphy SDK is not served): a popup over one
// media with its actions (select, show the owner's name, share, show the id).
package app.gifs.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.giphy.sdk.core.models.Media;

import functions.ViewClickFunction;
import loader.GifLoader;

public class MediaActionsPopup extends PopupWindow {
    public final Context context;
    public Media media;
    public View popupContent;
    public GifLoader gifLoader;
    public final ViewClickFunction onMediaSelected;
    public final ViewClickFunction onUsernameSelected;
    public final ViewClickFunction onMediaIdSelected;

    public MediaActionsPopup(Context context, ViewClickFunction onMediaSelected, ViewClickFunction onUsernameSelected,
            ViewClickFunction onMediaIdSelected) {
        super(context);
        this.context = context;
        this.onMediaSelected = onMediaSelected;
        this.onUsernameSelected = onUsernameSelected;
        this.onMediaIdSelected = onMediaIdSelected;
    }
}
