/*
 * Single-method callback that receives the ConnectionResult of binding to the service.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * The shrinker's name for the Play services client's connection-progress callback: c reports the
 * outcome of binding to the service.
 */
public interface d_2 {
    void c(ConnectionResult result);
}
