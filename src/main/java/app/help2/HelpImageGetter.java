package app.help2;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Html.fromHtml calls getDrawable once for each img tag and shows whatever drawable is returned
 * for that tag.
 */
public final class HelpImageGetter implements Html.ImageGetter {
    public final HelpDetailsFragment fragment;

    public HelpImageGetter(HelpDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The <img> source is looked up as a drawable resource name of this app.
        int resourceId = fragment.getResources().getIdentifier(source, "drawable", fragment.getActivity().getPackageName());
        Drawable drawable = fragment.getResources().getDrawable(resourceId);
        // ImageSpan sizes the image from these bounds, so every image shows at 100 by 100 pixels
        // whatever its own size.
        drawable.setBounds(0, 0, 100, 100); // Set the size of the images
        return drawable;
    }
}
