package app.util;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives an activity result (an {@link ActivityResult} or another result object).
 */
public interface ActivityResultListener extends ActivityResultCallback<Object> {
}
