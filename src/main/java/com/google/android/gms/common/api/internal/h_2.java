/*
 * Holds a handler bound to the looper given at construction, and a concurrent map of connections.
 * The map is created with room for 5 entries and a concurrency level of 1.
 */
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The shrinker's name for the Play services API manager: H is the handler its work is posted to,
 * y the live connection of each API, by key (a_2 to j0_2).
 */
public final class h_2 {
    public final Handler H;
    public final Map y = new ConcurrentHashMap(5, 0.75f, 1);

    public h_2(Looper looper) {
        this.H = new Handler(looper);
    }
}
