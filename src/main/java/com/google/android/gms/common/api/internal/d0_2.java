/*
 * Pairs two values with no behaviour of its own. The constructor names their roles: the dialog
 * goes into a and the resolution into b.
 */
package com.google.android.gms.common.api.internal;

/**
 * The shrinker's name for the owner of an update-Play-services dialog: a is the Dialog shown, b the
 * y0_2 whose c is the error-resolution helper (e0_2) to reset once Play services changed.
 */
public final class d0_2 {
    public final Object a;
    public final Object b;

    public d0_2(Object dialog, Object resolution) {
        this.a = dialog;
        this.b = resolution;
    }
}
