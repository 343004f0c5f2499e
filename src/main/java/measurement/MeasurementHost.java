/*
 * Gathers the state that the trigger registration work shares: the logger, the switches, the app
 * id, the stored triggers, the pending queue, the retry delay and the uploader. Accessors return
 * the live objects, so callers change this host's state directly. flush guards code that must run
 * only on the worker thread. scheduleUpload runs the uploader with no delay when one is set.
 */
package measurement;

import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.Map;

/**
 * The measurement service's trigger registration state: the triggers waiting to be registered,
 * the retry delay, the stored triggers and the switches that decide how failures are handled.
 * context is the TaskScheduler the work runs on.
 */
public class MeasurementHost {
    /** The switches, by flag; a flag that was never set has its default. */
    public static final class Settings {
        public final Map<FeatureFlags, Boolean> values = new EnumMap<>(FeatureFlags.class);

        /**
         * appId is not read, so a switch applies to every app; unset flags return the enum's
         * default.
         */
        public boolean isEnabled(String appId, FeatureFlags flag) {
            Boolean value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }

    /** The app the measurement is for. */
    public static final class AppInfo {
        public final String appId;

        public AppInfo(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    /** The registered triggers, kept as a SparseArray of value by key. */
    public static final class TriggerStorage {
        /**
         * load and save copy under the storage's lock, so a caller's later edits do not reach the
         * stored array; the copy is shallow, so the values themselves are shared.
         */
        private SparseArray<Object> stored = new SparseArray<>();

        public synchronized SparseArray load() {
            return stored.clone();
        }

        public synchronized void save(SparseArray values) {
            stored = values.clone();
        }
    }

    /**
     * Typed Object, but it always holds the TaskScheduler passed to the constructor, and
     * scheduleUpload casts it back.
     */
    public final Object context;
    public final Thread workerThread;
    private final Logger logger = new Logger();
    private final Settings settings = new Settings();
    private final AppInfo appInfo;
    private final TriggerStorage storage = new TriggerStorage();
    private final ArrayDeque<TriggerRecord> pendingTriggers = new ArrayDeque<>();
    /** Whether a registration is running. */
    public boolean pending;
    /** Set when the last failure said the app was in the background. */
    public boolean hasBackgroundFlag;
    public int retryDelaySeconds = 1;
    public TriggerRetryTask retryTask;
    /** Registers the pending triggers; null while nothing sends them. */
    public Runnable uploader;

    public MeasurementHost(TaskScheduler scheduler, Thread workerThread, String appId) {
        this.context = scheduler;
        this.workerThread = workerThread;
        this.appInfo = new AppInfo(appId);
    }

    /** Checks that the call runs on the worker thread. */
    public void flush() {
        // A null workerThread turns the check off, so any thread passes.
        if (workerThread != null && Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public Logger getLogger() {
        return logger;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public TriggerStorage getStorage() {
        return storage;
    }

    /**
     * Returns the live deque, not a copy.
     */
    public ArrayDeque<TriggerRecord> pendingTriggers() {
        return pendingTriggers;
    }

    /** Has the pending triggers registered now, on the scheduler. */
    public void scheduleUpload() {
        // Nothing is scheduled while uploader is null; otherwise it runs after a zero delay.
        if (uploader != null) {
            ((TaskScheduler) context).schedule(uploader, 0L);
        }
    }
}
