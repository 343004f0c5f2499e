/*
 * Describes a request whose form fields carry payment details: the paid flag, visit reason,
 * tariff, amount collected, payment reference and a JSON payload sent as text. The values are
 * fixed when the request is built and are read again each time getParams is called.
 */
package app.galbera;

import app.callback2.ResponseHandler;
import app.handlers.SessionHandler;
import app.network2.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PaymentRequest extends StringRequest {
    public final String isPaid;
    public final String visitReason;
    public final String tariffId;
    public final String amountCollected;
    public final String paymentRefNo;
    public final JSONObject jsonData;

    public PaymentRequest(String url, ResponseHandler responseHandler, SessionHandler sessionHandler, String isPaid, String visitReason, String tariffId, String amountCollected, String paymentRefNo, JSONObject jsonData) {
        super(1, url, responseHandler, sessionHandler);
        this.isPaid = isPaid;
        this.visitReason = visitReason;
        this.tariffId = tariffId;
        this.amountCollected = amountCollected;
        this.paymentRefNo = paymentRefNo;
        this.jsonData = jsonData;
    }

    @Override
    public final Map getParams() {
        // A new map is built on each call, so changes a caller makes to a returned map do not
        // carry over to the next call.
        HashMap hashMap = new HashMap();
        hashMap.put("is_paid", this.isPaid);
        hashMap.put("visit_reason", this.visitReason);
        hashMap.put("tariff_id", this.tariffId);
        hashMap.put("amount_collected", this.amountCollected);
        hashMap.put("payment_ref_no", this.paymentRefNo);
        // jsonData must be non-null here, because its text form is taken each time the parameters
        // are built.
        hashMap.put("jsonData", this.jsonData.toString());
        return hashMap;
    }
}
