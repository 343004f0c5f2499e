/*
 * Volley error callback for the sysaVan department/unit screen that restores its controls and
 * passes the error to ErrorHandler.
 */
package app.sysavan.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import app.util.ErrorHandler;

public final class ModeErrorListener implements Response.ErrorListener {
  public final int mode;
  public final sysaVanDeptUnitList activity;

  public ModeErrorListener(sysaVanDeptUnitList activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    // Mode 0 only swaps the progress bar back to the submit button. Every other mode also hides
    // the loading view and shows the content view, which undoes the full-screen loading state
    // before reporting the error.
    switch (this.mode) {
      case 0:
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setVisibility(View.VISIBLE);
        ErrorHandler.handleError(activity, error);
        break;
      default:
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setVisibility(View.VISIBLE);
        ErrorHandler.handleError(activity, error);
    }
  }
}
