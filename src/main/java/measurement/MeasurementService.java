/*
 * Bundles the measurement service's parts in one WorkerComponent. It creates its own logger, prefs
 * and session tracker, takes the config and coordinator from its constructor, and its accessors
 * return those same final fields. inBackground and runtime are plain mutable fields with no checks
 * on write. Prefs holds a single backgrounded flag, and BooleanPref keeps its value only in a
 * field of the object.
 */
package measurement;

/**
 * The measurement service of the app: its log, stored preferences, config, session tracker and
 * service coordinator. inBackground is set while the app is in the background.
 */
public final class MeasurementService extends WorkerComponent {
    public final MeasurementLogger logger = new MeasurementLogger();
    public final Prefs prefs = new Prefs();
    public final MeasurementConfig config;
    public final SessionTracker sessionTracker = new SessionTracker();
    public final ServiceCoordinator serviceCoordinator;
    public boolean inBackground;
    /** The parts the event logging uses; null until the service has made them. */
    public MeasurementRuntime runtime;

    /** Runs work on the service's worker thread (the main thread until it has one). */
    public android.os.Handler scheduler() {
        // Builds a fresh Handler on each call instead of caching one, so a workerLooper set later
        // is used from the next call on.
        return new android.os.Handler(workerLooper != null ? workerLooper : android.os.Looper.getMainLooper());
    }

    public MeasurementService(MeasurementConfig config, ServiceCoordinator serviceCoordinator) {
        this.config = config;
        this.serviceCoordinator = serviceCoordinator;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public Prefs prefs() {
        return prefs;
    }

    public MeasurementConfig config() {
        return config;
    }

    public ServiceCoordinator serviceCoordinator() {
        return serviceCoordinator;
    }

    /** The stored state of the service. */
    public static final class Prefs {
        public final BooleanPref backgrounded = new BooleanPref();
    }

    public static final class BooleanPref {
        private boolean value;

        public void set(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }
    }
}
