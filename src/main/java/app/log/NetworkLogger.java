/*
 * Static helpers over android.util.Log, all under one tag. Several methods repeat or forward to
 * another: log and logDebug, z and logRequest, logErrorResponse and logError. The call and
 * response methods log nothing when given null, and logFailure logs a null URL instead. The plain
 * message methods log a null message as the text "null".
 */
package app.log;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Logs the checkout's gateway calls (request, answer, error, failure) under one tag, and rounds
 * amounts for them.
 */
public final class NetworkLogger {

    private static final String TAG = "PaymentApi";

    private NetworkLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** The request of [call] with its body as JSON; nothing when call is null. */
    public static void logRequest(Call<?> call, String body) {
        if (call != null) {
            Log.d(TAG, "Request " + call.request().method() + " " + call.request().url() + " " + body);
        }
    }

    public static void z(Call<?> call, String body) {
        logRequest(call, body);
    }

    public static void logResponse(Call<?> call, String body) {
        if (call != null) {
            Log.d(TAG, "Response " + call.request().url() + " " + body);
        }
    }

    /** An answer without a body, with the request that caused it. */
    public static void logError(Response<?> response, String request) {
        if (response != null) {
            Log.e(TAG, "Error " + response.code() + " " + response.raw().request().url() + " for " + request);
        }
    }

    public static void logErrorResponse(Response<?> response, String request) {
        logError(response, request);
    }

    public static void logFailure(Call<?> call, Throwable t) {
        Log.e(TAG, "Failure " + (call != null ? call.request().url() : null), t);
    }

    /** The value rounded to the nearest whole number, as callers pass amounts scaled by 100. */
    public static double roundToCents(double value) {
        // Math.round rounds halves up to a long, so 1234.5 gives 1235.0 and -1234.5 gives -1234.0.
        // The result stays in the caller's scale, with no division by 100.
        return (double) Math.round(value);
    }
}
