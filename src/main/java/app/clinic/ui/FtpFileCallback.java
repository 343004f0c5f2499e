/*
 * Receives the Volley result of a file fetch and updates the UI. Both handlers read host's context
 * and hide the shared progress bar whichever way the request ends. A non-empty text body is stored
 * through ErrorHandler.saveContent under the name "prescription". An error, or an empty body,
 * shows a "server is down" toast instead.
 */
package app.clinic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.util.ErrorHandler;

public final class FtpFileCallback implements Response.ErrorListener, Response.Listener {
  /**
   * Selects a branch in onErrorResponse; every value currently runs the same steps.
   */
  public final int mode;
   public final  ConsultRequestAdapter host;
   public final ProgressBar progressBar;
    public FtpFileCallback(ConsultRequestAdapter adapter, ProgressBar progressBar,int mode) {
        this.mode=mode;
        this.host = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        switch (mode){
          case 0:
              Toast.makeText(host.context, "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT).show();
              progressBar.setVisibility(View.GONE);
              // The toast and hiding the bar come first; ErrorHandler then receives the raw
              // VolleyError for its own handling.
              ErrorHandler.handleError(host.context, requestError);
              return;
          default:
              Toast.makeText(host.context, "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT).show();
              progressBar.setVisibility(View.GONE);
              ErrorHandler.handleError(host.context, requestError);
              return;
        }
    }



    @Override
    public final void onResponse(Object response) {
        // The cast sits before the try, so a response that is not a String throws out of this
        // method instead of reaching the catch.
        String content = (String) response;
        try {
            ConsultRequestAdapter adapter = host;
            int length = content.length();
            Context context;
            // An empty body is treated like a server outage: the user gets a toast and nothing is
            // saved.
            if (length == 0) {
                Context context2 = adapter.context;
                Toast.makeText(context2, "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT).show();

            } else {
                context = host.context;
                ErrorHandler.saveContent(context, "prescription", "prescription", content);
            }
            // Hidden on both branches, and again in the catch, so a failure while saving cannot
            // leave the bar visible.
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
        }
    }
}
