/*
 * Forwards broadcasts to a bridge, with the kind chosen at construction deciding what happens;
 * only kind 0 acts.
 */
package app.response2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver a BroadcastBridge registers; kind 0 hands each broadcast to the bridge's
 * initialize().
 */
public final class BridgeReceiver extends BroadcastReceiver {
    public final BroadcastBridge bridge;
    public final int kind;

    public BridgeReceiver(BroadcastBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Neither the intent nor the context is inspected, so any broadcast this receiver gets
        // triggers initialize. Other kinds drop every broadcast.
        if (kind == 0) {
            bridge.initialize();
        }
    }
}
