/*
 * Single-method callback through which a failed connection result, or one that needs resolution,
 * reaches the connection of one API.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * The shrinker's name for the Play services API manager's per-API connection: q hands it the
 * result of a connection attempt that failed or needs resolution.
 */
public interface j0_2 {
    void q(ConnectionResult result);
}
