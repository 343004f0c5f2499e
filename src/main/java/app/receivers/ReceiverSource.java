package app.receivers;

/**
 * Where a BroadcastBridge's broadcasts come from.
 */
public interface ReceiverSource {
}
