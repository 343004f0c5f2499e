/*
 * Volley success and error listener for a prescription download started from a request row. A
 * non-empty string response is saved through ErrorHandler.saveFile under the name "prescription";
 * an empty one or a network error shows the server-down toast. Every path hides the progress bar
 * and re-enables actionView, undoing the disable done when the download began, so the user can
 * retry. The kind chosen at construction selects a switch branch, and kind 0 and all other values
 * run the same steps.
 */
package app.consult;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.util.ErrorHandler;


public final class PrescriptionCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Branch selector for both callbacks; any value other than 0 goes to the default branch.
     */
    public final int kind;
    public final ConsultRequestList owner;
    public final ProgressBar progressBar;
    /**
     * The button disabled by PrescriptionClickListener while the request runs; re-enabled here on
     * success, failure and exception.
     */
    public final View actionView;

    public PrescriptionCallback(ConsultRequestList requestList, ProgressBar progressBar, View view, int kind) {
        this.kind = kind;
        this.owner = requestList;
        this.progressBar = progressBar;
        this.actionView = view;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        // Every kind shows the server-down toast, hides the spinner and
        // re-enables the action view so the user can retry.
        switch (this.kind) {
            case 0:
            default:
                Context context = this.owner.context;
                Toast.makeText(context, "FTP server is down , pls try after sometime", Toast.LENGTH_SHORT).show();
                this.progressBar.setVisibility(View.GONE);
                this.actionView.setEnabled(true);
                // The toast is shown before ErrorHandler also reports the error.
                ErrorHandler.showError(context, requestError);
                break;
            case 1:
                Context downloadContext = this.owner.context;
                Toast.makeText(downloadContext, "FTP server is down , pls try after sometime", Toast.LENGTH_SHORT).show();
                this.progressBar.setVisibility(View.GONE);
                this.actionView.setEnabled(true);
                ErrorHandler.showError(downloadContext, requestError);
                break;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ConsultRequestList requestList = this.owner;
                requestList.getClass();
                try {
                    // The response is cast to String; a null response throws on length() and lands
                    // in the catch, which restores the controls without a toast.
                    int length = str.length();
                    Context context = requestList.context;
                    if (length == 0) {
                        Toast.makeText(context, "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any exception from saving the file is caught below, so the spinner and
                        // button are restored even when the write fails.
                        ErrorHandler.saveFile(context, "prescription", "prescription", str);
                    }
                    this.progressBar.setVisibility(View.GONE);
                    this.actionView.setEnabled(true);
                    return;
                } catch (Exception e) {
                    this.actionView.setEnabled(true);
                    this.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                    return;
                }
            default:
                String str2 = (String) obj;
                ConsultRequestList requestList2 = this.owner;
                requestList2.getClass();
                try {
                    int length2 = str2.length();
                    Context context2 = requestList2.context;
                    if (length2 == 0) {
                        Toast.makeText(context2, "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same save-or-toast rule as kind 0: an empty string such as "" shows the
                        // toast, any other content is written as the prescription file.
                        ErrorHandler.saveFile(context2, "prescription", "prescription", str2);
                    }
                    this.progressBar.setVisibility(View.GONE);
                    this.actionView.setEnabled(true);
                    return;
                } catch (Exception e2) {
                    this.actionView.setEnabled(true);
                    this.progressBar.setVisibility(View.GONE);
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
