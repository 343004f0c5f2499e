/*
 * Plain mutable holder with three fields and no constructor logic. All fields start null until
 * assigned, and the cache is a raw SizedCache.
 */
package app.channels;

import app.cache.SizedCache;
import app.receivers.ReceiverSource;

/**
 * State of one broadcast channel: the source, a small cache of recent values and a text log.
 */
public final class ChannelHolder {
    public SizedCache cache;
    public StringBuilder log;
    public ReceiverSource source;
}
