/*
 * Wraps ContentInfoCompat.Builder so a caller can build content for a view in steps: construct it
 * with the clip and its source, optionally set a link URI and extras, then call build.
 */
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the ContentInfoCompat a view receives: the clip and its source, plus a link URI and
 * extras.
 */
public final class ContentBuilder {
    private final ContentInfoCompat.Builder builder;

    public ContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    public void setUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Each call builds a ContentInfoCompat from the values set so far.
     */
    public ContentInfoCompat build() {
        return builder.build();
    }
}
