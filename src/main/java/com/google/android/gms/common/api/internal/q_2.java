/*
 * Single-method listener that receives the ConnectionResult of each failed connection the client
 * passes on.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * The shrinker's name for the API client's connection-failed listener, which the client's own
 * listener hands each failed connection on to.
 */
public interface q_2 {
    void a(ConnectionResult result);
}
