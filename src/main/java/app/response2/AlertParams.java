/*
 * A plain mutable holder with no logic. Its fields start as null and false until whoever builds
 * the list sets them.
 */
package app.response2;

import android.content.DialogInterface;

/**
 * What an alert's item list was built with: the listener told of a picked row, and keepOpen for a
 * single-choice list, whose dialog stays up after a pick (ClickDispatcher kind 0).
 */
public final class AlertParams {
    public DialogInterface.OnClickListener listener;
    public boolean keepOpen;
}
