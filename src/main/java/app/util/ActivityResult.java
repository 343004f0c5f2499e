/*
 * Immutable pair of a result code and the returned Intent, which is null when the launched
 * activity sent back no data.
 */
package app.util;

import android.content.Intent;

/**
 * The result code and data of an activity launched for a result, as the result listeners read it.
 */
public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
