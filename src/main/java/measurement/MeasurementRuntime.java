/*
 * Groups the utils, coordinator and logger that the trigger registration reads, and offers static
 * checks that throw IllegalStateException when one is absent. The checks are meant to run before
 * each use, and checkComponent also requires the component's initialized flag.
 */
package measurement;

/**
 * The measurement parts the trigger registration uses; each must be present before use.
 */
public final class MeasurementRuntime {
    public final MeasurementUtils utils;
    public final ServiceCoordinator coordinator;
    public final MeasurementLogger logger;

    public MeasurementRuntime(MeasurementUtils utils, ServiceCoordinator coordinator, MeasurementLogger logger) {
        this.utils = utils;
        this.coordinator = coordinator;
        this.logger = logger;
    }

    public static void checkUtils(MeasurementUtils utils) {
        if (utils == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkComponent(WorkerComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        // A component that exists but is not initialised fails with its class in the message, so
        // the log shows which part was used too early.
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void checkLogger(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
