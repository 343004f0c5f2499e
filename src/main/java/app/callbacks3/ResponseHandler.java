/*
 * Routes callbacks from many sources into one final class. The kind field picks a role and the
 * target field holds the object that role acts on. Volley success bodies reach onResponse and go
 * on to handleResponse, which parses JSON and moves the screen forward. Volley failures reach
 * onErrorResponse, which undoes loading state and tells the user. Menu callbacks are forwarded to
 * a toolbar or delegate, and the remaining methods build window insets or a font request or pass a
 * task or install result along. Each method casts target to the type its role expects, so an
 * instance must only be given the callbacks that match its kind.
 */
package app.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.provider.FontRequest;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.norrodor.sovary.qrscanner.ResponseScreenActivity;
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.norrodor.sovary.qrscanner.registration.VarificationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.norrodor.sovary.qrscanner.share.ResultActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.billing.TariffBilling;
import com.lanrano.aiimsgorakhpur.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.horcrux.svg.h1_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.response2.DelegateImpl;

import app.lifecycle.Registry;
import app.lifecycle.TrackedObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;


import app.response.AppConstants;
import app.abha.link.ApiRequest;
import app.handlers.SessionHandler;
import app.emoji.SignatureSource;
import app.labreport.ReportListFragment;
import app.labreport.ReportListFragment2;
import app.util.ErrorHandler;

import app.view.InsetsBuilder;
import app.view.InsetsBuilderApi20;
import app.view.InsetsBuilderApi29;
import app.view.InsetsBuilderApi30;
import androidx.core.view.WindowInsetsCompat;
import app.view.MenuContributor;
import app.view.MenuToolbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.booking.SlotInfo;

import app.profile.InstallerLog;
import app.profile.ResultCallback;

public final class ResponseHandler implements MenuPresenter.Callback, MenuBuilder.Callback, ResultCallback, Response.Listener, Response.ErrorListener, OnCompleteListener {

    // Selects which role this instance plays and how target is interpreted.
    public final int kind;
    /**
     * Its runtime type must match the cast used by whichever callback runs for this kind, for
     * example CreateAbhaActivity for kind 16 or an InsetsBuilder for kind 5.
     */
    public final Object target;

    /**
     * Builds an empty insets builder as kind 5, chosen by platform level: 30 and up gets
     * InsetsBuilderApi30, 29 gets InsetsBuilderApi29, and anything lower gets InsetsBuilderApi20.
     * For example, a device on SDK 29 gets InsetsBuilderApi29.
     */
    public ResponseHandler() {
        this.kind = 5;
        int sdkInt = Build.VERSION.SDK_INT;
        this.target = sdkInt >= 30 ? new InsetsBuilderApi30() : sdkInt >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderApi20();
    }

	/**
	 * The flags argument is never read; the only effect is kind 6 with a target chosen by whether
	 * the SDK level is at least 28.
	 */
	public ResponseHandler(int flags) {
        this.kind = 6;
        this.target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    /**
     * General form used for every other role; the caller supplies both the object and the kind
     * that decides how it is cast later.
     */
    public ResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 with a new empty HashMap as target; only the first element of the set is ever looked
     * at.
     */
    public ResponseHandler(Set set) {
        this.kind = 0;
        this.target = new HashMap();
        new HashMap();
        Iterator<ComponentProvider> it = set.iterator();
        if (it.hasNext()) {
            h1_2.s(it.next());
            throw null;
        }
    }

    /**
     * Same platform selection as the no-argument constructor, but each builder is seeded with the
     * given insets so build() starts from them.
     */
    public ResponseHandler(WindowInsetsCompat windowInsets) {
        this.kind = 5;
        int sdkInt = Build.VERSION.SDK_INT;
        this.target = sdkInt >= 30 ? new InsetsBuilderApi30(windowInsets) : sdkInt >= 29 ? new InsetsBuilderApi29(windowInsets) : new InsetsBuilderApi20(windowInsets);
    }

    /**
     * Target must be a DelegateImpl; the closed menu is passed to its closeActionMenu.
     */
    @Override
    public void onCloseMenu(MenuBuilder function_object, boolean z2) {
        ((DelegateImpl) this.target).closeActionMenu(function_object);
    }

    /**
     * Only valid on kind 5 instances, whose target was set to an InsetsBuilder by one of the two
     * insets constructors.
     */
    public WindowInsetsCompat build() {
        InsetsBuilder builder = (InsetsBuilder) this.target;
        return builder.build();
    }

    /**
     * Delegates the selection to the toolbar's l0 callback; when none is set the item is reported
     * as not handled by returning false.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder function_object, MenuItem menuItem) {
        MenuToolbar toolbar = (MenuToolbar) this.target;
        if (toolbar.l0 != null) {
            return toolbar.l0.onMenuItemSelected(function_object, menuItem);
        }
        return false;
    }

    /**
     * Builds a font request from the provider's authority and package name, naming the font query
     * "emojicompat-emoji-font". The package's signatures come from a SignatureSource target, and
     * NameNotFoundException from that lookup propagates to the caller.
     */
    public FontRequest buildFontQuery(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        Signature[] mVarChecksignatures = ((SignatureSource) this.target).getSignatures(packageManager, str2);
        ArrayList arrayList = new ArrayList();
        // Each signature is converted to its raw bytes, keeping the order returned by
        // getSignatures.
        for (Signature signature : mVarChecksignatures) {
            arrayList.add(signature.toByteArray());
        }
        // FontRequest expects a list of certificate sets, so all signatures form one set; for
        // example, two signatures give one inner list of two byte arrays inside a one-element
        // outer list.
        List depotList = Collections.singletonList(arrayList);
        return new FontRequest(str, str2, "emojicompat-emoji-font", depotList);
    }

    /**
     * The submenu is reported to the window's callback when one exists, and true is returned
     * either way so the submenu still opens.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder function_object) {
        Window.Callback callback = ((DelegateImpl) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, function_object);
        }
        return true;
    }

    // Number of action buttons that fit the current screen configuration.
    public int maxActionButtons() {
        Context context = (Context) this.target;
        Configuration config = context.getResources().getConfiguration();
        int width = config.screenWidthDp;
        int height = config.screenHeightDp;
        // Worked example: a 400x800 dp screen with smallest width 400 passes this test and the
        // next one, and 400 >= 360 gives 3 buttons. A 320 dp width gives 2, a 550 dp width gives
        // 4, and a smallest width above 600 dp gives 5.
        if (config.smallestScreenWidthDp <= 600 && width <= 600 && (width <= 960 || height <= 720) && (width <= 720 || height <= 960)) {
            // Reached only for screens no wider than 600 dp; widths of 500 dp or more fall through
            // to 4.
            if (width < 500 && (width <= 640 || height <= 480) && (width <= 480 || height <= 640)) {
                return width >= 360 ? 3 : 2;
            }
            return 4;
        }
        return 5;
    }

    @Override
    public void onDiagnostic() {
    }

    /**
     * The result is logged through InstallerLog.diagnostics first and then set as the receiver's
     * result code, so the broadcast sender sees the same code i.
     */
    @Override
    public void onResult(int i, Object result) {
        InstallerLog.diagnostics.onResult(i, result);
		((ProfileInstallReceiver)this.target).setResultCode(i);
    }

    /**
     * Only onResponse calls this, passing the raw body string. The kind selects which screen the
     * target is and how the body is read, and any kind not listed below is treated as an
     * AppointmentRescheduleActivity.
     */
    public void handleResponse(String str) {
        String str2 = str;
        switch (this.kind) {
            // The progress dialog is dismissed before parsing so it goes away on every path,
            // including both failure fallbacks.
            case 16:
                ((CreateAbhaActivity) this.target).progressDialog.dismiss();
                try {
                    // getString throws JSONException when txnId is absent, so a body that parses
                    // but lacks it is handled as an error body in the catch below.
                    JSONObject json = new JSONObject(str2);
                    ((CreateAbhaActivity) this.target).lastAadhaarNumber = json.getString("txnId");
                    Intent intent = new Intent((CreateAbhaActivity) this.target, VarificationActivity.class);
                    intent.putExtra("txnId", ((CreateAbhaActivity) this.target).lastAadhaarNumber);
                    // The incoming intent's linking and patient extras are copied onto the next
                    // screen's intent so the verification step keeps the same context; a missing
                    // extra is forwarded as null.
                    String abdmlinkConfirm = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("abdmlinkConfirm");
                    String mobileno = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("mobileno");
                    String crno = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("crno");
                    String abdmlinkHosCode = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("abdmlinkHosCode");
                    String abhaLinkingStatus = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                    String patDetailUrl = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("patdetailurl");
                    String Fname = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("Fname");
                    String Lname = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("Lname");
                    String Address = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("Address");
                    String GenderCode = ((CreateAbhaActivity) this.target).getIntent().getStringExtra("GenderCode");
                    intent.putExtra("intentForLinking", Boolean.valueOf(((CreateAbhaActivity) this.target).getIntent().getBooleanExtra("intentForLinking", false)));
                    intent.putExtra("mobileno", mobileno);
                    intent.putExtra("crno", crno);
                    intent.putExtra("abdmlinkConfirm", abdmlinkConfirm);
                    intent.putExtra("abdmlinkHosCode", abdmlinkHosCode);
                    intent.putExtra("abhaLinkingStatus", abhaLinkingStatus);
                    intent.putExtra("patdetailurl", patDetailUrl);
                    intent.putExtra("Fname", Fname);
                    intent.putExtra("Lname", Lname);
                    intent.putExtra("Address", Address);
                    intent.putExtra("GenderCode", GenderCode);
                    // With clear-top set, an existing VarificationActivity in the task is brought
                    // forward with the activities above it removed, and finishing this screen
                    // keeps it off the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((CreateAbhaActivity) this.target).startActivity(intent);
                    ((CreateAbhaActivity) this.target).finish();
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    // The body is parsed again as an error envelope. A toast appears only when
                    // isSuccess is 0 and details holds at least one entry, and it shows the first
                    // entry's message.
                    try {
                        JSONObject jSONObjectPrep = new JSONObject(str2);
                        if (jSONObjectPrep.getInt("isSuccess") == 0) {
                            JSONArray jSONArrayDetails = jSONObjectPrep.getJSONObject("Error").getJSONArray("details");
                            if (jSONArrayDetails.length() > 0) {
                                String string = jSONArrayDetails.getJSONObject(0).getString("message");
                                Toast.makeText((CreateAbhaActivity) this.target, string, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        }
                        // Any isSuccess other than 0, or an empty details array, ends silently
                        // with no message to the user.
                        return;
                    } catch (JSONException e3) {
                        // Reached when the body is not JSON at all or lacks isSuccess, Error or
                        // details; a generic message is shown instead.
                        Toast.makeText((CreateAbhaActivity) this.target, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        e3.printStackTrace();
                        return;
                    }
                }
            case 19:
                try {
                    // The suggestions body must be a top-level JSON array; an object or malformed
                    // body goes to the catch and shows a toast.
                    JSONArray jSONArray = new JSONArray(str2);
                    CreatePhrAddressActivity.populateSuggestions((CreatePhrAddressActivity) this.target, jSONArray);
                    return;
                } catch (JSONException e5) {
                    e5.printStackTrace();
                    Toast.makeText((CreatePhrAddressActivity) this.target, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 11:
                ((LinkOtpActivity) this.target).progressDialog.dismiss();
                try {
                    // getBoolean throws when success is missing, which sends an error body to the
                    // same error-envelope fallback used by kind 16.
                    Boolean boolS = Boolean.valueOf(new JSONObject(str2).getBoolean("success"));
                    String abhaNumber = ((LinkOtpActivity) this.target).getIntent().getStringExtra("abhaNumber");
                    String abhaAddress = ((LinkOtpActivity) this.target).getIntent().getStringExtra("abhaAddress");
                    Intent intent2 = new Intent((LinkOtpActivity) this.target, ResponseScreenActivity.class);
                    intent2.putExtra("abhaNumber", abhaNumber);
                    intent2.putExtra("abhaAddress", abhaAddress);
                    // Link or delink, as the OTP screen's button was labelled.
                    intent2.putExtra("linkWithAbha", ((LinkOtpActivity) this.target).getIntent().getBooleanExtra("linkWithAbha", false));
                    // The outcome screen gets the server's success flag along with the ABHA number
                    // and address taken from this screen's intent.
                    intent2.putExtra("status", boolS);
                    ((LinkOtpActivity) this.target).finish();
                    ((LinkOtpActivity) this.target).startActivity(intent2);
                    return;
                } catch (JSONException e6) {
                    e6.printStackTrace();
                    try {
                        JSONObject jSONObject = new JSONObject(str2);
                        if (jSONObject.getInt("isSuccess") == 0) {
                            JSONArray jSONArray2 = jSONObject.getJSONObject("Error").getJSONArray("details");
                            if (jSONArray2.length() > 0) {
                                String string2 = jSONArray2.getJSONObject(0).getString("message");
                                Toast.makeText((LinkOtpActivity) this.target, string2, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (JSONException e7) {
                        Toast.makeText((LinkOtpActivity) this.target, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        e7.printStackTrace();
                        return;
                    }
                }
            case 14:
                ((SelectAbhaAddressActivity) this.target).progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(str2);
                    String token = json.getString("token");
                    String address = json.getString("phrAdress");
                    // expiresIn must be an integer in the body; it is widened to a long when
                    // stored under tokenExpireIn.
                    Integer expiresIn = json.getInt("expiresIn");
                    Date date = new Date();
                    long currentTime = date.getTime();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(((SelectAbhaAddressActivity) this.target).getBaseContext());
                    // The session is saved with apply, so the write finishes in the background
                    // while the profile screen starts. The token, address, login method
                    // ABHA_NUMBER and the current time in milliseconds are stored together, so
                    // whatever reads them later finds a matching set.
                    sharedPreferences.edit().putString("token", token).putString("abhaAddress", address).putString("loginMethod", "ABHA_NUMBER").putLong("tokenGeneratedTime", currentTime).putLong("tokenExpireIn", expiresIn.intValue()).apply();
                    Intent intent3 = new Intent((SelectAbhaAddressActivity) this.target, ProfileActivity.class);
                    // authMethod is forwarded along with the same linking and patient extras that
                    // kind 16 copies.
                    intent3.putExtra("authMethod", ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("authMethod"));
                    String abdmlinkConfirm = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("abdmlinkConfirm");
                    String mobileno = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("mobileno");
                    String crno = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("crno");
                    String abdmlinkHosCode = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("abdmlinkHosCode");
                    String abhaLinkingStatus = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                    String patDetailUrl = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("patdetailurl");
                    String Fname = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("Fname");
                    String Lname = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("Lname");
                    String Address = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("Address");
                    String GenderCode = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("GenderCode");
                    intent3.putExtra("intentForLinking", Boolean.valueOf(((SelectAbhaAddressActivity) this.target).getIntent().getBooleanExtra("intentForLinking", false)));
                    intent3.putExtra("mobileno", mobileno);
                    intent3.putExtra("crno", crno);
                    intent3.putExtra("abdmlinkConfirm", abdmlinkConfirm);
                    intent3.putExtra("abdmlinkHosCode", abdmlinkHosCode);
                    intent3.putExtra("abhaLinkingStatus", abhaLinkingStatus);
                    intent3.putExtra("patdetailurl", patDetailUrl);
                    intent3.putExtra("Fname", Fname);
                    intent3.putExtra("Lname", Lname);
                    intent3.putExtra("Address", Address);
                    intent3.putExtra("GenderCode", GenderCode);
                    ((SelectAbhaAddressActivity) this.target).finish();
                    ((SelectAbhaAddressActivity) this.target).startActivity(intent3);
                    return;
                } catch (JSONException e8) {
                    e8.printStackTrace();
                    try {
                        JSONObject jSONObject2 = new JSONObject(str2);
                        if (jSONObject2.getInt("isSuccess") == 0) {
                            JSONArray jSONArray3 = jSONObject2.getJSONObject("Error").getJSONArray("details");
                            if (jSONArray3.length() > 0) {
                                String string3 = jSONArray3.getJSONObject(0).getString("message");
                                Toast.makeText((SelectAbhaAddressActivity) this.target, string3, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (JSONException e9) {
                        Toast.makeText((SelectAbhaAddressActivity) this.target, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        e9.printStackTrace();
                        return;
                    }
                }
            case 18:
                ((VerifyOtpWithMobileNO) this.target).progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(str2);
                    ((VerifyOtpWithMobileNO) this.target).txnda = json.getString("transactionId");
                    System.out.println("");
                    return;
                } catch (JSONException e10) {
                    e10.printStackTrace();
                    return;
                }
            // A successful body must hold PRES_PDF. If parsing fails or the key is missing, the
            // outer catch hides the progress bar, re-enables the save and edit buttons and shows a
            // toast.
            case 22:
                try {
                    JSONObject jSONObject3 = new JSONObject(str2);
                    String string4 = jSONObject3.getString("PRES_PDF");
                    PrescriptionPreviewActivity prescriptionPreviewActivity = (PrescriptionPreviewActivity) this.target;
                    prescriptionPreviewActivity.getClass();
                    // Failures while updating the request status or starting the next screen are
                    // caught here and only printed, so they never reach the outer catch that
                    // restores the buttons.
                    try {
                        String str3 = new SessionHandler(prescriptionPreviewActivity).getUsername();
                        prescriptionPreviewActivity.updateRequestStatus(str3, prescriptionPreviewActivity.consultation.getRequestId());
                        Intent intent4 = new Intent(prescriptionPreviewActivity, DoctorRequestListActivity.class);
                        // Clear-top returns to an existing DoctorRequestListActivity and drops the
                        // screens above it.
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        prescriptionPreviewActivity.startActivity(intent4);
                        return;
                    } catch (Exception e11) {
                        e11.printStackTrace();
                        return;
                    }
                } catch (Exception e12) {
                    ((PrescriptionPreviewActivity) this.target).progressBar.setVisibility(8);
                    ((PrescriptionPreviewActivity) this.target).saveButton.setEnabled(true);
                    ((PrescriptionPreviewActivity) this.target).editButton.setEnabled(true);
                    Toast.makeText((PrescriptionPreviewActivity) this.target, "Unable to save prescription.", Toast.LENGTH_SHORT).show();
                    e12.printStackTrace();
                    return;
                }
            default:
                ((AppointmentRescheduleActivity) this.target).loadingView.setVisibility(8);
                try {
                    JSONObject jSONObjectPrep2 = new JSONObject(str2);
                    JSONArray jSONArray4 = jSONObjectPrep2.getJSONArray("slot_list");
                    // A non-empty slot_list shows the slots panel and a count; for example, three
                    // entries produce "3 Slots Available, Please press confirm to raise
                    // appointment request."
                    if (jSONArray4.length() != 0) {
                        ((AppointmentRescheduleActivity) this.target).iconView.setBackgroundResource(R.drawable.slots_available);
                        ((AppointmentRescheduleActivity) this.target).slotsLayout.setVisibility(0);
                        ((AppointmentRescheduleActivity) this.target).selectedDateView.setText(((AppointmentRescheduleActivity) this.target).request.appointmentDate);
                        ((AppointmentRescheduleActivity) this.target).messageView.setText(jSONArray4.length() + " Slots Available, Please press confirm to raise appointment request.");
                        // Every entry must carry all thirteen keys read below, because getString
                        // throws on any missing key. A throw lands in the catch, which shows the
                        // no-slot message while keeping the slots already added to the list.
                        for (int i = 0; i < jSONArray4.length(); i++) {
                            JSONObject jSONObject4 = jSONArray4.getJSONObject(i);
                            String othNdepObj = jSONObject4.getString("DT");
                            String mvarCheckshift = jSONObject4.getString("SHIFT");
                            String shiftName = jSONObject4.getString("SHIFTNAME");
                            String shiftst = jSONObject4.getString("SHIFTST");
                            String shiftet = jSONObject4.getString("SHIFTET");
                            String slotSt = jSONObject4.getString("SLOTST");
                            String slotET = jSONObject4.getString("SLOTET");
                            String freeSlotDetail = jSONObject4.getString("FREESLOTDETAIL");
                            String slotstatus = jSONObject4.getString("SLOTSTATUS");
                            String opdslots = jSONObject4.getString("OPDSLOTS");
                            String ipdslots = jSONObject4.getString("IPDSLOTS");
                            String opdbookedslots = jSONObject4.getString("OPDBOOKEDSLOTS");
                            // Only DT, SHIFT, SHIFTST, SHIFTET, SLOTST, SLOTET and FREESLOTDETAIL
                            // are passed to the SlotInfo added to the activity's slots list.
                            String ipdbookedslots = jSONObject4.getString("IPDBOOKEDSLOTS");
                            ((AppointmentRescheduleActivity) this.target).slots.add(new SlotInfo(othNdepObj, mvarCheckshift, shiftst, shiftet, slotSt, slotET, freeSlotDetail));
                        }
                    } else {
                        ((AppointmentRescheduleActivity) this.target).slotsLayout.setVisibility(8);
                        ((AppointmentRescheduleActivity) this.target).selectedDateView.setText(((AppointmentRescheduleActivity) this.target).request.appointmentDate);
                        ((AppointmentRescheduleActivity) this.target).messageView.setText("No slot is available for the selected date, Kindly select another date.");
                        ((AppointmentRescheduleActivity) this.target).iconView.setBackgroundResource(R.drawable.thumbs_down);
                    }
                    ((AppointmentRescheduleActivity) this.target).contentView.setVisibility(0);
                    // The content view is made visible after either branch, so an empty list still
                    // shows the selected date and the no-slot message.
                    return;
                } catch (JSONException e13) {
                    ((AppointmentRescheduleActivity) this.target).loadingView.setVisibility(8);
                    ((AppointmentRescheduleActivity) this.target).contentView.setVisibility(0);
                    ((AppointmentRescheduleActivity) this.target).slotsLayout.setVisibility(8);
                    ((AppointmentRescheduleActivity) this.target).selectedDateView.setText(((AppointmentRescheduleActivity) this.target).request.appointmentDate);
                    ((AppointmentRescheduleActivity) this.target).messageView.setText("No slot is available for the selected date, Kindly select another date.");
                    ((AppointmentRescheduleActivity) this.target).iconView.setBackgroundResource(R.drawable.thumbs_down);
                    e13.printStackTrace();
                    return;
                }
        }
    }

    /**
     * When the overflow menu is closed, each registered MenuContributor is asked to prepare the
     * menu; the copy-on-write list lets contributors be added or removed during that loop without
     * error.
     */
    @Override
    public void onMenuModeChange(MenuBuilder function_object) {
        MenuBuilder.Callback menuItemOnMenuItemClickListener;
        // False also when the toolbar has no menu view or presenter yet.
        if (!((MenuToolbar) this.target).isOverflowMenuShowing()) {
            for (MenuContributor provider : (CopyOnWriteArrayList<MenuContributor>) ((MenuToolbar) this.target).d0.menuProviders) {
                provider.onPrepareMenu(function_object);
            }
        }
        // The mode change is forwarded to the toolbar's l0 callback whether or not contributors
        // ran.
        menuItemOnMenuItemClickListener = ((MenuToolbar) this.target).l0;
        if (menuItemOnMenuItemClickListener != null) {
            menuItemOnMenuItemClickListener.onMenuModeChange(function_object);
        }
    }

    /**
     * A failed task returns without any user-visible effect.
     */
    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }
        // On success the task result is read as a token string, and the target must be a
        // PatientDrawerHomeActivity.
        String token = (String) task.getResult();
        PatientDrawerHomeActivity bridgeActivity = (PatientDrawerHomeActivity) this.target;
        bridgeActivity.getClass();
        Integer appCode = AppConstants.appCode;
        // The success handler (kind 9) receives the token, and the error handler is kind 25, both
        // bound to the same activity.
        app.data.ResponseHandler dataResponseHandler = new app.data.ResponseHandler(bridgeActivity, token, 9);
        app.screens.ResponseHandler screensResponseHandler = new app.screens.ResponseHandler(bridgeActivity, 25);
        ApiRequest apiRequest = new ApiRequest(bridgeActivity, "https://hospital.example/HisServicesMobileApp/fcmNotification/saveFCMForPatient", dataResponseHandler, screensResponseHandler, token, 19);
        // The built request is passed to the shared app.response.ResponseHandler instance for this
        // activity through setConfig, and no request is sent from here.
        app.response.ResponseHandler.getInstance(bridgeActivity).setConfig(apiRequest);
    }

    /**
     * Undoes the loading state for the failed request's screen. Most kinds also print the error
     * and show a toast naming the problem.
     */
    @Override
    public void onErrorResponse(VolleyError requestError) {
        VolleyError requestErrorVolleyError = requestError;
		switch (kind) {
			// Dismisses the progress dialog before the toast so the screen is usable again.
			case 10:
        requestErrorVolleyError.printStackTrace();
        ((LinkABHANumberActivity) this.target).progressDialog.dismiss();
        Toast.makeText((LinkABHANumberActivity) this.target, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
		return;
		case 12:
        requestErrorVolleyError.printStackTrace();
        Toast.makeText((LoginOtpActivity) this.target, "Something went wrong Please try Again", Toast.LENGTH_SHORT).show();
		return;
		case 13:
        requestErrorVolleyError.printStackTrace();
        ((LoginWithABHAAddress) this.target).progressDialog.dismiss();
        Toast.makeText((LoginWithABHAAddress) this.target, "Something went wrong", Toast.LENGTH_SHORT).show();
		return;
		// The profile screen shows a toast and an error dialog and hides both its QR and main
		// loaders, so neither keeps spinning after a failure.
		case 15:
        Toast.makeText((ProfileActivity) this.target, "ABHA is not responding. Please retry", Toast.LENGTH_SHORT).show();
        ProfileActivity.showAbhaErrorDialog((ProfileActivity) this.target);
        ((ProfileActivity) this.target).qrLoaderProgressBar.setVisibility(View.GONE);
        ((ProfileActivity) this.target).loaderProgressBar.setVisibility(View.GONE);
        requestErrorVolleyError.printStackTrace();
		return;
		case 17:
        ((AbhaRegistrationActivity) this.target).progressDialog.dismiss();
        Toast.makeText((AbhaRegistrationActivity) this.target, "SomeThing went wrong Please Try again", Toast.LENGTH_SHORT).show();
        requestErrorVolleyError.printStackTrace();
		return;
		case 20:
        requestErrorVolleyError.printStackTrace();
        ((ResultActivity) this.target).loaderProgressBar.setVisibility(View.GONE);
        Toast.makeText((ResultActivity) this.target, "Unable to get Hospital Name", Toast.LENGTH_SHORT).show();
		return;
		// The error is shown only while the fragment is attached to an activity, and control then
		// falls through to the return shared by kinds 21 and 23.
		case 24:
			if (((ReportListFragment)this.target).getActivity() != null) {
	                    ErrorHandler.showError(((ReportListFragment)this.target).getActivity(), requestErrorVolleyError);
	                }
		// For kinds 21 and 23 a failed request changes nothing on screen.
		case 21:
	case 23:
		return;
		case 25:
    ((ReportListFragment2)this.target).progressCard.setVisibility(View.GONE);
    requestErrorVolleyError.getMessage();
	return;
		// Kind 26 leaves the switch without any effect.
		case 26:
		break;
		// Any other kind is treated as a TariffBilling screen: its progress card is hidden before
		// ErrorHandler shows the error.
		default:
        ((TariffBilling)this.target).progressCard.setVisibility(View.GONE);
        ErrorHandler.showError((TariffBilling)this.target, requestErrorVolleyError);
        requestErrorVolleyError.printStackTrace();
		break;
		}
    }

    /**
     * Every kind passes the body, which must be a String or the cast throws ClassCastException, to
     * handleResponse, where the kind decides the handling.
     */
    @Override
    public void onResponse(Object obj) {
		Object response = obj;
		switch (kind) {
			case 11:
        handleResponse((String) response);
		return;
		case 14:
		handleResponse((String) response);
		return;
		case 16:
		handleResponse((String) response);
		return;
		case 18:
		handleResponse((String) response);
		return;
		case 19:
		handleResponse((String) response);
		return;
		case 22:
		handleResponse((String) response);
		return;
		default:
		handleResponse((String) response);
		return;
		}
    }

    /**
     * super.finalize runs for every kind; for kind 9 it sits in a finally block so it runs even if
     * the cast of target throws.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 9:
                try {
                    TrackedObject trackedObject = (TrackedObject) this.target;
                    if (trackedObject != null) {
                        Registry registry = TrackedObject.registry;
                    }
                    break;
                } finally {
                    super.finalize();
                }
            // Kinds other than 9 do nothing more than call super.finalize.
            default:
                super.finalize();
                break;
        }
    }
}
