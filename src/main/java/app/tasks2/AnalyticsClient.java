/*
 * Holds the analytics client's state: the endpoint, device and session facts, and counters,
 * together with the KeyValueStore they are saved in. The ids and counters start at -1 until set.
 * Both helpers read stored values with a fallback: the device id is made and stored the first time
 * it is needed, and longs fall back to the caller's default.
 */
package app.tasks2;

import android.content.Context;

import java.util.UUID;
import java.util.logging.Logger;

import okhttp3.Call;

/**
 * The analytics client that TaskRunnable kind 0 sets up: its stored ids and counters are restored
 * from {@link #storage} once, on the first run.
 */
public class AnalyticsClient {
    public static final Logger logger = Logger.getLogger("AnalyticsClient");

    public Context context;
    /** Set by the owner when it attaches; cleared when setup fails. */
    public Context attachedContext;
    public boolean initialized;
    public Call.Factory callFactory;
    public boolean remoteConfigEnabled;
    /** The server zone passed to the remote config refresh. */
    public String configParameter;
    /** The events endpoint; the remote config may replace it. */
    public String serverUrl;
    public Object deviceSettings;
    public DeviceInfo deviceInfo;
    public String deviceId;
    public String userId;
    public final KeyValueStore storage = new KeyValueStore();
    public boolean optOut;
    public long previousSessionId = -1L;
    public long sessionId = -1L;
    public long sequenceNumber;
    public long lastEventId = -1L;
    public long lastIdentifyId = -1L;
    public long lastEventTime = -1L;

    public AnalyticsClient(Context context) {
        this.context = context;
    }

    /**
     * The stored device id, or a new random one (ending in "R") that is stored for later runs.
     */
    public String initializeDeviceId() {
        String stored;
        // The lock is the same object that KeyValueStore's synchronized methods lock on.
        synchronized (storage) {
            stored = (String) storage.getValue("store", "device_id");
        }
        // A blank stored id, such as "  ", is treated as absent and replaced.
        if (stored != null && !stored.trim().isEmpty()) {
            return stored;
        }
        // A random UUID has 36 characters, so the new id has 37. Storing it makes later calls
        // return the same id.
        String generated = UUID.randomUUID().toString() + "R";
        storage.putString("device_id", generated);
        return generated;
    }

    /** The long stored under key, or defaultValue when none is stored. */
    public long getLongValue(long defaultValue, String key) {
        Long value;
        synchronized (storage) {
            value = (Long) storage.getValue("long_store", key);
        }
        // A missing key gives the default; for example, getLongValue(-1, "x") with nothing stored
        // returns -1. A stored value must be a Long, or the cast throws.
        return value == null ? defaultValue : value;
    }
}
