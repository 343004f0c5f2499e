/*
 * Routes callbacks from several Android and Volley interfaces to one target object, using the
 * integer kind chosen at construction to decide how to cast that target and what to do with it.
 * Network responses enter through onResponse, which passes the text to handleResponse; that method
 * parses JSON for the kind and then writes fields, updates views or starts screens on the target
 * activity or fragment. onErrorResponse mostly dismisses progress UI and shows a toast. The same
 * class also acts as an action bar drawer delegate, an accessibility command that closes drawers,
 * a LiveData observer that puts a dialog fragment's view into its dialog, a task completer and a
 * typeface loader that picks the closest font by weight and italics. Every branch casts the target
 * without checking, so the target's type must match the branch the kind selects in whichever
 * method is called.
 */
package app.callbacks2;

import app.network.RetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Toast;

import android.view.Gravity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.AdharWithProfile;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.norrodor.sovary.qrscanner.share.ResultActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.billing.TariffBilling;
import com.razorpay.R;

import app.abha.link.ApiRequest;
import model.AbhaAddress;
import model.AbhaProfile;
import app.common2.CrScannerFragment;
import app.util.ErrorHandler;
import app.handler.ResponseHandler;
import app.labreport.ReportComparator;
import app.labreport.ReportListFragment;
import app.labreport.ReportListFragment2;
import app.models.PatientInfoModel;
import app.response.RequestQueueSingleton;
import app.response.AppConstants;
import app.ui2.MyReportsFragment;


import app.response2.m0_2;

import o0.d0_2;
import o0.f0_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mismatch between kind and target type shows up as a ClassCastException at the first cast
 * inside the called method, not at construction.
 */
public class CallbackDispatcher implements ActionBarDrawerToggle.Delegate, AccessibilityViewCommand, Observer, Response.Listener, Response.ErrorListener {

    /**
     * The object that every callback casts and acts on; each constructor sets it once and nothing
     * replaces it.
     */
    public final Object target;
    /**
     * Selects the branch in onResponse, handleResponse and onErrorResponse; the constructors also
     * use 5, 8 and 9 to decide what object to build as the target.
     */
    public final int kind;

    /**
     * Pairs an existing object with a kind; the caller must pass a target of the type that kind's
     * branches cast to, for example a LinkABHANumberActivity for kind 10.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds its own target from the kind: 8 gives an empty ArrayList, 9 a new i2.f_2, and any
     * other value, such as 0, a ConcurrentHashMap, which the font loader e() writes into.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        if (kind == 8) {
            this.target = new ArrayList<>();
        } else if (kind == 9) {
            this.target = new i2.f_2();
        } else {
            this.target = new ConcurrentHashMap<>();
        }
    }

    /**
     * Wraps a view with kind 5; from API level 30 up it builds an f0_2 and also stores the view in
     * its field d, while older releases get a d0_2 built from the view.
     */
    public CallbackDispatcher(View view) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 30) {
            f0_2 controller = new f0_2(view);
            controller.d = view;
            this.target = controller;
        } else {
            this.target = new d0_2(view);
        }
    }

    /**
     * Also kind 5, but the f0_2 is created with a null view and holds the given
     * WindowInsetsController in its field e.
     */
    public CallbackDispatcher(WindowInsetsController insetsController) {
        this.kind = 5;
        f0_2 controller = new f0_2(null);
        controller.e = insetsController;
        this.target = controller;
    }


    /**
     * Volley success callback: every kind, listed or not, forwards to handleResponse, so the
     * response object must be a String; any other type fails at the cast before any parsing.
     */
    @Override
    public void onResponse(Object result) {

        // The listed kinds take the same path as default; the handling that differs by kind is all
        // in handleResponse.
        switch (this.kind) {
            case 10:
                handleResponse((String)result);
                break;
            case 12:
                handleResponse((String)result);
                break;
            case 15:
                handleResponse((String)result);
                break;
            case 17:
                handleResponse((String)result);
                break;

            case 20:
                handleResponse((String)result);
                break;
            case 21:
                handleResponse((String)result);
                break;
            case 23:
                handleResponse ((String)result);
                break;

            case 24:
                handleResponse((String)result);
                break;
            case 25:
                handleResponse((String)result);
                break;
            default:
                handleResponse((String)result);
                break;
        }
    }

    /**
     * Parses the response text for the kind and applies it to the target; JSON failures are caught
     * inside each branch, so malformed text ends in a toast, a printed stack trace or an empty
     * state rather than an exception passed back to Volley.
     */
    public final void handleResponse(String result) {

            // The default label is written first, but Java takes it only when no other case
            // matches, so kinds such as 0 or 11 reach the TariffBilling branch.
            switch (this.kind) {

                default:
                    try {
                        // Expects an object with a "status" string and, when status is "1" in any
                        // letter case, a "patientdetails" array; any other status leaves the
                        // target untouched.
                        JSONObject jsonObject = new JSONObject(result);

                        String status = jsonObject.getString("status");

                        if (status.equalsIgnoreCase("1")) {
                            JSONArray patientdetails = jsonObject.getJSONArray("patientdetails");

                            // Each entry overwrites the same four TariffBilling fields, so with
                            // several entries the last one wins; a missing key throws partway
                            // through and leaves earlier assignments in place.
                            for (int i = 0; i < patientdetails.length(); i++) {

                                JSONObject job3 = patientdetails.getJSONObject(i);

                                ((TariffBilling) this.target).firstName =  job3.getString("HRGSTR_FNAME");
                                ((TariffBilling) this.target).lastName =  job3.getString("HRGSTR_LNAME");
                                ((TariffBilling) this.target).emailId =  job3.getString("HRGSTR_EMAIL_ID");
                                ((TariffBilling) this.target).address =  job3.getString("HRGSTR_ADDRESS_LINE1");

                            }


                            // An empty email is replaced with a fixed fallback contact address; a
                            // non-empty one is kept as received.
                            if(!((TariffBilling)this.target).emailId.equalsIgnoreCase("")) {
                                if (((TariffBilling)this.target).emailId == null || ((TariffBilling)this.target).emailId.isEmpty()) {
                                    Integer appCode = AppConstants.appCode;
                                   ((TariffBilling)this.target).emailId = "info@hospital.example";
                                }
                            } else {
                               Integer appCode = AppConstants.appCode;
                                ((TariffBilling)this.target).emailId = "info@hospital.example";
                            }


                            // An empty last name or address becomes "NA", so both fields end up
                            // non-empty after this block.
                            if(!((TariffBilling)this.target).lastName.equalsIgnoreCase("")) {
                                if (((TariffBilling)this.target).lastName == null || ((TariffBilling)this.target).lastName.isEmpty()) {
                                    ((TariffBilling)this.target).lastName = "NA";
                                }
                            }
                            else {
                                 ((TariffBilling)this.target).lastName = "NA";
                            }


                            if(!((TariffBilling)this.target).address.equalsIgnoreCase("")) {
                                if (((TariffBilling)this.target).address == null || ((TariffBilling)this.target).address.isEmpty()) {
                                    ((TariffBilling)this.target).address = "NA";
                                }
                            }
                            else {
                                ((TariffBilling)this.target).address = "NA";
                            }

                            System.out.println("Fname: " +((TariffBilling)this.target).firstName);
                            System.out.println("Lname: " +((TariffBilling)this.target).lastName);
                            System.out.println("EmailId: " +((TariffBilling)this.target).emailId);
                            System.out.println("Address: " +((TariffBilling)this.target).address);


                        }
                    } catch (Exception e) {
                        // Any Exception, including a missing key or a body that is not JSON, is
                        // printed and otherwise ignored.
                        e.printStackTrace();
                    }
                    break;

                // Kind 10 on LinkABHANumberActivity: the progress dialog is dismissed before
                // parsing, so it closes whether or not the body is valid.
                case 10:
                    ((LinkABHANumberActivity)this.target).progressDialog.dismiss();
                    try {
                        JSONObject response = new JSONObject(result);
                        ((LinkABHANumberActivity)this.target).abhaNumber = response.getString("healthIdNumber");

                        // authMethods is tested through its JSON text, so a method counts as
                        // present when its name appears anywhere in that text; MOBILE_OTP is
                        // checked first and wins when both names appear.
                        JSONArray authMethods = response.getJSONArray("authMethods");

                        if (authMethods.toString().contains("MOBILE_OTP")) {

                            // Requests an OTP for the healthIdNumber just stored in abhaNumber,
                            // using the chosen method.
                            LinkABHANumberActivity.requestOtp(((LinkABHANumberActivity)this.target), ((LinkABHANumberActivity)this.target).abhaNumber, "MOBILE_OTP");
                        } else if (authMethods.toString().contains("AADHAAR_OTP")) {

                            LinkABHANumberActivity.requestOtp(((LinkABHANumberActivity)this.target), ((LinkABHANumberActivity)this.target).abhaNumber, "AADHAAR_OTP");
                        } else {
                            Toast.makeText(((LinkABHANumberActivity)this.target), "Invalid Auth", Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        // A body without healthIdNumber or authMethods is read again as an error
                        // envelope: when isSuccess is 0, the message of the first entry in
                        // Error.details is shown, and an empty details array shows nothing.
                        e.printStackTrace();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int isSuccess = jsonObject.getInt("isSuccess");
                            if (isSuccess == 0) {
                                JSONObject error = jsonObject.getJSONObject("Error");
                                JSONArray details = error.getJSONArray("details");
                                if (details.length() > 0) {
                                    JSONObject detailObject = details.getJSONObject(0);
                                    String message = detailObject.getString("message");
                                    Toast.makeText(((LinkABHANumberActivity)this.target),
                                            message, Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (JSONException ex) {

                            // Reached when the body fits neither shape, for example plain text or
                            // an object without isSuccess.
                            Toast.makeText(((LinkABHANumberActivity)this.target), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();

                        }
                    }
                    break;

                // Kind 12 on LoginOtpActivity: the dialog closes first; a body without
                // transactionId leaves the existing extra in place and only prints the trace.
                case 12:
                    ((LoginOtpActivity)this.target).progressDialog.dismiss();
                    try {
                        JSONObject response = new JSONObject(result);
                        // The resent OTP has a new transaction id; verifying sends the "txnId" extra.
                        ((LoginOtpActivity)this.target).getIntent().putExtra("txnId", response.getString("transactionId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


                // Kind 15 on ProfileActivity: optString supplies "Not Available" for each missing
                // profile field, but address is read with getJSONObject, so a body without it
                // jumps to the error path below.
                case 15:
                    try {
                        JSONObject jsonResponse = new JSONObject(result);

                        String firstName = jsonResponse.optString("firstName", "Not Available");
                        String middleName = jsonResponse.optString("middleName", "Not Available");
                        String lastName = jsonResponse.optString("lastName", "Not Available");
                        String dayOfBirth = jsonResponse.optString("dayOfBirth", "Not Available");
                        String monthOfBirth = jsonResponse.optString("monthOfBirth", "Not Available");
                        String yearOfBirth = jsonResponse.optString("yearOfBirth", "Not Available");
                        String abhaAddress = jsonResponse.optString("phrAddress", "Not Available");
                        String healthIdNumber = jsonResponse.optString("healthIdNumber", "Not Available");

                        String gender = jsonResponse.optString("gender", "Not Available");
                        ((ProfileActivity)this.target).profilePhotoBase64 = jsonResponse.optString("profilePhoto", "Not Available");

                        JSONObject addressObject = jsonResponse.getJSONObject("address");
                        String countryName = addressObject.optString("countryName", "Not Available");
                        String stateName = addressObject.optString("stateName", "Not Available");
                        ((ProfileActivity)this.target).stateCode = addressObject.optString("stateCode", "Not Available");
                        String districtName = addressObject.optString("districtName", "Not Available");
                        ((ProfileActivity)this.target).districtCode = addressObject.optString("districtCode", "Not Available");
                        String addressLine = addressObject.optString("addressLine", "Not Available");
                        String pincode = addressObject.optString("pincode", "Not Available");

                        ((ProfileActivity)this.target).addressDetails = new AbhaAddress(countryName, stateName, districtName, addressLine, pincode);
                        ((ProfileActivity)this.target).abhaProfile = new AbhaProfile(firstName, middleName, lastName, abhaAddress, healthIdNumber, gender, dayOfBirth, monthOfBirth, yearOfBirth, false);
                        ((ProfileActivity)this.target).abhaProfile.kycStatus = jsonResponse.optString("kycStatus", "Not Available");
                        // dob is built only in linking mode, as day, month and year joined by
                        // hyphens as received; "05", "07" and "1990" give "05-07-1990".
                        String dob;

                        // In linking mode the profile goes to sendLinkRequest together with the
                        // crno extra and the screen is not filled here; otherwise the profile is
                        // shown and a QR code is requested.
                        if (((ProfileActivity)this.target).linkingMode) {
                            String cr = ((ProfileActivity)this.target).getIntent().getStringExtra("crno");
                            dob = ((ProfileActivity)this.target).abhaProfile.dayOfBirth + "-" + ((ProfileActivity)this.target).abhaProfile.monthOfBirth + "-" + ((ProfileActivity)this.target).abhaProfile.yearOfBirth;
                            ((ProfileActivity)this.target).sendLinkRequest(((ProfileActivity)this.target).abhaProfile.getFullName(), ((ProfileActivity)this.target).abhaProfile.phrAddress, dob,
                                    ((ProfileActivity)this.target).addressDetails.addressLine, ((ProfileActivity)this.target).addressDetails.stateName, ((ProfileActivity)this.target).addressDetails.districtName,
                                    ((ProfileActivity)this.target).abhaProfile.gender, cr, ((ProfileActivity)this.target).fixedValue, ((ProfileActivity)this.target).linkingMode);
                        } else {
                            ProfileActivity.populateProfile(((ProfileActivity)this.target));
                            ProfileActivity.loadProfilePhoto(((ProfileActivity)this.target), ((ProfileActivity)this.target).profilePhotoBase64);
                            Context context = ((ProfileActivity)this.target);
                            String accessToken = ((ProfileActivity)this.target).token;
                            // Called with the application context before the QR request is built.
                            com.facebook.imageutils.c_2.A(context.getApplicationContext());

                            // The QR request reuses the access token and sends its success to an
                            // app.dispatch3.CallbackDispatcher of kind 13 and its failure to an
                            // app.ui4.ResponseHandler of kind 14, not to this class.
                            Request ar = new ApiRequest(context, "https://health-portal.example/hip/phr/profile/phr/getQRCode",
                                    new app.dispatch3.CallbackDispatcher(context, 13),
                                    new app.ui4.ResponseHandler(context, 14), accessToken, 5);

                            // Replaces the request's default retry policy with the app's
                            // RetryPolicy built from 10000, then queues it on the shared request
                            // queue.
                            ar.setRetryPolicy(new RetryPolicy(10000));
                            RequestQueueSingleton.getInstance(context).addToRequestQueue(ar);

                            ((ProfileActivity)this.target).profileProgressLayout.setVisibility(View.GONE);
                            ((ProfileActivity)this.target).profileLayout.setVisibility(View.VISIBLE);
                        }


                    } catch (JSONException e) {
                        ((ProfileActivity)this.target).qrLoaderProgressBar.setVisibility(View.GONE);
                        ((ProfileActivity)this.target).loaderProgressBar.setVisibility(View.GONE);
                        // On a parse failure both loaders are hidden and the error dialog is shown
                        // first; the body is then tried as an envelope whose Error.error text
                        // becomes a toast when isSuccess is 0.
                        ProfileActivity.showAbhaErrorDialog(((ProfileActivity)this.target));
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int isSuccess = jsonObject.getInt("isSuccess");
                            if (isSuccess == 0) {
                                JSONObject innerError = jsonObject.getJSONObject("Error");
                                String errorMessage = innerError.getString("error");
                                Toast.makeText(((ProfileActivity)this.target), errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException ex) {
                            Toast.makeText(((ProfileActivity)this.target), "ABHA is not responding. Please retry", Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    }
                    break;

                // Kind 17 on AbhaRegistrationActivity: the created address is read from the
                // "phrAdress" key, spelled that way, and an absent key leads to the catch block.
                case 17:
                    ((AbhaRegistrationActivity)this.target).progressDialog.dismiss();
                    System.out.println("createPhrAddress" + result.toString());
                    try {
                        JSONObject response = new JSONObject(result);
                        String phrAddress = response.getString("phrAdress");

                        // The next screen gets the address plus each linking extra copied from the
                        // current intent; an extra missing there is copied as null.
                        Intent intent = new Intent(((AbhaRegistrationActivity)this.target), ResponseAbhaAddressCreationActivity.class);
                        intent.putExtra("phrAdress", phrAddress);
                        String str = ((AbhaRegistrationActivity)this.target).getIntent().getStringExtra("abdmlinkConfirm");
                        String mobile_no = ((AbhaRegistrationActivity)this.target).getIntent().getStringExtra("mobileno");
                        String crNumber = ((AbhaRegistrationActivity)this.target).getIntent().getStringExtra("crno");
                        String hoscode = ((AbhaRegistrationActivity)this.target).getIntent().getStringExtra("abdmlinkHosCode");
                        String abhalinkingstatus = ((AbhaRegistrationActivity)this.target).getIntent().getStringExtra("abhaLinkingStatus");
                        String patdetailurl = ((AbhaRegistrationActivity)this.target).getIntent().getStringExtra("patdetailurl");

                        intent.putExtra("mobileno", mobile_no);
                        intent.putExtra("crno", crNumber);
                        intent.putExtra("abdmlinkConfirm", str);
                        intent.putExtra("abdmlinkHosCode", hoscode);
                        intent.putExtra("abhaLinkingStatus", abhalinkingstatus);
                        intent.putExtra("patdetailurl", patdetailurl);
                        // The profile and address are read back with getSerializableExtra and
                        // cast; a value of another type would fail the cast.
                        AbhaProfile abhaProfile = (AbhaProfile) ((AbhaRegistrationActivity)this.target).getIntent().getSerializableExtra("ABHA_PROFILE");
                        AbhaAddress addressDetails = (AbhaAddress) ((AbhaRegistrationActivity)this.target).getIntent().getSerializableExtra("ADDRESS_DETAILS");

                        intent.putExtra("ADDRESS_DETAILS", addressDetails);
                        intent.putExtra("ABHA_PROFILE", abhaProfile);
                        // intentForLinking defaults to false when the current intent lacks it.
                        intent.putExtra("intentForLinking", Boolean.valueOf(((AbhaRegistrationActivity)this.target).getIntent().getBooleanExtra("intentForLinking", false)));

                        ((AbhaRegistrationActivity)this.target).finish();
                        ((AbhaRegistrationActivity)this.target).startActivity(intent);

                    } catch (JSONException e) {
                        // The generic toast shows on every failure here; a body with isSuccess 0
                        // adds a second toast saying the address is not available.
                        Toast.makeText(((AbhaRegistrationActivity)this.target), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int isSuccess = jsonObject.getInt("isSuccess");
                            if (isSuccess == 0) {
                                Toast.makeText(((AbhaRegistrationActivity)this.target), "Abha Address is not available please try another", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException ex) {
                            Toast.makeText(((AbhaRegistrationActivity)this.target), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();

                        }
                    }
                    break;


                 // Kind 20 on ResultActivity: the name from identifier.name is saved in the
                 // default shared preferences under "hospitalName" with apply, which writes to
                 // disk asynchronously, and is then shown in the subtitle and the consent text.
                 case 20:
                     try {
                         JSONObject jsonObject = new JSONObject(result);
                         JSONObject identifier = jsonObject.getJSONObject("identifier");
                         String hospitalName = identifier.getString("name");

                         SharedPreferences sdpref = PreferenceManager.getDefaultSharedPreferences(((ResultActivity)this.target).getBaseContext());
                         sdpref.edit().putString("hospitalName", hospitalName).apply();

                         ((ResultActivity)this.target).resultSubtitleView.setText(hospitalName);
                         ((ResultActivity)this.target).consentView.setText("You consent to the above information to be shared with "+hospitalName+". They can use this information for your registration and linking your health records");
                         ((ResultActivity)this.target).profileProgressLayout.setVisibility(View.GONE);
                         ((ResultActivity)this.target).hospitalLayout.setVisibility(View.VISIBLE);
                     } catch (JSONException e) {
                         // The progress layout is hidden on failure too, but hospitalLayout stays
                         // hidden; the body is then read as an error envelope in the same way as
                         // kind 10.
                         e.printStackTrace();

                         ((ResultActivity)this.target).profileProgressLayout.setVisibility(View.GONE);
                         try {
                             JSONObject jsonObject = new JSONObject(result);
                             int isSuccess = jsonObject.getInt("isSuccess");
                             if (isSuccess == 0) {
                                 JSONObject error = jsonObject.getJSONObject("Error");
                                 JSONArray details = error.getJSONArray("details");
                                 if (details.length() > 0) {
                                     JSONObject detailObject = details.getJSONObject(0);
                                     String message = detailObject.getString("message");
                                     Toast.makeText(((ResultActivity)this.target),
                                             message, Toast.LENGTH_SHORT).show();
                                 }

                             }
                         } catch (JSONException ex) {
                             Toast.makeText(((ResultActivity)this.target), "Unable to get Hospital Name", Toast.LENGTH_SHORT).show();
                             ex.printStackTrace();
                         }
                     }

                     break;

                 // Kind 21 on DeskActivity: holiday_list is read before status is tested, so a
                 // body without the array fails even when status is not "1".
                 case 21:
                     try {
                         JSONObject jobj = new JSONObject(result);

                         String status = jobj.getString("status");
                         JSONArray msgArray = jobj.getJSONArray("holiday_list");

                         if (status.equalsIgnoreCase("1")) {

                             for (int i = 0; i < msgArray.length(); i++) {

                                 JSONObject c = msgArray.getJSONObject(i);
                                 String followupDate = c.getString("VARHOLIDAYDATE");

                                 // The pattern uses hh, the 12-hour field; both formatters are
                                 // created again for each entry.
                                 SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                 SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

                                 // A string that does not match the pattern throws ParseException,
                                 // which the Exception handler below catches; that stops the loop,
                                 // and holidays already added stay in followUpDates.
                                 Date date = simpleDateFormat.parse(followupDate);

                                 // Each date gets its own Calendar, so the list entries share no
                                 // state.
                                 final Calendar calendar = Calendar.getInstance();
                                 calendar.setTime(date);
                                 ((DeskActivity)this.target).followUpDates.add(calendar);

                             }

                         }
                     } catch (Exception e) {
                         e.printStackTrace();
                     }

                     break;

            // Kind 23 accepts the response and does nothing with it.
            case 23:
                break;

            // Kind 25 on ReportListFragment2: the progress card is hidden first, then a JSON array
            // is expected; a null or empty body shows the empty state without touching the list.
            case 25:
                ((ReportListFragment2)this.target).progressCard.setVisibility(View.GONE);
                try {
                    if (result != null && !result.isEmpty()) {
                        JSONArray jsonArray = new JSONArray(result);
                        ArrayList<PatientInfoModel> list = ((ReportListFragment2)this.target).reports;
                        // The existing reports are cleared before parsing, so a later failure
                        // leaves the list empty or partly filled.
                        list.clear();
                        if (jsonArray.length() == 0) {
                            ((ReportListFragment2)this.target).showEmptyState();
                            // Returns from handleResponse itself, skipping the final check below.
                            return;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            // Every key is read with getString, so an entry missing any of them,
                            // including CHc whose value is discarded, throws and sends the whole
                            // response to the empty state; only the date, module and department
                            // code are stored.
                            String reportNo = obj.getString("Rno");
                            String reportDate = obj.getString("RD");
                            String labName = obj.getString("LN");
                            String moduleName = obj.getString("RU");
                            String parentTestName = obj.getString("TN");
                            String childTestName = obj.getString("SN");
                            String reporterDoctor = obj.getString("Rdo");
                            String hospitalNo = obj.getString("RHC");
                            String departmentCode = obj.getString("TC");
                            obj.getString("CHc");

                            list.add(new PatientInfoModel(reportDate, moduleName, departmentCode));
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                            // The list is sorted again after each add, with ReportComparator mode
                            // 1 and a yyyy-MM-dd formatter, so it stays ordered at every step;
                            // three entries mean three sorts.
                            Collections.sort(list, new ReportComparator(1, (ReportListFragment2)this.target, simpleDateFormat));

                        }

                        if (!list.isEmpty()) {
                            ((ReportListFragment2)this.target).showReports();
                        } else {
                            ((ReportListFragment2)this.target).showEmptyState();
                        }
                    } else {
                        ((ReportListFragment2)this.target).showEmptyState();
                    }
                } catch (JSONException e) {
                    // On a parse failure the list may already hold some entries, but the empty
                    // state is shown anyway.
                    e.printStackTrace();
                    e.getMessage();
                    ((ReportListFragment2)this.target).showEmptyState();
                }
                break;


                // Kind 24 on ReportListFragment: an empty pat_details array, a FIRSTNAME of "NA"
                // in any letter case or a parse failure each replace the container with a new
                // CrScannerFragment and show "No record found".
                case 24:
                    try {
                        JSONObject obj = new JSONObject(result);
                        JSONArray pat_list_arr = obj.getJSONArray("pat_details");

                        if (pat_list_arr.length() == 0) {
                            Fragment fragment = new CrScannerFragment();
                            FragmentManager fragmentManager = ((ReportListFragment)this.target).getFragmentManager();
                            // Uses the platform android.app FragmentManager from
                            // getFragmentManager; commit schedules the replace instead of running
                            // it at once.
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(com.karumi.dexter.R.id.container, fragment);
                            fragmentTransaction.commit();
                            Toast.makeText(((ReportListFragment)this.target).getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        } else {
                            // Every entry is handled, so several entries may each replace the
                            // fragment or each overwrite the CR and name texts, with the last one
                            // winning; a name shows as "A ( 40/M )".
                            for (int k = 0; k < pat_list_arr.length(); k++) {
                                JSONObject jobj2 = pat_list_arr.getJSONObject(k);

                                if (jobj2.getString("FIRSTNAME") != null && jobj2.getString("FIRSTNAME").equalsIgnoreCase("NA")) {
                                    Fragment fragment = new CrScannerFragment();
                                    FragmentManager fragmentManager = ((ReportListFragment)this.target).getFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(com.karumi.dexter.R.id.container, fragment);
                                    fragmentTransaction.commit();
                                    Toast.makeText(((ReportListFragment)this.target).getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                                } else {
                                    String cr_no = jobj2.getString("CRNO");
                                    String age = jobj2.getString("AGE");
                                    String gender = jobj2.getString("GENDER");
                                    String patient_name = jobj2.getString("FIRSTNAME");

                                    ((ReportListFragment)this.target).crText.setText(cr_no);
                                    ((ReportListFragment)this.target).nameText.setText(patient_name + " ( " + age + "/" + gender + " )");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Fragment fragment = new CrScannerFragment();
                        FragmentManager fragmentManager = ((ReportListFragment)this.target).getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(com.karumi.dexter.R.id.container, fragment);
                        fragmentTransaction.commit();
                        Toast.makeText(((ReportListFragment)this.target).getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
            }
    }



    /**
     * Volley failure callback: most listed kinds dismiss the target's progress dialog, print the
     * error and show a toast; the default branch treats the target as Enquiry.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            // Kind 11 only closes the dialog and prints the error, with no message to the user.
            case 11:
                ((LinkOtpActivity)this.target).progressDialog.dismiss();
                error.printStackTrace();
                break;

            case 13:
                error.printStackTrace();
                ((LoginWithABHAAddress)this.target).progressDialog.dismiss();
                Toast.makeText(((LoginWithABHAAddress)this.target), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                break;


            case 16:
                System.out.println("VolleyError" + error.toString());
                ((AdharWithProfile)this.target).progressDialog.dismiss();
                Toast.makeText(((AdharWithProfile)this.target), "SomeThing went wrong Please Try again", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                break;


            case 18:
                ((VerifyOtpWithMobileNO)this.target).progressDialog.dismiss();
                error.printStackTrace();
                Toast.makeText(((VerifyOtpWithMobileNO)this.target), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                break;


            case 19:
                ((CreatePhrAddressActivity)this.target).progressDialog.dismiss();
                Toast.makeText(((CreatePhrAddressActivity)this.target), "SomeThing went wrong Please Try again", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                break;

            // Kind 22 only prints the error.
            case 22:
                error.printStackTrace();
                break;
            case 14:
                ((SelectAbhaAddressActivity)this.target).progressDialog.dismiss();
                error.printStackTrace();
                Toast.makeText(((SelectAbhaAddressActivity)this.target), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                break;

            // Kind 26 hands the error to ErrorHandler only while the fragment is attached to an
            // activity; when getActivity is null the error is dropped.
            case 26:
                if (((MyReportsFragment)this.target).getActivity() != null) {
                    ErrorHandler.handleVolleyError(((MyReportsFragment)this.target).getActivity(), error);
                    return;
                }
                break;


            // Any other kind hides Enquiry's progressView; 8 is the value of View.GONE.
            default:
                ((Enquiry)this.target).progressView.setVisibility(8);
        }
    }

    /**
     * Drawer delegate: returns the context that z() on the target gives, so the target must be an
     * m0_2.
     */
    @Override
    public Context getActionBarThemedContext() {
        return ((m0_2)this.target).z();
    }

    /**
     * Reads homeAsUpIndicator from the themed context's attributes; the typed array is recycled
     * after the drawable is taken, and a theme without the attribute yields null.
     */
    @Override
    public Drawable getThemeUpIndicator() {
        Context context = getActionBarThemedContext();
        int[] attrs = {R.attr.homeAsUpIndicator};
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, null, attrs);

        Drawable displayAsDrawableOrImage = typedArray.getDrawable(0);
        typedArray.recycle();
        return displayAsDrawableOrImage;
    }

    /**
     * Accessibility command: closes the view with animation when it is a drawer of the target
     * DrawerLayout and its lock mode is not 2, LOCK_MODE_LOCKED_OPEN; true reports the command as
     * handled.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (isDrawerView(view) && ((DrawerLayout)this.target).getDrawerLockMode(view) != 2) {

            ((DrawerLayout)this.target).closeDrawer(view, true);
            return true;
        }

        return false;
    }

    /**
     * Calls C() on the target before reading its action bar from field I; with no action bar the
     * description resource is ignored.
     */
    @Override
    public void setActionBarDescription(int btnName) {
        m0_2 delegate = (m0_2) this.target;
        delegate.C();
        ActionBar actionBar = delegate.I;
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(btnName);
        }
    }

    /**
     * LiveData observer: each time a non-null LifecycleOwner arrives, the fragment's view is
     * placed into its dialog; a non-null value of another type fails the cast.
     */
    @Override
    public void onChanged(Object entry) {
        if ((LifecycleOwner) entry != null) {

            DialogFragment dialogFragment = (DialogFragment) this.target;
            // Nothing happens unless the fragment shows a dialog.
            if (!dialogFragment.getShowsDialog()) {
                return;
            }

            // requireView throws when the fragment has no view yet; a view that already has a
            // parent cannot be moved into the dialog, so that case throws as well.
            View view = dialogFragment.requireView();
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }

            // When there is no dialog, the view is left unattached.
            if (((DialogFragment) this.target).getDialog() != null) {

                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FragmentManager", 3)) {
                    toString();
                    Objects.toString(((DialogFragment) this.target).getDialog());
                }

                ((DialogFragment) this.target).getDialog().setContentView(view);
            }
        }
    }


    /**
     * Calls C() on the target before reading field I, as the other action bar methods do.
     */
    @Override
    public boolean isNavigationVisible() {
        m0_2 appCompatDelegateImpl = (m0_2)this.target;
        appCompatDelegateImpl.C();
        ActionBar actionBar = appCompatDelegateImpl.I;
        // Returns false when there is no action bar; otherwise it tests DISPLAY_HOME_AS_UP (bit 4).
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    /**
     * Sets both the up indicator drawable and its content description resource id; neither is set
     * when there is no action bar.
     */
    @Override
    public void setActionBarUpIndicator(Drawable arg, int drawCode) {
        m0_2 delegate = (m0_2) this.target;
        delegate.C();
        ActionBar actionBar = delegate.I;
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(arg);
            actionBar.setHomeActionContentDescription(drawCode);
        }
    }


    /**
     * Completes an i2.f_2 with a failure: under the lock on its field a it throws if flag b is
     * already set, otherwise it sets b, stores the exception in e, calls notifyAll on a and then
     * calls f().
     */
    public void setException(Exception exception) {
        i2.f_2 task = ((i2.f_2)this.target);
        // notifyAll must run while holding a's monitor, which this block provides; calling it
        // outside the block would throw IllegalMonitorStateException.
        synchronized (task.a) {
            if (((i2.f_2)this.target).b) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
            ((i2.f_2)this.target).b = true;
            ((i2.f_2)this.target).e = exception;
            ((i2.f_2)this.target).a.notifyAll();
            ((i2.f_2)this.target).f();
        }
    }


    /**
     * Passes the result to h on the task and turns a false return into IllegalStateException, so
     * only a true return counts as success.
     */
    public void setResult(Object result) {
        if (!(((i2.f_2)this.target).h(result) )) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Loads font resource i by copying it into a temporary file and creating the typeface from
     * that path; returns null when no temp file is available, the copy reports failure or creation
     * throws a RuntimeException.
     */
    public Typeface k(Context context, Resources resources, int i, String str, int i2) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }

        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, i)) {
                return null;
            }

            return Typeface.createFromFile(file.getPath());
        }
        catch (RuntimeException runtimeException) {
            return null;
        }
        finally {
            // Deletes the temporary file on every path once it exists, including success, after
            // createFromFile has returned.
            file.delete();
        }
    }

    /**
     * Passes n as the style bits to pickBestMatch; an empty array yields null.
     */
    public FontsContractCompat.FontInfo findBestFontFile(int n, FontsContractCompat.FontInfo[] fonts) {
        // The FontStyleExtractor of kind 4 supplies the weight and italic values for each font.
        return (FontsContractCompat.FontInfo) pickBestMatch(fonts, n, new FontStyleExtractor(this, 4));
    }

    /** A drawer is a child laid out against the left or right edge (DrawerLayout's own test). */
    private static boolean isDrawerView(View child) {
        // The cast assumes the child belongs to a DrawerLayout; other layout params throw
        // ClassCastException.
        int gravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
        // Relative START or END gravity is resolved against the child's layout direction, so START
        // in a right-to-left layout counts as RIGHT.
        int absGravity = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(child));
        return (absGravity & Gravity.LEFT) != 0 || (absGravity & Gravity.RIGHT) != 0;
    }

    // Scores each candidate by weight distance (400 regular, 700 bold) and italic mismatch; lowest score wins.
    public static Object pickBestMatch(Object[] target, int style, g0.q_2 comparator) {
        boolean italic;
        int targetWeight;
        // Bit 1 of style selects weight 700, otherwise 400; bit 2 asks for italics, so style 3
        // targets 700 italic.
        targetWeight = (style & 0x1) == 0 ? 400 : 700;
        italic = (style & 0x2) != 0;
        Object best = null;
        int bestScore = 0x7fffffff;

        for (Object current : target) {
            // The weight distance is doubled, so any weight difference outweighs the single point
            // for an italic mismatch; with style 3 a 400 upright candidate scores 300*2+1=601, a
            // 600 italic one 200 and a 700 italic one 0.
            int currentScore = Math.abs(comparator.b(current) - targetWeight) * 0x2 + (comparator.e(current) == italic ? 0 : 0x1);

            // The strict comparison keeps the earlier candidate on a tie; an empty array leaves
            // best as null.
            if (best == null || bestScore > currentScore) {
                best = current;
                bestScore = currentScore;
            }
        }

        return best;
    }


    /**
     * Copies the stream into a temporary file and builds the typeface from it; the stream is not
     * closed here, g closes it after this returns.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }

        try {
            Typeface typeface;

            if (!TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {

                return null;
            }

            typeface = Typeface.createFromFile(tempFile.getPath());

            return typeface;
        }
        catch (RuntimeException re) {
            return null;
        }
        finally {
            // Deletes the temp file on every path once it exists.
            tempFile.delete();
        }
    }


    /**
     * Loads the best entry of a font family resource for style anotherValue, caches the typeface
     * and records the family under the typeface's native handle in the target, which must be a
     * ConcurrentHashMap.
     */
    public Typeface e(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resource, int anotherValue) {
        Typeface typeface;
        long nativeInstance;

        // The FontStyleExtractor of kind 4 supplies the weight and italic values for each entry.
        g0.q_2 styleExtractor = new FontStyleExtractor(this, 4);


        FontResourcesParserCompat.FontFileResourceEntry fontEntry = (FontResourcesParserCompat.FontFileResourceEntry) pickBestMatch(entry.getEntries(), anotherValue, styleExtractor);
        // An empty entry list yields null here.
        if (fontEntry == null) {

            return null;
        }

        int t = fontEntry.getResourceId();


        // Loads through the k method of g0.k_2.a with the chosen entry's resource id and file
        // name.
        typeface = g0.k_2.a.k(context, resource, t, fontEntry.getFileName(), anotherValue);


        if (typeface != null) {

            // Only non-null typefaces are cached, under the key that g0.k_2.b builds from the
            // resource, id, file name, 0 and the style.
            String key = g0.k_2.b(resource, t, fontEntry.getFileName(), 0, anotherValue);

            g0.k_2.b.put(key, typeface);
        }

        // The native typeface handle keys the font family entry in the cache.
        if (typeface != null) {
            try {
                // Reflection reads the private native_instance field; when the field is missing or
                // not accessible the handle is taken as 0.
                Field f = Typeface.class.getDeclaredField("native_instance");
                f.setAccessible(true);

                nativeInstance = ((Number)f.get(typeface)).longValue();
            }
            catch (NoSuchFieldException | IllegalAccessException ignored) {
                nativeInstance = 0L;
            }
        }
        else {
            nativeInstance = 0L;
        }

        // A zero handle means no record is made, so the map gains entries only for typefaces whose
        // handle could be read.
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap)this.target).put(nativeInstance, entry);
        }

        return typeface;
    }

    /**
     * Chooses the closest font for the style bits passed as nativeInstance and loads it through
     * its content URI; an empty array returns null before any lookup.
     */
    public Typeface g(Context context, FontsContractCompat.FontInfo[] fonts, int nativeInstance) {
        FontsContractCompat.FontInfo font;
        InputStream stream;
        stream = null;
        if (fonts.length < 0x1) {

            return null;
        }

        font = this.findBestFontFile(nativeInstance, fonts);

        try {
            // The URI is opened through the content resolver; an IOException, such as a missing
            // file, returns null.
            stream = context.getContentResolver().openInputStream(font.getUri());
            return this.createTypefaceFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            // closeQuietly runs on every path, after createTypefaceFromStream has finished with
            // the stream.
            TypefaceCompatUtil.closeQuietly(stream);
        }

    }


}
