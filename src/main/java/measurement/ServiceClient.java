/*
 * A WorkerComponent that holds the connection flag, its own MeasurementUtils, a queue of waiting
 * calls and the list of sent requests. runWhenReady runs a call at once when connected and
 * otherwise queues it; onConnected sets the flag and drains the queue in arrival order.
 */
package measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection to the measurement service, local or remote. Calls made before the connection
 * is ready wait in a queue and run once it is.
 */
public final class ServiceClient extends WorkerComponent {
    public boolean remote;
    public boolean connected;
    public final MeasurementUtils utils = new MeasurementUtils();
    public final List<Runnable> pending = new ArrayList<>();
    public final List<ServiceRequest> sent = new ArrayList<>();

    public boolean usesRemoteService() {
        return remote;
    }

    public MeasurementUtils utils() {
        return utils;
    }

    public ServiceRequest buildRequest(boolean withBackground) {
        return new ServiceRequest(withBackground);
    }

    public void runWhenReady(Runnable call) {
        if (connected) {
            call.run();
        } else {
            pending.add(call);
        }
    }

    /** Marks the connection ready and runs the calls that waited for it. */
    public void onConnected() {
        connected = true;
        // Copies and clears the queue before running the calls, so a call that touches pending
        // while it runs cannot break the loop over it.
        List<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }
}
