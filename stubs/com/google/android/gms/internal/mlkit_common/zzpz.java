// Stand-in for ML Kit common's logger as Play services names it (zzpz; ML Kit is not served): it
// logs under one component tag.
package com.google.android.gms.internal.mlkit_common;

public final class zzpz {
    public final String component;

    public zzpz(String component) {
        this.component = component;
    }
}
