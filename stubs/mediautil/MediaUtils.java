// Stand-in for the Giphy SDK's media helpers (the Giphy SDK is not served; the app's code names them
// mediautil.MediaUtils).
package mediautil;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;

public final class MediaUtils {
    private MediaUtils() {
    }

    /** Whether media is an emoji; null when there is no media. */
    public static Boolean isEmoji(Media media) {
        if (media == null) {
            return null;
        }
        return media.getType() == MediaType.emoji;
    }
}
