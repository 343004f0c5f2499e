package app.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Opens HTTP connections for requests.
 */
public abstract class HttpStack {

    // Default connect timeout, in milliseconds
    public static final long REQUEST_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20);

    // Default read timeout, in milliseconds
    public static final long LONG_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2);

    /**
     * UrlConnectionStack returns a connected POST with every header added. HttpConfig.DEFAULT uses
     * both timeout constants.
     */
    public abstract PostConnection execute(ArrayList<Header> headers, String url)
            throws IOException;
}
