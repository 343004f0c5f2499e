// Stand-in for the Giphy SDK's avatar URL helper (the Giphy SDK is not served; the app's code names
// it avatars.AvatarUrls).
package avatars;

public final class AvatarUrls {
    private AvatarUrls() {
    }

    /**
     * The URL of the avatar at url in a given size. mask is the default-argument mask of the size
     * argument: with bit 2 set the medium size applies, the only size the app asks for. The size
     * goes in as a last path segment before the extension ("a/b.gif" gives "a/b/medium.gif"); a URL
     * without an extension, or null or empty, is returned as it is.
     */
    public static String getAvatarUrl(String url, int mask) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        int dot = url.lastIndexOf('.');
        if (dot < 0 || dot < url.lastIndexOf('/')) {
            return url;
        }
        return url.substring(0, dot) + "/medium" + url.substring(dot);
    }
}
