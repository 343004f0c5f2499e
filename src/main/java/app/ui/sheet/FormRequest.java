/*
 * Builds a POST string request in two shapes, picked by switching_field. The feedback shape (2)
 * sends a JSON body with the query, answers, feedback, sender, an app name and a language code
 * taken from a ChatController, and sets a JSON Content-Type header. The visit shapes (0 and 1)
 * send form parameters instead, read partly from an owner object, the visit reason bottom sheet or
 * the new department visit screen, and partly from the strings given to the constructor. getBody,
 * getHeaders and getParams read only the final fields set by a constructor.
 */
package app.ui.sheet;

import app.network2.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.horcrux.svg.h1_2;

import app.chat.ResultCallback;
import app.common2.ScannerCallbacks;
import app.sysavan.ui.AppCallbacks;
import app.controller.ChatController;
import app.ui.handlers.MultiActionHandler;



import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// switching_field 0 and 1 save a visit (from the bottom sheet or the department screen), 2 posts feedback
public final class FormRequest extends StringRequest {
    /**
     * Each field holds a different value depending on switching_field. The casts in getBody() and getParams()
     * assume the object was built by the constructor that matches that variant.
     */
    public final int switching_field;
    /**
     * The ChatController for feedback, or the sheet or screen whose department and session data
     * getParams reads for the visit shapes.
     */
    public final Object owner;
    /**
     * A JSONArray of answers for feedback, or the unique visit number string for the visit shapes.
     */
    public final Object answersOrVisitNo;
    /**
     * The feedback query, or the payment reference number sent as payment_ref_no.
     */
    public final String queryOrPaymentRef;
    /**
     * The feedback text, or the is_paid value.
     */
    public final String feedbackOrPaidFlag;
    /**
     * The feedback sender, or the visit reason.
     */
    public final String senderOrVisitReason;
    /**
     * The callback that receives feedback errors, or the appointment number sent as appt_no.
     */
    public final Object callbackOrApptNo;

    public FormRequest(ChatController language, AppCallbacks appCallbacks, MultiActionHandler multiActionHandler, String query, JSONArray answers, String feedback, String sender, ScannerCallbacks scannerCallbacks) {
        // The feedback URL is fixed and method 1 is POST in Volley's numbering; appCallbacks and
        // multiActionHandler take the positions that the other constructor gives to its listener
        // and error listener.
        super(1, "https://api.example/feedback_service", appCallbacks, multiActionHandler);
        // This constructor always sets 2, so it can only produce the feedback shape.
        this.switching_field = 2;
        this.owner = language;
        this.queryOrPaymentRef = query;
        this.answersOrVisitNo = answers;
        this.feedbackOrPaidFlag = feedback;
        this.senderOrVisitReason = sender;
        this.callbackOrApptNo = scannerCallbacks;
    }

    /**
     * The visit constructor expects switch_field 0 or 1. Any other value makes getParams() return null,
     * and getBody() and getHeaders() fall back to the defaults. answersOrVisitNo and callbackOrApptNo arrive as
     * strings here and are cast back in getParams().
     */
    public FormRequest(Object owner, String url, Response.Listener listener,
                       Response.ErrorListener errorListener, String queryOrPaymentRef,
                       String feedbackOrPaidFlag, String senderOrVisitReason, String answersOrVisitNo, String callbackOrApptNo, int switch_field) {
        // Unlike the feedback constructor, the URL and both handlers come from the caller.
        super(1, url, listener, errorListener);
        this.switching_field = switch_field;
        this.owner = owner;
        this.queryOrPaymentRef = queryOrPaymentRef;
        this.feedbackOrPaidFlag = feedbackOrPaidFlag;
        this.senderOrVisitReason = senderOrVisitReason;
        this.answersOrVisitNo = answersOrVisitNo;
        this.callbackOrApptNo = callbackOrApptNo;
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        switch (this.switching_field) {
            case 2:
                Object language = this.owner;
                JSONObject body = new JSONObject();
                String query = this.queryOrPaymentRef;
                // getClass() throws NullPointerException when query is null, so a feedback request
                // without a query fails here instead of sending a null field.
                query.getClass();
                try {
                    body.put("query", query);
                    body.put("answer", (JSONArray) this.answersOrVisitNo);
                    body.put("feedback", this.feedbackOrPaidFlag);
                    body.put("sender", this.senderOrVisitReason);
                    body.put("app_name", "YOUR_APP_NAME");
                    // isEnglish is read when the body is built, not when the request is created;
                    // false sends HI.
                    body.put("language", ((ChatController) language).isEnglish ? "EN" : "HI");
                } catch (JSONException e) {
                    // On a JSON failure, a message in the current language goes to onError of
                    // callbackOrApptNo cast to ResultCallback, and the body built so far is still
                    // returned below.
                    e.printStackTrace();
                    String errorMessage;
                    if (((ChatController) language).isEnglish) {
                        errorMessage = "Something went wrong! Please try again.";
                    } else {
                        errorMessage = "कुछ गलत हो गया! कृपया पुन: प्रयास करें।";
                    }
                    Object callback = this.callbackOrApptNo;
                    ((ResultCallback) callback).onError(errorMessage);
                }
                // getBytes() with no argument uses the platform default charset, which is UTF-8 on
                // Android.
                return body.toString().getBytes();
            default:
                return super.getBody();
        }
    }

    @Override
    public final Map getHeaders() {
        switch (this.switching_field) {
            case 2:
                // Only the feedback variant sends a JSON body, so only it sets Content-Type. The
                // visit variants send their data as parameters from getParams().
                Map map = h1_2.q("Content-Type", "application/json");
                return map;
            default:
                // The visit shapes add no headers of their own here; the returned map cannot be
                // modified.
                return Collections.emptyMap();
        }
    }

    @Override
    public final Map getParams() {
        int i = this.switching_field;
        Object apptNo = this.callbackOrApptNo;
        // Every field is read up front; both visit cases send the same five constructor strings
        // and differ only in where the patient, hospital and department values come from.
        Object uniqueVisitNo = this.answersOrVisitNo;
        String visitReason = this.senderOrVisitReason;
        String isPaid = this.feedbackOrPaidFlag;
        String paymentRefNo = this.queryOrPaymentRef;
        Object source = this.owner;
        switch (i) {
            case 0:
                HashMap hashMap = new HashMap();
                // Department, unit and tariff come from the sheet's own fields, and CR number and
                // hospital code from its loadingDialog.
                VisitReasonBottomSheet sheet = ((VisitReasonBottomSheet) source);
                hashMap.put("patCRNo", sheet.loadingDialog.getCrNo());
                hashMap.put("unit_code", sheet.unitCode);
                hashMap.put("hospCode", sheet.loadingDialog.getHospCode());
                hashMap.put("dept_code", sheet.deptCode);
                hashMap.put("tariff_id", sheet.tariffId);
                hashMap.put("payment_ref_no", paymentRefNo);
                hashMap.put("is_paid", isPaid);
                hashMap.put("visit_reason", visitReason);
                // These casts to String hold because the visit constructor takes both values as
                // String parameters.
                hashMap.put("unique_sysavan_no", (String) uniqueVisitNo);
                hashMap.put("appt_no", (String) apptNo);
                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();
                // selectedDepartment is read when the parameters are built, so its values at that
                // moment are what gets sent.
                newDepartmentVisit visit = ((newDepartmentVisit) source);
                hashMap2.put("patCRNo", visit.session.getCrNo());
                hashMap2.put("unit_code", visit.selectedDepartment.unitCode);
                hashMap2.put("hospCode", visit.session.getHospCode());
                hashMap2.put("dept_code", visit.selectedDepartment.deptCode);
                hashMap2.put("tariff_id", visit.selectedDepartment.tariffId);
                hashMap2.put("payment_ref_no", paymentRefNo);
                hashMap2.put("is_paid", isPaid);
                hashMap2.put("visit_reason", visitReason);
                hashMap2.put("unique_sysavan_no", (String) uniqueVisitNo);
                hashMap2.put("appt_no", (String) apptNo);
                return hashMap2;
            default:
                return null;
        }
    }
}
