/*
 * run picks one of two fixed messages by packagerIsRunning and writes one INFO line under the
 * ReactNative tag.
 */
package x9;

import app.response.ResponseHandler;

/**
 * Kind 0: the React Native packager status, handled on the main thread. There is no JavaScript
 * runtime or development server in this app, so a status only gets logged.
 */
public final class PackagerStatusRunnable implements Runnable {
    public final ResponseHandler owner;
    public final boolean packagerIsRunning;
    public final int kind;

    public PackagerStatusRunnable(ResponseHandler owner, boolean packagerIsRunning, int kind) {
        this.owner = owner;
        this.packagerIsRunning = packagerIsRunning;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing else happens for either value: no retry, no callback and no change of state.
        android.util.Log.i("ReactNative", packagerIsRunning ? "Packager is running" : "Packager is not running");
    }
}
