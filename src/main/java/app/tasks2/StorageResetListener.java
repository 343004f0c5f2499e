/*
 * After a reset, writes five values back: four read from updater and the user id read from owner.
 */
package app.tasks2;

/**
 * Restores the analytics client's values into its storage after the storage was reset.
 */
public class StorageResetListener {
    private final AnalyticsClient updater;
    private final AnalyticsClient owner;

    public StorageResetListener(AnalyticsClient updater, AnalyticsClient owner) {
        this.updater = updater;
        this.owner = owner;
    }

    public void onReset() {
        KeyValueStore storage = updater.storage;
        // A null deviceId or userId removes that key instead of storing it.
        storage.putString("device_id", updater.deviceId);
        storage.putString("user_id", owner.userId);
        // The store holds longs, so the opt-out flag is saved as 1 or 0.
        storage.putLong("opt_out", updater.optOut ? 1L : 0L);
        // The live sessionId is stored under the previous_session_id key.
        storage.putLong("previous_session_id", updater.sessionId);
        storage.putLong("last_event_time", updater.lastEventTime);
    }
}
