/*
 * Keeps one shared ResultCallback that ignores diagnostics and logs results at debug level.
 */
package app.profile;

import android.util.Log;

/** Logs the outcomes of profile installation. */
public final class InstallerLog {
    public static final ResultCallback diagnostics = new ResultCallback() {
        @Override
        public void onDiagnostic() {
        }

        @Override
        public void onResult(int code, Object data) {
            // Code 3 with null data logs "result 3"; with data, ": " and the data's text follow.
            Log.d("ProfileInstaller", "result " + code + (data != null ? ": " + data : ""));
        }
    };

    private InstallerLog() {
    }
}
