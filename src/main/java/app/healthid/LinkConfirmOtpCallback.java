/*
 * Turns the reply of the link OTP confirmation into the next step on a LinkConfirmOTP screen. A
 * network error goes to ErrorHandler.showError. A reply with status 1 is read field by field into
 * patient details, which are passed to ConfirmLinking together with the screen's CR number and
 * default auth mode, and the screen is finished. Status 0 and any other status each show a fixed
 * message whose OK button, through LinkConfirmDialogListener, returns to the patient home screen.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.ConfirmLinking;
import com.lanrano.aiimsgeneric.ABDMHealthId.LinkConfirmOTP;

import app.util.ErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the JSON response for the confirm link OTP request.
 */

public final class LinkConfirmOtpCallback implements Response.Listener, Response.ErrorListener {
    public final LinkConfirmOTP activity;


    public LinkConfirmOtpCallback(LinkConfirmOTP activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LinkConfirmOTP activity = this.activity;
        ErrorHandler.showError(activity, error);
    }

    @Override
    public final void onResponse(Object response) {
        final String otpResponse = (String) response;
        LinkConfirmOTP activity = this.activity;
        try {
            // Every detail starts as NA, so a key missing from the reply still yields a defined
            // extra.
            String patientName = "NA";
            String patientHealthId = "NA";
            String patientGender = "NA";
            String patientDob = "NA";
            String patientAddress = "NA";
            String patientState = "NA";
            String patientDistrict = "NA";
            String mobileNo = "NA";
            JSONObject jsonResponse = new JSONObject(otpResponse);
            // This reply uses a status key, not the status_code key used by the creation replies;
            // a missing key throws and is only printed by the outer catch.
            String prn = jsonResponse.getString("status");
            if (prn.equalsIgnoreCase("1")) {
                // Each field is read in its own try block, so one missing key leaves only that
                // value at NA instead of aborting the whole transfer.
                try {
                    patientName = jsonResponse.getString("patName");
                } catch (JSONException e) {
                }
                try {
                    patientHealthId = jsonResponse.getString("patNdhmHealthId");
                } catch (JSONException e) {
                }
                try {
                    // Gender codes are matched ignoring case: M or m gives Male, F or f gives
                    // Female, and any other code gives NA.
                    String gndr = jsonResponse.getString("patGender");
                    if (gndr.equalsIgnoreCase("M")) {
                        patientGender = "Male";
                    } else if (gndr.equalsIgnoreCase("F")) {
                        patientGender = "Female";
                    } else {
                        patientGender = "NA";
                    }
                } catch (JSONException e) {
                }
                try {
                    patientDob = jsonResponse.getString("patDob");
                } catch (JSONException e) {
                }
                try {
                    patientAddress = jsonResponse.getString("patAddress");
                } catch (JSONException e) {
                }
                try {
                    patientState = jsonResponse.getString("state");
                } catch (JSONException e) {
                }
                try {
                    patientDistrict = jsonResponse.getString("district");
                } catch (JSONException e) {
                }
                try {
                    mobileNo = jsonResponse.getString("mobileno");
                } catch (JSONException e) {
                }

                Intent link = new Intent(activity, ConfirmLinking.class);
                link.putExtra("name", patientName);
                link.putExtra("healthid", patientHealthId);
                // The date of birth goes out under the yob key, the same key the creation flow
                // fills.
                link.putExtra("yob", patientDob);
                link.putExtra("gender", patientGender);
                link.putExtra("mobileno", mobileNo);
                link.putExtra("address", patientAddress);
                link.putExtra("state", patientState);
                link.putExtra("district", patientDistrict);
                link.putExtra("crno", activity.crNo);
                // defaultAuthMode is forwarded as actionflag, the key the creation flow fills from
                // extraValue.
                link.putExtra("actionflag", activity.defaultAuthMode);
                activity.startActivity(link);
                activity.finish();
            } else if (prn.equalsIgnoreCase("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Something went wrong. Please try again later.");
                builder.setCancelable(true);

                // Kind 0 goes home without clearing the input fields, while the fallback below
                // uses kind 1, which clears them first.
                builder.setPositiveButton("OK", new LinkConfirmDialogListener(activity, 0));
                AlertDialog alert11 = builder.create();
                alert11.show();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Something went wrong. Please try again.");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new LinkConfirmDialogListener(activity, 1));
                AlertDialog alert11 = builder.create();
                alert11.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
