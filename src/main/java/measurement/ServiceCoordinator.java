/*
 * Pairs the config with the service client and carries the triggersRegistered flag.
 * TriggerRunnable reaches the client through serviceClient() and sets the flag, which is volatile
 * so a write on one thread is seen by readers on others.
 */
package measurement;

/**
 * Coordinates the measurement service's calls: its config and its service connection.
 */
public final class ServiceCoordinator extends WorkerComponent {
    public final MeasurementConfig config;
    public final ServiceClient serviceClient;
    /** Set once registered triggers were sent to the service. */
    public volatile boolean triggersRegistered;

    public ServiceCoordinator(MeasurementConfig config, ServiceClient serviceClient) {
        this.config = config;
        this.serviceClient = serviceClient;
    }

    public MeasurementConfig config() {
        return config;
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }
}
