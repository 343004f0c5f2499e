/*
 * Runnable that carries a kind and two values. Only kind 2 does any work when run: it hands the
 * ConnectionResult in c to the AudioRecorder in b. Running any other kind throws
 * IllegalStateException, so instances of other kinds must only be read, never posted.
 */
package com.google.android.gms.common.api.internal;

import audio.AudioRecorder;

import com.google.android.gms.common.ConnectionResult;

/**
 * The shrinker's name for a small Play services task with two values, chosen by kind. Kind 2,
 * posted by AudioRecorder.c, delivers the connection result c to the AudioRecorder b on the API
 * manager's thread. Other kinds only carry b and c (the noisy receiver reads c as the e0_2).
 */
public final class y0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public y0_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        // The casts below throw ClassCastException unless b holds the recorder and c the result.
        if (a == 2) {
            ((AudioRecorder) b).deliver((ConnectionResult) c);
            return;
        }
        throw new IllegalStateException("No task for kind " + a);
    }
}
