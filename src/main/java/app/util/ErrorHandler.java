/*
 * Static helpers used across screens. They turn Volley failures into short messages shown as
 * toasts or dialogs, format names, URL-encode values and make SHA-256 hex digests. They also save
 * a Base64 PDF to app storage and open it in ViewPdfLabReportActivity. Several public methods are
 * other names for one body, so each behaviour changes in one place: for example, handle and
 * handleVolleyError call handleError, and savePdf and saveContent call saveFile. Nothing is stored
 * between calls.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The app's text and error helpers, shared by the screens.
 */
public final class ErrorHandler {

    private static final String TAG = "ErrorHandler";

    private ErrorHandler() {
    }

    /**
     * Writes each word of a name with a capital first letter and the rest in small letters, one
     * space between words: "rAM  kumar " gives "Ram Kumar".
     */
    public static String formatName(String name) {
        StringBuilder formatted = new StringBuilder();
        // Trimming first stops split from giving a leading empty word. A blank name still gives
        // one empty word, which is skipped, so "  " returns an empty string; a null name throws.
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (formatted.length() > 0) {
                formatted.append(' ');
            }
            // Locale.ROOT makes the case change the same on every device, so a phone set to
            // Turkish still turns "i" into "I".
            formatted.append(word.substring(0, 1).toUpperCase(Locale.ROOT))
                    .append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return formatted.toString();
    }

    /**
     * The text shown for a failed request. The first matching check wins, the same order as the
     * splash screen's: a timeout or no connection, then the server's refusals, then parse errors;
     * any other error counts as not connected.
     */
    private static String messageFor(VolleyError error) {
        // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested before
        // the NetworkError branch or it would show "Network Error.".
        if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
            return "Unable to connect.";
        } else if (error instanceof AuthFailureError) {
            return "Authentication Error.";
        } else if (error instanceof ServerError) {
            return "App server is presently unavailable, please try after some time.";
        } else if (error instanceof NetworkError) {
            return "Network Error.";
        } else if (error instanceof ParseError) {
            return "Data Parsing Error.";
        }
        // A null error, or any VolleyError not matched above, lands here.
        return "Unable to connect.";
    }

    /**
     * Logs a failed request and tells the user in a short toast what went wrong. A null context
     * (a fragment already detached from its activity) has no screen to show it on.
     */
    public static void handleError(Context context, VolleyError error) {
        // The log is written before the null check, so a failure is recorded even when there is no
        // screen to show it on.
        Log.e(TAG, "Request failed", error);
        if (context == null) {
            return;
        }
        Toast.makeText(context, messageFor(error), Toast.LENGTH_SHORT).show();
    }

    /** The name the sysaVan screens use for {@link #handleError}. */
    public static void handle(Context context, VolleyError error) {
        handleError(context, error);
    }

    /** The name the reports screen uses for {@link #handleError}. */
    public static void handleVolleyError(Context context, VolleyError error) {
        handleError(context, error);
    }

    /**
     * Shows a failed request in a dialog with an OK button. A context that is not a running
     * activity cannot hold a dialog, so it gets a toast instead; a null context shows nothing.
     */
    public static void showError(Context context, VolleyError error) {
        Log.e(TAG, "Request failed", error);
        if (context == null) {
            return;
        }
        String message = messageFor(error);
        // A finishing activity can no longer attach a dialog window, so it falls back to the toast
        // as well.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Something went wrong.");
        builder.setMessage(message);
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /** The name the home-screen cards use for {@link #showError}. */
    public static void show(Context context, VolleyError error) {
        showError(context, error);
    }

    /** URL-encodes a value (UTF-8, spaces as '+') so it can go into a query string. */
    public static String encode(String value) {
        try {
            // For example, "a b&c" becomes "a+b%26c"; a null value throws from URLEncoder.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The SHA-256 digest of the text's UTF-8 bytes, written as 64 lower-case hex digits. The
     * health-worker login hashes password+username with it.
     */
    public static String computeHash(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // SHA-256 always yields 32 bytes, so the result is always 64 characters long.
        byte[] hashed = digest.digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(hashed.length * 2);
        for (byte b : hashed) {
            // Masking with 0xF undoes sign extension. Byte 0xAB is -85, -85 >> 4 is -6, and -6 &
            // 0xF is 10, giving 'a'; then -85 & 0xF is 11, giving 'b'.
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    /**
     * The same digest as {@link #computeHash}; the login reply handler hashes the hashed password
     * with the server's salt appended.
     */
    public static String hash(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return computeHash(text);
    }

    /**
     * The transaction id passed on to the appointment summary: the payment's client transaction
     * (order) id without surrounding blanks, "NA" when the payment page sent none.
     */
    public static String toTransactionId(String clientTxId) {
        // Example: "  T123 " gives "T123", while null, "" and "   " all give "NA".
        if (clientTxId == null || clientTxId.trim().isEmpty()) {
            return "NA";
        }
        return clientTxId.trim();
    }

    /**
     * The path of files/&lt;folder&gt;/&lt;name&gt;.&lt;extension&gt; in the app's own storage,
     * creating the folder if needed.
     */
    public static String createFilePath(Context context, String folder, String name, String extension) {
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.exists()) {
            // mkdirs also makes any missing parent folders, so a folder such as "a/b" creates both
            // levels. If the folder cannot be made, the path is still returned, and the write in
            // saveFile then fails into its toast.
            dir.mkdirs();
        }
        // Example: folder "Rx", name "visit1" and extension "pdf" give <filesDir>/Rx/visit1.pdf.
        return new File(dir, name + "." + extension).getPath();
    }

    /** Tells the user in a toast that &lt;name&gt; was saved, and in which folder. */
    public static void notifyFileSaved(Context context, String folder, String name) {
        File dir = new File(context.getFilesDir(), folder);
        // Only the folder path is built; nothing checks that the file actually exists.
        Toast.makeText(context, name + " saved to " + dir.getPath(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes a Base64 PDF (the prescription the server sends), writes it over
     * files/&lt;folder&gt;/&lt;name&gt;.pdf and opens it in the app's PDF viewer with the path
     * as "imagepath". Base64 that cannot be decoded throws to the caller; a write that fails
     * shows a toast.
     */
    public static void saveFile(Context context, String folder, String name, String base64Pdf) {
        // Decoding comes before any file is touched, so Base64 that fails to decode throws
        // IllegalArgumentException with nothing written. Trimming first drops surrounding blanks
        // and newlines.
        byte[] pdfBytes = Base64.decode(base64Pdf.trim(), Base64.DEFAULT);
        String path = createFilePath(context, folder, name, "pdf");
        // false truncates an earlier file of the same name.
        try (FileOutputStream os = new FileOutputStream(path, false)) {
            os.write(pdfBytes);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to save " + name + ".", Toast.LENGTH_SHORT).show();
            // The return skips the viewer after a failed write, so the viewer opens only after the
            // whole byte array was written.
            return;
        }
        Toast.makeText(context, "Saved to " + path, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, ViewPdfLabReportActivity.class);
        intent.putExtra("imagepath", path);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; an Activity keeps the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The name the prescription list uses for {@link #saveFile}. */
    public static void savePdf(Context context, String folder, String name, String base64Pdf) {
        saveFile(context, folder, name, base64Pdf);
    }

    /** The name the FTP prescription callback uses for {@link #saveFile}. */
    public static void saveContent(Context context, String folder, String name, String base64Pdf) {
        saveFile(context, folder, name, base64Pdf);
    }

    /**
     * Opens the share sheet with a plain-text invitation to install the app, naming it by its label
     * and linking to its Play Store page by its package name.
     */
    public static void shareApp(Activity activity) {
        // The name is the application label as the package manager loads it, so the shared text
        // always matches the installed app's label.
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, "Download the " + appName + " app: https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        // The chooser asks the user for a target each time instead of using a saved default.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** The name the lab-report and ABHA screens' Share menu item uses for {@link #shareApp}. */
    public static void share(Activity activity) {
        shareApp(activity);
    }
}
