/*
 * Keeps a clip and its source and builds a ContentInfoCompat from them on request.
 */
package content;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/**
 * Builder of a received-content description below API 31: the clip and its source (one of
 * ContentInfoCompat's SOURCE_ values), turned into a ContentInfoCompat by build().
 */
public final class ContentInfoLegacy {
    public final ClipData clip;
    public final int source;

    public ContentInfoLegacy(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    public ContentInfoCompat build() {
        // Each call makes a fresh builder, so every result is a separate object carrying only the
        // clip and the source, with no flags, link URI or extras.
        return new ContentInfoCompat.Builder(clip, source).build();
    }
}
