/*
 * Fans one noisy event out to a set of callbacks kept in a copy-on-write list. Adding or removing
 * a callback during a dispatch does not disturb the loop.
 */
package noisy;

import app.audio.NoisyCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared receiver of "audio becoming noisy" (headphones unplugged): it passes the event on to
 * every player callback added to it, so each can pause its playback.
 */
public final class DefaultNoisyCallback implements NoisyCallback {
    private final CopyOnWriteArrayList<NoisyCallback> callbacks = new CopyOnWriteArrayList<>();

    public void add(NoisyCallback callback) {
        // addIfAbsent keeps each callback at most once, so adding it twice still gives a single
        // call.
        callbacks.addIfAbsent(callback);
    }

    public void remove(NoisyCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onBecomingNoisy() {
        // The loop walks a snapshot, so a callback removed mid-dispatch may still get this event.
        for (NoisyCallback callback : callbacks) {
            callback.onBecomingNoisy();
        }
    }
}
