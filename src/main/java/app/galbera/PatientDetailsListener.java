/*
 * Turns a patient-details reply into a call to GalberaActivity.checkPaymentStatus, mixing the
 * patient's name from the reply with values stored at construction. Name, email and address are
 * written into fields of the activity rather than kept here, so later steps in the activity read
 * them from there. A status other than 1 does nothing beyond hiding the progress view, and a parse
 * failure is caught and only printed.
 */
package app.galbera;

import com.android.volley.Response;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.galbera.GalberaActivity;
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

import app.response.AppConstants;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields are typed Object because the two constructors fill them differently. The first stores
 * views and a layout, while the second stores strings and the activity. onResponse casts every
 * field to String and callbackTarget to GalberaActivity.
 */
public final class PatientDetailsListener implements Response.Listener {
    /**
     * Each field is cast to String in onResponse and goes to checkPaymentStatus at the position it
     * takes in that call.
     */
    public final Object container, detailsLayout, patientNameView, submitButton, emailView, statusView, addressView, cardView, titleView, inputField, reasonView, iconView;
    public final Object closeButton, cardView2, loader, iconView2, cardView3;
    /**
     * Declared as KeyEvent.Callback, which both an Activity and a LinearLayout implement, so each
     * constructor can store its own last argument here.
     */
    public final KeyEvent.Callback callbackTarget;

    /**
     * Every argument is stored unchanged, and no view is touched here.
     */
    public PatientDetailsListener(RelativeLayout container,
                                  LinearLayout detailsLayout, TextView patientNameView, Button submitButton, TextView emailView,
                                  TextView statusView, TextView addressView, CardView cardView, TextView titleView, EditText inputField,
                                  TextView reasonView, ImageView iconView, ImageButton closeButton, CardView cardView2,
                                  LoadingCircleFady loader, ImageView iconView2, CardView cardView3, LinearLayout target) {
        this.container = container;
        this.detailsLayout = detailsLayout;
        this.patientNameView = patientNameView;
        this.submitButton = submitButton;
        this.emailView = emailView;
        this.statusView = statusView;
        this.addressView = addressView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.inputField = inputField;
        this.reasonView = reasonView;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.cardView2 = cardView2;
        this.loader = loader;
        this.iconView2 = iconView2;
        this.cardView3 = cardView3;
        this.callbackTarget = target;

    }

    /**
     * Field names do not describe what this constructor stores. patientNameView, statusView,
     * inputField, reasonView, iconView, closeButton and loader receive fixed strings, which reach
     * checkPaymentStatus in those positions.
     */
    public PatientDetailsListener(GalberaActivity activity, String container,
                                  String detailsLayout, String submitButton, String emailView, String addressView,
                                  String cardView, String titleView, String cardView2, String iconView2, String cardView3) {
        this.callbackTarget = activity;
        this.container = container;
        this.detailsLayout = detailsLayout;
        // The fixed values set below go to checkPaymentStatus together with the caller's strings,
        // and only firstName and lastName come from the server reply.
        this.patientNameView = "99918";
        this.submitButton = submitButton;
        this.emailView = emailView;
        this.statusView = "Initiated";
        this.addressView = addressView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.inputField = "0";
        this.reasonView = "11";
        this.iconView = "Mobile Payment Gateway";
        this.closeButton = "0";
        this.cardView2 = cardView2;
        this.iconView2 = iconView2;
        this.cardView3 = cardView3;
        this.loader = "galbeRa";
    }

    @Override
    public final void onResponse(Object obj) {
        KeyEvent.Callback target = callbackTarget;
        String response = (String) obj;
        ((GalberaActivity)target).progressView.setVisibility(View.GONE);
        // The progress view is already hidden at this point, so a malformed reply still clears it.
        try {
            JSONObject json = new JSONObject(response);
            // Only a status of "1" continues, and any other value ends the call with nothing shown
            // to the user.
            if (json.getString("status").equalsIgnoreCase("1")) {
                JSONArray details = json.getJSONArray("patientdetails");
                // With several entries, each one overwrites the same four activity fields, so the
                // last entry wins. With none, the fields keep whatever they held before.
                for (int i = 0; i < details.length(); i++) {
                    JSONObject detail = details.getJSONObject(i);
                    ((GalberaActivity)target).firstName = detail.getString("HRGSTR_FNAME");
                    ((GalberaActivity)target).lastName = detail.getString("HRGSTR_LNAME");
                    ((GalberaActivity)target).emailId = detail.getString("HRGSTR_EMAIL_ID");
                    ((GalberaActivity)target).address = detail.getString("HRGSTR_ADDRESS_LINE1");
                }
                // Unlike lastName and address, an empty email is not replaced by "NA" and is
                // passed on as it is.
                if (((GalberaActivity)target).emailId.equalsIgnoreCase("") || ((GalberaActivity)target).emailId == null || ((GalberaActivity)target).emailId.isEmpty()) {
                    Integer appCode = AppConstants.appCode;
                }
                // An empty last name becomes "NA" before the payment check, and the address gets
                // the same treatment below.
                if (((GalberaActivity)target).lastName.equalsIgnoreCase("") || ((GalberaActivity)target).lastName == null || ((GalberaActivity)target).lastName.isEmpty()) {
                    ((GalberaActivity)target).lastName = "NA";
                }
                if (((GalberaActivity)target).address.equalsIgnoreCase("") || ((GalberaActivity)target).address == null || ((GalberaActivity)target).address.isEmpty()) {
                    ((GalberaActivity)target).address = "NA";
                }
                // Logs the values that will be passed to checkPaymentStatus.
                System.out.println("Fname: " + ((GalberaActivity)target).firstName);
                System.out.println("Lname: " + ((GalberaActivity)target).lastName);
                System.out.println("EmailId: " + ((GalberaActivity)target).emailId);
                System.out.println("Address: " + ((GalberaActivity)target).address);
                // checkPaymentStatus is static and takes the activity as its first argument, so
                // the casts that follow must match its parameter order exactly.
                GalberaActivity galberaActivity = (GalberaActivity)target;
                // container is passed twice: once as the first value and again after iconView
                GalberaActivity.checkPaymentStatus(galberaActivity,(String)container,(String)detailsLayout,(String)patientNameView,(String)submitButton,((GalberaActivity)target).firstName,((GalberaActivity)target).lastName,(String)emailView,(String)statusView,(String)addressView,(String)cardView,(String)titleView,(String)inputField,(String)reasonView,(String)iconView,(String)container,(String)closeButton,(String)cardView2,(String)loader,(String)iconView2,(String)cardView3);
            }
        } catch (Exception e) {
            // JSON errors and class-cast failures are caught alike, and nothing is shown to the
            // user.
            e.printStackTrace();
        }
    }
}
