/*
 * Request that sends a visit submission as form parameters built from the values passed to the
 * constructor. Every branch of getParams yields the same ten keys with the same values, so mode
 * does not change what is sent.
 */
package app.sysavan.ui;

import com.android.volley.Response;
import com.horcrux.svg.h1_2;

import java.util.HashMap;
import java.util.Map;

import app.network2.StringRequest;

public final class VisitRequest extends StringRequest {
  public final String patientCrNo;
  public final String deptCode;
  public final String unitCode;
  public final String hospitalCode;
  public final String visitReason;
  public final String isPaid;
  public final String tariffId;
  public final String amountCollected;
  public final String uniqueIdentifier;
  public final String paymentRefNo;
  /**
   * Held with the request, but getParams does not read it.
   */
  public final Object payload;
  public final int mode;

  public VisitRequest(Object payload, String url, Response.Listener listener, Response.ErrorListener errorListener,
      String patientCrNo, String deptCode, String unitCode, String hospitalCode, String visitReason,
      String isPaid, String tariffId, String amountCollected, String uniqueIdentifier, String paymentRefNo, int mode) {
    // Every visit request is sent with method 1, which is POST in Volley's numbering.
    super(1, url, listener, errorListener);
    this.mode = mode;
    this.payload = payload;
    this.patientCrNo = patientCrNo;
    this.deptCode = deptCode;
    this.unitCode = unitCode;
    this.hospitalCode = hospitalCode;
    this.visitReason = visitReason;
    this.isPaid = isPaid;
    this.tariffId = tariffId;
    this.amountCollected = amountCollected;
    this.uniqueIdentifier = uniqueIdentifier;
    this.paymentRefNo = paymentRefNo;
  }

  @Override
  public final Map getParams() {
    HashMap params;
    switch (mode) {
      case 1:
        // The map returned by h1_2.r is extended with eight more keys. A put with a key that is
        // already present would replace that key's value.
        params = h1_2.r( "patCRNo", patientCrNo, "dept_code", deptCode);
        params.put("unit_code", this.unitCode);
        params.put("hospCode", this.hospitalCode);
        params.put("visit_reason", this.visitReason);
        params.put("is_paid", this.isPaid);
        params.put("tariff_id", this.tariffId);
        params.put("amount_collected", this.amountCollected);
        params.put("unique_identifier", this.uniqueIdentifier);
        params.put("payment_ref_no", this.paymentRefNo);
        return params;
      // Mode 0 builds exactly the same parameters as mode 1.
      case 0 :
        params = h1_2.r( "patCRNo", patientCrNo, "dept_code", deptCode);
        params.put("unit_code", unitCode);
        params.put("hospCode", hospitalCode);
        params.put("visit_reason", visitReason);
        params.put("is_paid", isPaid);
        params.put("tariff_id", tariffId);
        params.put("amount_collected",amountCollected);
        params.put("unique_identifier", uniqueIdentifier);
        params.put("payment_ref_no", paymentRefNo);
        return params;
      // Any mode other than 0 or 1, including negative values, takes this branch, which also sends
      // the same ten keys.
      default:
        params = h1_2.r( "patCRNo", patientCrNo, "dept_code", deptCode);
        params.put("unit_code", unitCode);
        params.put("hospCode", hospitalCode);
        params.put("visit_reason", visitReason);
        params.put("is_paid", isPaid);
        params.put("tariff_id", tariffId);
        params.put("amount_collected", amountCollected);
        params.put("unique_identifier", uniqueIdentifier);
        params.put("payment_ref_no", paymentRefNo);
        return params;
    }
  }


}
