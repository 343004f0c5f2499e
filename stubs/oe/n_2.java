// Stand-in for ExoPlayer's audio event runnable (shrunk oe.n_2): reports an audio sink error to
// the dispatcher's listener on the dispatcher's handler.
package oe;

import android.util.Log;

public class n_2 implements Runnable {
    public final pl.a_2 dispatcher;
    public final Exception error;
    public final int kind;

    public n_2(pl.a_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only logs, unlike ExoPlayer, which calls the dispatcher's listener.
        Log.w("AudioRenderer", "audio sink error", error);
    }
}
