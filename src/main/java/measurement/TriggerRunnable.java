/*
 * Builds a request without the background flag and hands a ServiceCall for it to the coordinator's
 * client, which runs it now or queues it until connected. It then sets the coordinator's
 * triggersRegistered flag.
 */
package measurement;

/**
 * Registers the app's triggers with the measurement service, on its own thread.
 */
public final class TriggerRunnable implements Runnable {
    public final ServiceCoordinator coordinator;
    public final int kind;

    public TriggerRunnable(ServiceCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServiceClient client = coordinator.serviceClient();
        client.runWhenReady(new ServiceCall(client, client.buildRequest(false), kind));
        coordinator.triggersRegistered = true;
    }
}
