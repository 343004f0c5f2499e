// Stand-in for ExoPlayer's Loader.LoadErrorAction (ExoPlayer is not served; the shrinker moved it
// to this package): after a failed load, retry (after retryDelayMs) or give up.
package loading;

public final class LoadErrorAction {
    /** 0 retry, 1 retry and reset the error count, 2 fail the load, 3 fail fatally. */
    public final int type;
    public final long retryDelayMs;

    public LoadErrorAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
