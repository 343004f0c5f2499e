/*
 * Sends a radio-group check change to one of three screens, chosen by the type given at
 * construction. Type 0 drives an Enquiry list, type 1 an OPD appointment list, and any other value
 * a feedback choice. The host is cast to the screen class that matches the type, so the two must
 * agree or the cast fails on the first check change. The network cases build a StringRequest with
 * method argument 0 and a RetryPolicy of 50000, then hand it to
 * ResponseHandler.getInstance(...).setConfig together with a success handler and an error handler.
 */
package app.listeners;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.widget.RadioGroup;

import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.feedback.ViewFeedback;
import com.lanrano.aiimsgorakhpur.R;
import com.horcrux.svg.h1_2;



import app.network2.StringRequest;

import app.response2.ActivityHost;

import app.response.AppConstants;

import app.response.ResponseHandler;


import app.appointment.callbacks.OpdErrorResponseHandler;

import app.model.PatientDetails;


import java.util.ArrayList;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Chooses the screen: 0 for Enquiry, 1 for OPDAppointmentActivity, and any other value for
     * ViewFeedback.
     */
    public final int type;
    public final ActivityHost host;

    public RadioCheckedListener(ActivityHost activityHost, int i) {
        this.type = i;
        this.host = activityHost;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The type picks the screen and the radio id i picks the action. In every branch, an id
        // that matches none of radio_all, radio_general or radio_special does nothing.
        switch (this.type) {
            case 0:
                if (i != R.id.radio_all) {
                    if (i != R.id.radio_general) {
                        // radio_special and radio_general ask for the same enquiry URL, with
                        // deptCode=null and the hospital code. They differ only in the success
                        // handler class and in the code given to the error handler (27 here, 25 in
                        // the general branch).
                        if (i == R.id.radio_special) {
                            Enquiry enquiry = (Enquiry) host;
                            ArrayList list = new ArrayList<>();
                            new ArrayList<>();
                            app.response.ResponseHandler responseHandler = new app.response.ResponseHandler(enquiry, list, 9);
                            Request stringRequest = new StringRequest(0, h1_2.k(new StringBuilder(), AppConstants.enquiryBaseUrl, "?deptCode=null&hospCode=" + AppConstants.HOSCODE), responseHandler, new app.callbacks2.ResponseHandler(enquiry, 27));
                            stringRequest.setRetryPolicy(new RetryPolicy(50000));
                            ResponseHandler.getInstance(enquiry).setConfig(stringRequest);
                            return;
                        }
                        return;
                    }
                    Enquiry enquiry = (Enquiry) host;
                    ArrayList list = new ArrayList<>();
                    new ArrayList<>();
                    app.handler.ResponseHandler responseListener = new app.handler.ResponseHandler(enquiry, list, 9);
                    Request stringRequest2 = new StringRequest(0, h1_2.k(new StringBuilder(), AppConstants.enquiryBaseUrl, "?deptCode=null&hospCode=" + AppConstants.HOSCODE), responseListener, new app.callbacks2.ResponseHandler(enquiry, 25));
                    stringRequest2.setRetryPolicy(new RetryPolicy(50000));
                    ResponseHandler.getInstance(enquiry).setConfig(stringRequest2);
                    return;
                }
                // radio_all sends no request; it calls refreshList on the Enquiry host with null.
                Enquiry enquiry = (Enquiry) host;
                enquiry.refreshList(null);
                return;
            case 1:
                if (i != R.id.radio_all) {
                    // radio_general and radio_special pass "1" and "2" to loadAppointments;
                    // radio_all instead fetches appointments for the selected patient.
                    if (i == R.id.radio_general) {
                        ((OPDAppointmentActivity) host).loadAppointments("1");
                        return;
                    } else {
                        if (i == R.id.radio_special) {
                            ((OPDAppointmentActivity) host).loadAppointments("2");
                            return;
                        }
                        return;
                    }
                }
                OPDAppointmentActivity appointmentActivity = (OPDAppointmentActivity) host;
                // The progress bar is shown (0 is View.VISIBLE) before the patient is checked, so
                // it is visible whether a request goes out or onNoPatientSelected runs.
                appointmentActivity.progressBar.setVisibility(0);
                PatientDetails selectedItem = (PatientDetails) appointmentActivity.patientSpinner.getSelectedItem();
                // A selected patient whose remarks is null counts as no patient. Otherwise remarks
                // becomes patCrNo: remarks "123" gives opdAppointmentUrl + "&patCrNo=123".
                if (selectedItem.remarks == null) {
                    appointmentActivity.onNoPatientSelected();
                    return;
                }
                ArrayList list = new ArrayList<>();
                app.data.ResponseHandler adapter = new app.data.ResponseHandler(appointmentActivity, list, 11);
                Request request = new StringRequest(0, AppConstants.opdAppointmentUrl + "&patCrNo=" + selectedItem.remarks, adapter, new OpdErrorResponseHandler(appointmentActivity, 0));
                request.setRetryPolicy(new RetryPolicy(50000));
                ResponseHandler.getInstance(appointmentActivity).setConfig(request);
                return;
            default:
                // Feedback only records a choice string and sends nothing: radio_all sets "12",
                // radio_general "4", radio_special "6".
                ViewFeedback feedback = (ViewFeedback) this.host;
                if (i == R.id.radio_all) {
                    feedback.defaultChoice = "12";
                    return;
                } else if (i == R.id.radio_general) {
                    feedback.defaultChoice = "4";
                    return;
                } else if (i == R.id.radio_special) {
                    feedback.defaultChoice = "6";
                    return;
                }
                return;
        }
    }
}
