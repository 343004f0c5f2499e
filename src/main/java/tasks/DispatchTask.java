/*
 * A Runnable that casts owner to the view holder type, takes its target as the measurement
 * service, and logs the event name and app id together with the bundle at info level.
 */
package tasks;

import android.os.Bundle;

import app.common2.PrescriptionCardViewHolder;
import measurement.MeasurementService;

/**
 * Logs an intercepted event (app id, name and parameters) on the measurement service's worker
 * thread; kind 9 is the only kind, the interceptor's target being the service.
 */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final String appId;
    public final String eventName;
    public final Bundle bundle;
    public final int kind;

    public DispatchTask(Object owner, String appId, String eventName, Bundle bundle, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both casts are unchecked, so an owner of another type throws ClassCastException when the
        // task runs, not when it is built.
        MeasurementService service = (MeasurementService) ((PrescriptionCardViewHolder) owner).target;
        // The bundle is passed to the logger as it is; the message text carries only the event
        // name and the app id.
        service.logger().info.log("Logging event " + eventName + " for " + appId, bundle);
    }
}
