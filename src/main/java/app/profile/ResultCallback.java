/*
 * Two-method callback; InstallerLog.diagnostics implements it and leaves onDiagnostic empty.
 */
package app.profile;

/** Told the outcome of a profile installation: a diagnostic, or a result code with its data. */
public interface ResultCallback {
    void onDiagnostic();

    void onResult(int code, Object data);
}
