/*
 * Immutable settings value: offlineCache and offlineMode are separate flags, both fixed at
 * construction, and apiKey is stored unchecked.
 */
package app.pingback;

/**
 * How pingbacks are sent: the key they are sent under and whether they may be kept while offline.
 */
public final class PingbackConfig {
    public final String apiKey;
    public final boolean offlineCache;
    public final boolean offlineMode;

    public PingbackConfig(String apiKey, boolean offlineCache, boolean offlineMode) {
        this.apiKey = apiKey;
        this.offlineCache = offlineCache;
        this.offlineMode = offlineMode;
    }
}
