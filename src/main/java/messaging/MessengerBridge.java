/*
 * Creates one Rpc for the context at construction and reuses it. createTask hands the bundle to
 * Rpc.send and returns its pending Task unchanged.
 */
package messaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;

/**
 * Sends a request bundle to Google Play services' messaging service and gives its reply.
 */
public final class MessengerBridge {
    public final Rpc rpc;

    public MessengerBridge(Context context) {
        this.rpc = new Rpc(context);
    }

    public Task<Bundle> createTask(Bundle request) {
        return rpc.send(request);
    }
}
