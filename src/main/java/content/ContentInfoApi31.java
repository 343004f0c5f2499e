/*
 * Thin wrapper that starts a platform ContentInfo.Builder from a clip and a source. The builder is
 * public so callers can set more on it before build().
 */
package content;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Builder of a received-content description from API 31 on, backed by the platform's
 * ContentInfo.Builder.
 */
public final class ContentInfoApi31 {
    public final ContentInfo.Builder builder;

    /**
     * ContentInfo.Builder exists only from API 31 on, so this constructor needs a device at that
     * level.
     */
    public ContentInfoApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    public ContentInfo build() {
        return builder.build();
    }
}
