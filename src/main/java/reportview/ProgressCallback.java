/*
 * One object is both the Volley success listener and the error listener for a report request. Both
 * paths hide the progress bar first. The context for toasts and saving is taken from the adapter
 * when the reply arrives.
 */
package reportview;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapters.FilterableAdapter;
import app.util.ErrorHandler;

/**
 * Reply to a visit's report request from a visit list: the progress bar goes away and the report
 * is saved and opened, as for a prescription; an empty reply means the file server is down.
 */
public final class ProgressCallback implements Response.Listener, Response.ErrorListener {
    public final FilterableAdapter adapter;
    public final ProgressBar progressBar;

    public ProgressCallback(FilterableAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(Object response) {
        Context context = adapter.context;
        progressBar.setVisibility(View.GONE);
        // The reply is cast to String, and a null body is treated as empty.
        String body = (String) response;
        // Any exception from the toast or from saving is printed and swallowed, and the bar stays
        // hidden.
        try {
            if (body == null || body.isEmpty()) {
                Toast.makeText(context, "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT).show();
            } else {
                ErrorHandler.saveFile(context, "prescription", "prescription", body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        ErrorHandler.showError(adapter.context, error);
    }
}
