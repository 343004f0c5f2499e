/*
 * Routes callbacks from network replies, task completions, the action bar, a pager and drawing
 * code to the object that one instance was built around. Each instance pairs a fixed integer kind
 * with a target object, and both are set by the constructor. Every callback casts the target to
 * the type it expects, so an instance works only with the methods that match its kind and target.
 * handleResponse and onErrorResponse branch on kind to pick the screen to update, parse the JSON
 * reply, show toasts and start the next activity, passing along extras read from the current
 * intent. getResourceId and getResourceUri treat the target as a Map cache of drawable ids, and
 * applyTrimPaths treats it as a List; the shared getInstance object holds a HashMap, so it can
 * serve the resource lookups.
 */
package handlers;

import app.network.RetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.a_2;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.m_2;

import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;
import com.norrodor.sovary.qrscanner.profile.AbhaCardActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.VarificationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.ShowAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;
import com.norrodor.sovary.qrscanner.share.ResultActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.SelsaZa.SelsaZaActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.billing.TariffDetails;
import com.facebook.imagepipeline.nativecode.c_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import model.AbhaAddress;
import model.AbhaProfile;

import app.profile.listeners.AbhaRequest;

import accessibility.ApiLevel26Handler;
import accessibility.NodeProviderBridge;
import accessibility.ViewCommand;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager2.widget.ViewPager2;

import callback.UpiResultCallback;

import app.data.ApiUrls;

import content.ContentInfoApi31;
import content.ContentInfoLegacy;

import drawer.ActionBarDelegate;

import home.HomeErrorListener;
import home.HomeResponseListener;

import app.dialog.ApiRequest;

import com.android.volley.Request;

import pager.PagerHolder;


import app.clinic.ui.RecordListAdapter;

import app.labreport.ReportListFragment;
import app.labreport.ReportListFragment2;

import app.ui2.ReportTableFragment;

import app.util.ErrorHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance can be registered as both the success and the error listener of a Volley request,
 * and then the same kind picks the branch on each side. The success branches (13, 15, 17, 18) and
 * the error branches (11, 12, 14, 16, 19 to 21, 23 to 27) share no number, and each side sends any
 * other kind to its default branch.
 */
public class ResponseHandler implements ActionBarDelegate, k_2, ViewCommand, Response.ErrorListener,
        Response.Listener, OnCompleteListener {
    /**
     * Selects the branch in every switch; it is fixed at construction and never changes.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind: a screen object for response kinds, a Map, List or
     * deque for the collection kinds, or a helper chosen by platform level. Each method casts it,
     * and a wrong pairing throws ClassCastException.
     */
    public final Object target;

    /**
     * Created lazily and shared; volatile, so a thread that reads it in getInstance sees a fully
     * built object.
     */
    public static volatile ResponseHandler instance;


    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each creating one.
     * The instance has kind 0 and therefore a HashMap target.
     */
    public static ResponseHandler getInstance() {
        if(instance ==null){
            synchronized (ResponseHandler.class){
                if(instance == null){
                    instance = new ResponseHandler(0);
                }
            }
        }
        return instance;
    }

    /**
     * Used for response and error handling: the kind picks the branch and the target is the screen
     * object that branch casts to. Nothing checks that the two belong together.
     */
    public ResponseHandler(Object activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    // The kind decides which backing collection or provider this handler wraps.
    public ResponseHandler(int i) {
        this.kind = i;
        // For example, new ResponseHandler(2) wraps an ArrayDeque, 10 wraps an ArrayList, and 0 or
        // any other value except 6 wraps a HashMap.
        if (i == 2) {
            this.target = new ArrayDeque();
        } else if (i == 6) {
            // API level 26 and newer get ApiLevel26Handler and older releases get
            // NodeProviderBridge; both receive this instance.
            this.target = Build.VERSION.SDK_INT >= 26 ? new ApiLevel26Handler(this) : new NodeProviderBridge(this);
        } else if (i != 10) {
            this.target = new HashMap();
        } else {
            this.target = new ArrayList();
        }
    }

    /**
     * Kind 4 comes only from this constructor, whose target is a new UpiResultCallback.
     */
    public ResponseHandler() {
        this.kind = 4;
        this.target = new UpiResultCallback();
    }

    /**
     * Kind 5 wraps the clip data and the integer in a content-info object chosen by platform
     * level: ContentInfoApi31 from API 31 on, ContentInfoLegacy below.
     */
    public ResponseHandler(ClipData clipData, int i) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = new ContentInfoApi31(clipData, i);
        } else {
            this.target = new ContentInfoLegacy(clipData, i);
        }
    }

    /**
     * Kind 7 keeps the application context obtained from the given context, not the given context
     * itself.
     */
    public ResponseHandler(Context context) {
        this.kind = 7;
        this.target = context.getApplicationContext();
    }


    /**
     * Parses one JSON string reply and updates the screen held in target; onResponse forwards
     * every reply here. Kinds 13, 15, 17 and 18 each expect a specific activity, and any other
     * kind falls to the default branch, which expects a TariffDetails target.
     */
    public final void handleResponse(String response) {
        switch (this.kind) {
            // Kind 13 is handled in handleAbhaCardResponse with an AbhaCardActivity target.
            case 13:
                handleAbhaCardResponse(response);
                return;

            // Kind 15 expects a VarificationActivity target. Its progress dialog is dismissed
            // before parsing, so it closes whether the reply is a success or an error.
            case 15:
                ((VarificationActivity)this.target).progressDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws JSONException when txnId is absent, and that exception is
                    // what separates an error reply from a success here.
                    String trackId = obj.getString("txnId");
                    VarificationActivity activity = (VarificationActivity) this.target;
                    com.facebook.imageutils.c_2.A(activity.getApplicationContext());
                    // Chains the next step: a new request carries the txnId, a success handler of
                    // kind 15 and a dispatcher of kind 14 from other packages, plus the integer 7.
                    Request request = new AbhaRequest(activity,
                            "https://health-gateway.example/hip/abdm/v1/registration/aadhaarone/checkAndGenerateMobileOTP",
                            new app.ui4.ResponseHandler(activity, 15), new app.dispatch3.CallbackDispatcher(activity, 14), trackId, 7);
                    // The retry policy, built with the value 10000, is set before the request is
                    // added.
                    request.setRetryPolicy(new RetryPolicy(10000));
                    com.facebook.imageutils.c_2.A(activity).add(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parses the same string again as an error body. For example,
                    // {"isSuccess":0,"Error":{"details":[{"message":"Invalid OTP"}]}} shows the
                    // toast Invalid OTP, while an isSuccess other than 0 or an empty details array
                    // shows nothing.
                    try {
                        JSONObject obj = new JSONObject(response);
                        int isScuc = obj.getInt("isSuccess");
                        if (isScuc == 0) {
                            JSONArray array =
                                    obj.getJSONObject("Error").getJSONArray("details");
                            if (array.length() > 0) {
                                JSONObject obj2 = array.getJSONObject(0);
                                String message = obj2.getString("message");
                                Toast.makeText(((VarificationActivity)this.target), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException f2) {
                        // Reached when the reply is neither a success nor the expected error
                        // shape, including text that is not JSON at all.
                        Toast.makeText(((VarificationActivity)this.target), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        f2.printStackTrace();
                    }
                }
                return;
            // Kind 17 expects a CreateAbhaAddressWithAbhaNumberActivity target and a reply that
            // carries transactionId.
            case 17:
                System.out.println("initTransaction"+response.toString());
                ((CreateAbhaAddressWithAbhaNumberActivity)this.target).progressDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    // If transactionId is missing, the error branch below runs and no activity is
                    // started.
                    String txnId = obj.getString("transactionId");
                    // Each extra below is copied from the current activity's intent so the next
                    // screen keeps the linking and patient data. A missing string extra is passed
                    // on as null, and intentForLinking defaults to false.
                    Intent intent = new Intent(((CreateAbhaAddressWithAbhaNumberActivity) this.target), VerifyOtpWithAbhaNumberActivity.class);
                    intent.putExtra("txnId", txnId);
                    String linkingStatus = ((CreateAbhaAddressWithAbhaNumberActivity)target).getIntent().getStringExtra("abdmlinkConfirm");
                    String mobileno = ((CreateAbhaAddressWithAbhaNumberActivity)target).getIntent().getStringExtra("mobileno");
                    String crno = ((CreateAbhaAddressWithAbhaNumberActivity)target).getIntent().getStringExtra("crno");
                    String hoscode = ((CreateAbhaAddressWithAbhaNumberActivity)target).getIntent().getStringExtra("abdmlinkHosCode");
                    String abhaLinkingStatus = ((CreateAbhaAddressWithAbhaNumberActivity) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                    String patdetailurl = ((CreateAbhaAddressWithAbhaNumberActivity) this.target).getIntent().getStringExtra("patdetailurl");
                    String Fname = ((CreateAbhaAddressWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Fname");
                    String Lname = ((CreateAbhaAddressWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Lname");
                    String Address = ((CreateAbhaAddressWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Address");
                    String GenderCode = ((CreateAbhaAddressWithAbhaNumberActivity) this.target).getIntent().getStringExtra("GenderCode");
                    Boolean intentForLinking = ((CreateAbhaAddressWithAbhaNumberActivity) this.target).getIntent().getBooleanExtra("intentForLinking", false);
                    intent.putExtra("intentForLinking", intentForLinking);
                    intent.putExtra("mobileno", mobileno);
                    intent.putExtra("crno", crno);
                    intent.putExtra("abdmlinkConfirm", linkingStatus);
                    intent.putExtra("abdmlinkHosCode", hoscode);
                    intent.putExtra("abhaLinkingStatus", abhaLinkingStatus);
                    intent.putExtra("patdetailurl",  patdetailurl);
                    intent.putExtra("Fname",  Fname);
                    intent.putExtra("Lname",  Lname);
                    intent.putExtra("Address",  Address);
                    intent.putExtra("GenderCode",  GenderCode);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if the OTP activity is already in the task,
                    // the activities above it are closed before it is shown.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    ((CreateAbhaAddressWithAbhaNumberActivity)target).startActivity(intent);
                    ((CreateAbhaAddressWithAbhaNumberActivity)target).finish();
                    System.out.println("CreateAbhaWithMobileNoLogin"+txnId);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Same error-body fallback as kind 15: the first details message is shown when
                    // isSuccess is 0, and an unparseable body gives the generic toast.
                    try {
                        JSONObject obj = new JSONObject(response);
                        int isScuc = obj.getInt("isSuccess");
                        if (isScuc == 0) {
                            JSONArray array =
                                    obj.getJSONObject("Error").getJSONArray("details");
                            if (array.length() > 0) {
                                JSONObject obj2 = array.getJSONObject(0);
                                String message = obj2.getString("message");
                                Toast.makeText(((CreateAbhaAddressWithAbhaNumberActivity)this.target), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException f2) {
                        Toast.makeText(((CreateAbhaAddressWithAbhaNumberActivity)this.target), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        f2.printStackTrace();
                    }
                }
                return;

            // Kind 18 expects a VerifyOtpWithAbhaNumberActivity target.
            case 18:
                System.out.println("VerifyOtpWithAbhaNumberActivity"+response.toString());
                ((VerifyOtpWithAbhaNumberActivity)this.target).progressDialog.dismiss();
                try {
                    // Each getString and getJSONObject here throws on a missing key, so a reply
                    // that lacks any of these fields is handled as an error and no screen opens.
                    JSONObject obj = new JSONObject(response);
                    String sessionId = obj.getString("sessionId");
                    String mappedphrAddress = obj.getString("phrAddress");

                    String state = obj.getString("stateName");
                    String district = obj.getString("districtName");
                    String streetAddress = obj.getString("address");
                    String PinCode = obj.getString("pincode");

                    String gender = obj.getString("gender");
                    JSONObject DOB = obj.getJSONObject("dateOfBirth");

                    JSONObject Name = obj.getJSONObject("name");

                    // Country is fixed to India; the other fields come from the reply in the order
                    // state, district, street address and pin code.
                    AbhaAddress addressDetails = new AbhaAddress("India",state,district, streetAddress, PinCode);
                    // name is an object with first, middle and last, and dateOfBirth is an object
                    // with date, month and year. The two empty strings and the true flag are
                    // passed as given.
                    AbhaProfile profile = new AbhaProfile(Name.getString("first"), Name.getString("middle"), Name.getString("last"), "", "", gender, DOB.getString("date"), DOB.getString("month"), DOB.getString("year"), true);

                    System.out.println("VerifyOtpWithAbhaNumberActivity"+mappedphrAddress);

                    // An existing PHR address is shown; otherwise the user creates one.
                    if (mappedphrAddress.length() != 0) {
                        // Both branches send the same extras, with sessionId under the key txnId;
                        // only the destination activity differs.
                        Intent intent = new Intent(((VerifyOtpWithAbhaNumberActivity) this.target), ShowAbhaAddressActivity.class);
                        intent.putExtra("txnId", sessionId);
                        intent.putExtra("mappedPhrAddress", mappedphrAddress);
                        intent.putExtra("ADDRESS_DETAILS", addressDetails);
                        intent.putExtra("ABHA_PROFILE", profile);
                        String linkingStatus = ((VerifyOtpWithAbhaNumberActivity)target).getIntent().getStringExtra("abdmlinkConfirm");
                        String mobileno = ((VerifyOtpWithAbhaNumberActivity)target).getIntent().getStringExtra("mobileno");
                        String crno = ((VerifyOtpWithAbhaNumberActivity)target).getIntent().getStringExtra("crno");
                        String hoscode = ((VerifyOtpWithAbhaNumberActivity)target).getIntent().getStringExtra("abdmlinkHosCode");
                        String abhaLinkingStatus = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                        String patdetailurl = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("patdetailurl");
                        String Fname = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Fname");
                        String Lname = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Lname");
                        String Address = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Address");
                        String GenderCode = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("GenderCode");
                        Boolean intentForLinking = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getBooleanExtra("intentForLinking", false);
                        intent.putExtra("intentForLinking", intentForLinking);
                        intent.putExtra("mobileno", mobileno);
                        intent.putExtra("crno", crno);
                        intent.putExtra("abdmlinkConfirm", linkingStatus);
                        intent.putExtra("abdmlinkHosCode", hoscode);
                        intent.putExtra("abhaLinkingStatus", abhaLinkingStatus);
                        intent.putExtra("patdetailurl",  patdetailurl);
                        intent.putExtra("Fname",  Fname);
                        intent.putExtra("Lname",  Lname);
                        intent.putExtra("Address",  Address);
                        intent.putExtra("GenderCode",  GenderCode);

                        ((VerifyOtpWithAbhaNumberActivity) this.target).finish();
                        ((VerifyOtpWithAbhaNumberActivity) this.target).startActivity(intent);
                    } else {
                        Intent intent = new Intent(((VerifyOtpWithAbhaNumberActivity) this.target), CreatePhrAddressActivity.class);
                        intent.putExtra("txnId", sessionId);
                        // In this branch the forwarded mapped address is always the empty string.
                        intent.putExtra("mappedPhrAddress", mappedphrAddress);
                        intent.putExtra("ADDRESS_DETAILS", addressDetails);
                        intent.putExtra("ABHA_PROFILE", profile);
                        String linkingStatus = ((VerifyOtpWithAbhaNumberActivity)target).getIntent().getStringExtra("abdmlinkConfirm");
                        String mobileno = ((VerifyOtpWithAbhaNumberActivity)target).getIntent().getStringExtra("mobileno");
                        String crno = ((VerifyOtpWithAbhaNumberActivity)target).getIntent().getStringExtra("crno");
                        String hoscode = ((VerifyOtpWithAbhaNumberActivity)target).getIntent().getStringExtra("abdmlinkHosCode");
                        String abhaLinkingStatus = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                        String patdetailurl = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("patdetailurl");
                        String Fname = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Fname");
                        String Lname = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Lname");
                        String Address = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("Address");
                        String GenderCode = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getStringExtra("GenderCode");
                        Boolean intentForLinking = ((VerifyOtpWithAbhaNumberActivity) this.target).getIntent().getBooleanExtra("intentForLinking", false);
                        intent.putExtra("intentForLinking", intentForLinking);
                        intent.putExtra("mobileno", mobileno);
                        intent.putExtra("crno", crno);
                        intent.putExtra("abdmlinkConfirm", linkingStatus);
                        intent.putExtra("abdmlinkHosCode", hoscode);
                        intent.putExtra("abhaLinkingStatus", abhaLinkingStatus);
                        intent.putExtra("patdetailurl",  patdetailurl);
                        intent.putExtra("Fname",  Fname);
                        intent.putExtra("Lname",  Lname);
                        intent.putExtra("Address",  Address);
                        intent.putExtra("GenderCode",  GenderCode);

                        ((VerifyOtpWithAbhaNumberActivity) this.target).finish();
                        ((VerifyOtpWithAbhaNumberActivity) this.target).startActivity(intent);
                    }
                    System.out.println("CreateAbhaWithMobileNoLogin"+sessionId);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The error body is handled as in kinds 15 and 17.
                    try {
                        JSONObject obj = new JSONObject(response);
                        int isScuc = obj.getInt("isSuccess");
                        if (isScuc == 0) {
                            JSONArray array =
                                    obj.getJSONObject("Error").getJSONArray("details");
                            if (array.length() > 0) {
                                JSONObject obj2 = array.getJSONObject(0);
                                String message = obj2.getString("message");
                                Toast.makeText(((VerifyOtpWithAbhaNumberActivity)this.target), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException f2) {
                        Toast.makeText(((VerifyOtpWithAbhaNumberActivity)this.target), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        f2.printStackTrace();
                    }
                }
                return;

            default:
                // Expects a reply whose status equals "1", ignoring case, and which has a
                // patientdetails array; any other status returns with the fields unchanged.
                try {
                    String str = response;
                    JSONObject obj = new JSONObject(str);
                    String scuc = obj.getString("status");
                    if (scuc.equalsIgnoreCase("1")) {
                        JSONArray jArray = obj.getJSONArray("patientdetails");
                        // Each entry overwrites the same four fields, so with several entries the
                        // last one wins; an empty array leaves the earlier values in place.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject obj2 = jArray.getJSONObject(i);
                            ((TariffDetails)this.target).pendingText = obj2.getString("HRGSTR_FNAME");
                            ((TariffDetails)this.target).extraText = obj2.getString("HRGSTR_LNAME");
                            ((TariffDetails)this.target).extraLabel = obj2.getString("HRGSTR_EMAIL_ID");
                            ((TariffDetails)this.target).selectedTariff = obj2.getString("HRGSTR_ADDRESS_LINE1");
                        }
                        // Missing values fall back to defaults.
                        if (!((TariffDetails)this.target).extraLabel.equalsIgnoreCase("")) {
                            if (((TariffDetails)this.target).extraLabel == null || ((TariffDetails)this.target).extraLabel.isEmpty()) {
                                ((TariffDetails)this.target).extraLabel = "info@hospital.example";
                            }
                        } else {
                            ((TariffDetails)this.target).extraLabel = "info@hospital.example";
                        }
                        // For example, an HRGSTR_LNAME of "" makes extraText NA, and any non-empty
                        // value is kept.
                        if (!((TariffDetails)this.target).extraText.equalsIgnoreCase("")) {
                            if (((TariffDetails)this.target).extraText == null || ((TariffDetails)this.target).extraText.isEmpty()) {
                                ((TariffDetails)this.target).extraText = "NA";
                            }
                        } else {
                            ((TariffDetails)this.target).extraText = "NA";
                        }
                        // A non-empty address returns at once; an empty one falls through and
                        // becomes NA.
                        if (!((TariffDetails)this.target).selectedTariff.equalsIgnoreCase("")) {
                            if (((TariffDetails)this.target).selectedTariff != null && (!((TariffDetails)this.target).selectedTariff.isEmpty())) {
                                return;
                            }
                        }
                        ((TariffDetails)this.target).selectedTariff = "NA";
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    // Any exception, from parsing or otherwise, is only printed; fields assigned
                    // before it keep their new values.
                    e4.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Requires an AbhaCardActivity target. The reply's base64String is decoded with default Base64
     * flags and passed to renderPdf. A missing key shows a toast, while a decode or rendering
     * failure is caught by the inner handler and only printed.
     */
    private void handleAbhaCardResponse(String response) {
        ((AbhaCardActivity)this.target).progressDialog.dismiss();
        try {
            JSONObject obj = new JSONObject(response);
            String base64String = obj.getString("base64String");
            try {
                ((AbhaCardActivity)this.target).renderPdf(Base64.decode(base64String, Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Toast.makeText(((AbhaCardActivity)this.target), "Unable to get Abha Card Please try Again later1", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void setUpIndicator(DrawerArrowDrawable upIndicatorDrawable, int i) {
        ActionBar supportActionBar = ((Activity)this.target).getActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(upIndicatorDrawable);
            supportActionBar.setHomeActionContentDescription(i);
        }
    }

    // Resolves a drawable name or numeric id, caching looked-up names.
    public final int getResourceId(Context context, String str) {
        // A null or empty name returns 0 without touching the cache.
        if (str == null || str.isEmpty()) {
            return 0;
        }
        // Normalizing first means "Ic-Launcher" and "ic_launcher" share one cache entry.
        String toLowerCase = str.toLowerCase(Locale.ROOT).replace("-", "_");
        try {
            // Numeric text is taken directly as a resource id, so "2131165184" returns that
            // number. A leading minus has already become an underscore, so negative numbers never
            // parse here, and a value too large for int throws and is looked up as a name.
            return Integer.parseInt(toLowerCase);
        } catch (NumberFormatException unused) {
            // The cache check and insert run as one step under this instance's lock. The target
            // must be a Map, as it is for the getInstance object.
            synchronized (this) {
                if (!((Map)target).containsKey(toLowerCase)) {
                    // getIdentifier returns 0 for an unknown name, and that 0 is cached as well,
                    // so later calls for the same name return 0 without another lookup.
                    int identifier = context.getResources().getIdentifier(toLowerCase, "drawable", context.getPackageName());
                    ((Map)target).put(toLowerCase, Integer.valueOf(identifier));
                    return identifier;
                }
                int intValue = ((Integer) ((Map)target).get(toLowerCase)).intValue();
                return intValue;
            }
        }
    }

    @Override
    public final void b(c_2 callback) {
        a_2 aVar = new a_2("EmojiCompatInitializer", 0);
        // Has no core threads, at most one worker and an unbounded queue, so tasks run one at a
        // time on a single background thread. allowCoreThreadTimeOut(true) then lets that thread
        // end after 15 idle seconds.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), aVar);
        executor.allowCoreThreadTimeOut(true);
        // The task receives this handler, the callback and the executor itself.
        executor.execute(new m_2(this, callback, executor, 0));
    }

    /**
     * Turns a name or numeric string into a res-scheme Uri whose path is the decimal id. An id of
     * 0, from empty input, "0" or an unknown name, gives Uri.EMPTY.
     */
    public final Uri getResourceUri(Context context, String str) {
        int resourceId = getResourceId(context, str);
        if (resourceId > 0) {
            return new Uri.Builder().scheme("res").path(String.valueOf(resourceId)).build();
        }
        return Uri.EMPTY;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 11:
                ((LoginOtpActivity)this.target).progressDialog.dismiss();
                error.printStackTrace();
                return;
            case 12:
                error.printStackTrace();
                ((LoginWithAbhaNumber)this.target).progressDialog.dismiss();
                Toast.makeText(((LoginWithAbhaNumber) this.target), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            case 14:
                ((ProfileActivity)this.target).clearSession();
                ((ProfileActivity)this.target).loadingDialog.dismiss();
                error.printStackTrace();
                return;
            case 16:
                ((AbhaRegistrationActivity)this.target).progressDialog.dismiss();
                error.printStackTrace();
                Toast.makeText(((AbhaRegistrationActivity) this.target), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            case 19:

                error.printStackTrace();
                ((ResultActivity)this.target).progressDialog.dismiss();
                Toast.makeText(((ResultActivity) this.target), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            case 20:
                ((DoctorRequestListActivity)this.target).swipeRefreshLayout.setRefreshing(false);
                ((DoctorRequestListActivity)this.target).progressBar.setVisibility(View.GONE);
                ((DoctorRequestListActivity)this.target).contentLayout.setVisibility(View.GONE);
                ((DoctorRequestListActivity)this.target).errorLayout.setVisibility(View.VISIBLE);
                ErrorHandler.showError(((DoctorRequestListActivity)this.target), error);
                return;
            case 21:
                // Kind 21 ignores the error.
                return;
            // Kinds 23 and 24 hide their fragment's progress card and show the user nothing.
            case 23:

                ((ReportListFragment)this.target).progressCard.setVisibility(View.GONE);
                error.getMessage();
                return;
            case 24:

                ((ReportListFragment2)this.target).progressCard.setVisibility(View.GONE);
                error.getMessage();
                return;
            case 25:
                // A detached fragment returns null from getActivity, and then the error is not
                // shown.
                if(((ReportTableFragment)target).getActivity() != null){
                    ErrorHandler.showError(((ReportTableFragment)target).getActivity(), error);
                }
                return;
            case 26:
                ((SelsaZaActivity)this.target).slipView.setVisibility(View.GONE);
                ErrorHandler.showError(((SelsaZaActivity)this.target), error);
                return;
            case 27:
                ErrorHandler.showError(((AppointmentRescheduleActivity)this.target), error);
                return;
            default:
                ((CardView)((RecordListAdapter)this.target).inflater).setVisibility(View.GONE);
                ErrorHandler.showError(((RecordListAdapter)this.target).context, error);
                error.printStackTrace();
                return;
        }
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        // Reads homeAsUpIndicator from the actionBarStyle of the themed context, so a themed
        // action bar yields its own arrow.
        TypedArray obtainStyledAttributes = getThemedContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        // The TypedArray must be recycled after reading; the drawable already obtained stays
        // valid.
        obtainStyledAttributes.recycle();
        return drawable;
    }

    /**
     * This and getHeaderItem return null for every position, and onNavigationEvent returns false,
     * so this handler supplies no header or footer nodes and consumes no navigation events.
     */
    public AccessibilityNodeInfoCompat getFooterItem(int position) {
        return null;
    }

    public AccessibilityNodeInfoCompat getHeaderItem(int position) {
        return null;
    }

    public boolean onNavigationEvent(int command, int layerId, Bundle extras) {
        return false;
    }

    @Override
    public final void setNavigationContentDescription(int i) {
        // Only the content description changes; the indicator drawable stays as it is.
        ActionBar supportActionBar = ((Activity)this.target).getActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeActionContentDescription(i);
        }
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            DoctorDrawerHomeActivity activity = (DoctorDrawerHomeActivity) target;
            ApiRequest request = new ApiRequest(activity, 1, ApiUrls.TOKEN_URL,
                    new HomeResponseListener(activity, token, 0), new HomeErrorListener(activity, 1), 6);
            com.facebook.imageutils.c_2.A(activity).add(request);
            return;
        }
        // On failure the exception is read and nothing else happens: no request is sent and
        // nothing is shown.
        task.getException();
    }

    @Override
    public final void onResponse(Object arg1) {
        switch (this.kind) {
            case 13:

                handleResponse((String)arg1);
                return;
            case 15:

                handleResponse((String)arg1);
                return;
            case 17:

                handleResponse((String)arg1);
                return;
            case 18:

                handleResponse((String)arg1);
                return;
            default:

                handleResponse((String)arg1);
                return;
        }
    }

    // Moves the pager one page back.
    @Override
    public final boolean onUpClicked(View view) {
        // The current page is read from the clicked view but set on the holder's pager. Nothing
        // moves unless user input is enabled on the pager, and the click still counts as handled.
        ViewPager2 innerView = (ViewPager2) view;
        PagerHolder tabLayout = (PagerHolder)this.target;
        // For example, current item 3 gives 2; on the first page the index is -1.
        int index = innerView.getCurrentItem() - 1;
        ViewPager2 viewPager = tabLayout.viewPager;
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(index, true);
        }
        return true;
    }

    @Override
    public final Context getThemedContext() {
        ActionBar supportActionBar = ((Activity)this.target).getActionBar();
        return supportActionBar != null ? supportActionBar.getThemedContext() : (Activity)this.target;
    }

    @Override
    public final boolean isNavigationVisible() {
        ActionBar supportActionBar = ((Activity)this.target).getActionBar();
        // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP; the result is true only when an action bar exists
        // and that option is set.
        return (supportActionBar == null || ((supportActionBar.getDisplayOptions() & 4) == 0)) ? false : true;
    }

    /**
     * Applies each visible trim path in the List target to the given path, walking from the last
     * entry to the first; null and hidden entries are skipped.
     */
    public final void applyTrimPaths(Path path) {
        for (int i = ((List)this.target).size() - 1; i >= 0; i--) {
            TrimPathContent trimPathContent = (TrimPathContent) ((List)this.target).get(i);
            if (trimPathContent != null && !trimPathContent.isHidden()) {
                // Start and end are stored as percentages and offset as degrees, so start 25, end
                // 75 and offset 90 become 0.25, 0.75 and 0.25.
                Utils.applyTrimPathIfNeeded(path,
                        ((FloatKeyframeAnimation) trimPathContent.getStart()).getFloatValue() / 100.0F,
                        ((FloatKeyframeAnimation) trimPathContent.getEnd()).getFloatValue() / 100.0F,
                        ((FloatKeyframeAnimation) trimPathContent.getOffset()).getFloatValue() / 360.0F);
            }
        }
    }
}
