/*
 * Holds one process-wide AtomicBoolean, starting false, that any thread can read and set without
 * extra locking.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide flags. flag is read before a remote Play services context is made.
 */
public final class Flags {
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    private Flags() {
    }
}
