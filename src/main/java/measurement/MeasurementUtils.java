/*
 * Two public int fields read through plain accessors. Both are 0 until assigned, and the accessors
 * skip the worker-thread and initialisation checks.
 */
package measurement;

/**
 * Helpers of the measurement service: the version of the measurement client and whether the app
 * may register triggers (1 = eligible).
 */
public final class MeasurementUtils extends WorkerComponent {
    public int clientVersion;
    public int triggerEligibility;

    public int clientVersion() {
        return clientVersion;
    }

    public int triggerEligibility() {
        return triggerEligibility;
    }
}
