/*
 * Static bridge that lets code outside the package hand a binding result to a client. Each call
 * makes a new LegacyClientCallbackAdapter bound to the given client and reports the result through
 * it.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Passes a service-binding outcome to a client's legacy callbacks, whose adapter the library keeps
 * package-private: on success the client asks for its remote service, otherwise its connection
 * failure listener, if any, gets the result.
 */
public final class ServiceBindingReports {
    private ServiceBindingReports() {
    }

    public static void report(BaseGmsClient<?> client, ConnectionResult result) {
        // The qualified inner-class creation binds the adapter to this client. A fresh adapter per
        // call carries no state from one report to the next.
        client.new LegacyClientCallbackAdapter().onReportServiceBinding(result);
    }
}
