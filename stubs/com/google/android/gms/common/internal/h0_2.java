// Stand-in for an R8-renamed Play services interface: the creator object loaded from the Play services package.
package com.google.android.gms.common.internal;

public interface h0_2 {
}
