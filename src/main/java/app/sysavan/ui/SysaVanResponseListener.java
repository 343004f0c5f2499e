/*
 * Volley callbacks for the visit submission on the department/unit screen. Both paths restore the
 * submit button in place of the progress bar. Errors also swap the loading view for the content
 * view and are passed to ErrorHandler. A reply is re-decoded and parsed as JSON, and its fields
 * are shown in a dialog whose button opens the request history screen.
 */
package app.sysavan.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;
import com.lanrano.aiimsgorakhpur.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ErrorHandler;

/**
 * Handles the sysaVan submission reply. A "success" of "1" or "0" shows a dialog, and any other
 * value shows nothing.
 */
public final class SysaVanResponseListener implements Response.Listener, Response.ErrorListener {
  public final sysaVanDeptUnitList activity;

  public SysaVanResponseListener(sysaVanDeptUnitList activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    activity.loadingView.setVisibility(View.GONE);
    activity.contentView.setVisibility(View.VISIBLE);
    if (this.activity != null) {
      activity.progressBar.setVisibility(View.GONE);
      activity.submitButton.setVisibility(View.VISIBLE);
      ErrorHandler.handleError(this.activity, error);
    }
  }

  @Override
  public final void onResponse(Object result) {
    String responseText = (String)result;
    // The button is restored before parsing, so it comes back even when the reply cannot be
    // parsed.
    activity.progressBar.setVisibility(View.GONE);
    activity.submitButton.setVisibility(View.VISIBLE);

    try {
      // The body arrives decoded as ISO-8859-1; re-decode its bytes as UTF-8
      String response = new String(responseText.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
      JSONObject jsonObject = new JSONObject(response);
      // If success is missing, getString throws JSONException, which is caught below, and no
      // dialog is shown.
      String success = jsonObject.getString("success");

      String dept;
      String unit;
      String roomno;
      String queueno;
      String msg;
      if (success.equalsIgnoreCase("1")) {
        // All five fields are required; if any one is missing, an exception is thrown before the
        // dialog is built.
        dept = jsonObject.getString("department");
        unit = jsonObject.getString("unit");
        roomno = jsonObject.getString("room_no");
        queueno = jsonObject.getString("queue_no");
        msg = jsonObject.getString("message");
        AlertDialog.Builder successBuilder = new AlertDialog.Builder(this.activity);
        successBuilder.setCancelable(true);
        successBuilder.setIcon(R.drawable.successicon);
        successBuilder.setTitle(msg);
        // The patient's name, gender and age come from the activity, not from the reply.
        successBuilder.setMessage(
            "sysaVan request for " + activity.patient.getName() + " (" +
                activity.patient.gender + "/"
                + activity.patient.age + " ) for " +
                dept + "( " + unit + " ) in Room No: " +
                roomno + " with Queue No: " + queueno);

        successBuilder.setInverseBackgroundForced(true);
        // The button opens sysaVanRequestList for a result with request code 0, passing a "value"
        // extra that labels the screen as history.
        successBuilder.setPositiveButton("View Request",  (dialog, which) -> {
              Intent toSysavanHistory = new Intent(this.activity, sysaVanRequestList.class);
              toSysavanHistory.putExtra("value", "sysaVan History");
              this.activity.startActivityForResult(toSysavanHistory, 0);
            });
        successBuilder.create().show();
      }

      // This is a separate check rather than an else, but a single success value can match at most
      // one of the two branches.
      if (success.equalsIgnoreCase("0")) {
        msg = jsonObject.getString("message");
        AlertDialog.Builder failureBuilder = new AlertDialog.Builder(this.activity);
        failureBuilder.setCancelable(true);
        // The failure dialog reuses the success icon.
        failureBuilder.setIcon(R.drawable.successicon);
        failureBuilder.setTitle("sysaVan Facility");
        failureBuilder.setMessage(msg);
        failureBuilder.setInverseBackgroundForced(true);
        // OK only dismisses the dialog and changes nothing else on the screen.
        failureBuilder.setPositiveButton("OK", (dialog, which) -> {
          dialog.dismiss();
        });
        failureBuilder.create().show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      activity.progressBar.setVisibility(View.GONE);
      activity.submitButton.setVisibility(View.VISIBLE);
    }

  }
}
