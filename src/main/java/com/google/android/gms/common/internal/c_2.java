/*
 * Single-method listener that is told the ConnectionResult of each connection that failed.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * The shrinker's name for the Play services client's connection-failed listener: told the result
 * of a failed connection.
 */
public interface c_2 {
    void a(ConnectionResult result);
}
