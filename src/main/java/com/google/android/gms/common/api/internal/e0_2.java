/*
 * Holds the error being resolved and the manager to report to. b starts empty, and as an
 * AtomicReference it can be set and cleared from different threads without a lock.
 */
package com.google.android.gms.common.api.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The shrinker's name for the Play services error-resolution helper of one screen: b holds the
 * error being resolved (null when none), f is the API manager it reports to. Message 3 to the
 * manager's handler tells it that resolution is over.
 */
public final class e0_2 {
    public final AtomicReference b = new AtomicReference();
    public final h_2 f;

    public e0_2(h_2 manager) {
        this.f = manager;
    }
}
