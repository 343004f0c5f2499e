package app.sysavan.ui;

import android.view.View;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import app.error.ErrorHandler;
import app.network.ErrorListener;
import app.network.RequestError;

/**
 * Mode 0 only restores the submit controls. Any other mode also hides the loading view and shows
 * the content.
 */
public final class ModeErrorListener implements ErrorListener {
  public final int mode;
  public final sysaVanDeptUnitList activity;

  public ModeErrorListener(sysaVanDeptUnitList activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(RequestError error) {
    switch (this.mode) {
      case 0:
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setVisibility(View.VISIBLE);
        ErrorHandler.handleError(activity, error);
        break;
      // Covers every non-zero mode, not just 1.
      default:
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setVisibility(View.VISIBLE);
        ErrorHandler.handleError(activity, error);
    }
  }
}
