// Stand-in for the Giphy SDK's user-profile binder (the Giphy SDK is not served; the app's code names it binder.ItemBinder): holds the
// bound item (a User on the profile screen) and opens its links in a browser.
package binder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ItemBinder {
    public final Context context;
    public Object item;

    public ItemBinder(Context context) {
        this.context = context;
    }

    /** Opens url in a browser; a null or empty url is ignored. */
    public void openUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
