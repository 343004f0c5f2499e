// Stand-in for the Giphy SDK's share helper (the Giphy SDK is not served; the app's code names it intents.ShareIntents).
package intents;

import android.content.Intent;

import com.giphy.sdk.core.models.Media;

public final class ShareIntents {
    private ShareIntents() {
    }

    /** A chooser that shares the media's page link as plain text. */
    public static Intent buildMediaIntent(Media media) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, media.getUrl());
        return Intent.createChooser(send, null);
    }
}
