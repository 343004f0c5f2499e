/*
 * Gives read access to a received clip with its source and flags, and to the platform object where
 * the system has one.
 */
package app.clip;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a piece of content handed to a view (ContentInfoCompat's platform wrapper). */
public interface ContentInfoWrapper {
    ClipData clip();

    int source();

    int flags();

    /** The platform ContentInfo, or null below API 31. */
    ContentInfo contentInfo();
}
