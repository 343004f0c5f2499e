/*
 * Volley request whose body, headers and parameters all depend on mode. Mode 1 sends a JSON order
 * containing the amount, currency, receipt and a note with the appointment number, and adds Basic
 * authorization and JSON content-type headers. Mode 0 sends form-encoded parameters read from the
 * activity's patient, selected unit and visit fields. For modes other than 1, getBody defers to
 * the superclass, and getHeaders returns an empty map.
 */
package app.sysavan.ui;

import com.android.volley.Response;
import android.util.Base64;
import android.view.View;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;
import app.response.AppConstants;

public final class PaymentRequest extends StringRequest {
  public final String amount;
  public final String apptNo;
  public final sysaVanDeptUnitList activity;
  public final int mode;

  public PaymentRequest(sysaVanDeptUnitList activity, String url,
                        Response.Listener listener, Response.ErrorListener errorListener, String amount, String apptNo, int mode) {
    // Method 1 is passed to the superclass; in Volley's numbering, 1 is POST.
    super(1, url, listener, errorListener);
    this.mode = mode;
    this.amount = amount;
    this.activity = activity;
    this.apptNo = apptNo;
  }

  @Override
  public final byte[] getBody() throws com.android.volley.AuthFailureError {
    // The local variable named amount shadows the field, so the decimal string is always reached
    // as this.amount.
    JSONObject amount, notes;
    switch (mode) {
      case 1:
        amount = new JSONObject();

        try {
          // The amount is sent in hundredths of a rupee, rounded: "250.50" becomes 25050. A
          // non-numeric string throws NumberFormatException, which this catch does not handle.
          amount.put("amount", (int) Math.round(Double.parseDouble(this.amount) * 100.0D));
          amount.put("currency", "INR");
          amount.put("receipt", "Online sysaVan");
          notes = new JSONObject();
          notes.put("notes_key_1", "Online sysaVan: " + this.apptNo);
          amount.put("notes", notes);
          amount.toString();
        } catch (JSONException e) {
          this.activity.progressBar.setVisibility(View.GONE);
          e.printStackTrace();
        }

        // String.getBytes() with no argument encodes with the platform default charset.
        return amount.toString().getBytes();
      default:
        return super.getBody();
    }
  }

  @Override
  public final String getBodyContentType() {
    switch (mode) {
      case 1:
        return "application/json";
      default:
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
  }

  @Override
  public final Map getParams() {
    switch (mode) {
      case 0:
        // In this mode, the value held in the amount field is sent as payment_ref_no, and no
        // amount conversion happens.
        HashMap params = new HashMap();
        Integer appId = AppConstants.appCode;
        params.put("hospCode", String.valueOf(AppConstants.HOSCODE));
        params.put("patCRNo", activity.patient.getCrNo());
        params.put("dept_code", activity.selectedUnit.deptCode);
        params.put("unit_code", activity.selectedUnit.unitCode);
        params.put("tariff_id", activity.selectedUnit.tariffId);
        params.put("amount_collected", activity.selectedUnit.charges);
        params.put("visit_reason", activity.visitReason);
        params.put("is_paid", activity.isPaid);
        params.put("unique_sysavan_no", activity.uniqueSysavanNo);
        params.put("payment_ref_no", this.amount);
        params.put("appt_no", this.apptNo);
        return params;
      default:
        // Mode 1 returns no parameters, so its content comes only from the JSON body.
        return null;
    }
  }

  @Override
  public final Map getHeaders() {
    switch (mode) {
      case 1:
        Integer id = AppConstants.appCode;
        HashMap headers = new HashMap();
        // Flag 2 is Base64.NO_WRAP, so the encoded value has no trailing newline inside the
        // header.
        headers.put("Authorization", "Basic " + Base64.encodeToString(":".getBytes(), 2));
        headers.put("Content-Type", "application/json");
        return headers;
      default:
        // Non-JSON modes return an empty map rather than null.
        return Collections.emptyMap();
    }
  }


}
