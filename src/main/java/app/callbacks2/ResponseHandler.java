/*
 * Routes Volley responses and errors, plus a few list and dialog callbacks, to one of many screens
 * chosen by an integer kind that is fixed at construction. The target object is cast to whatever
 * screen type its kind implies. onResponse hands string bodies to dispatchResponse. For most
 * kinds, that method parses JSON, updates the target's views or lists, and often finishes the
 * screen and starts the next one with the linking extras copied across. onErrorResponse mostly
 * hides progress indicators, shows a toast or prints the error. Both fields are final, so one
 * instance always serves the same target.
 */
package app.callbacks2;

import app.network.RetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.OverScroller;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrovia.atompaynetzsdk.PayActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.AdharWithProfile;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;
import com.norrodor.sovary.qrscanner.registrationmobileno.ShowAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;
import com.karumi.dexter.R;

import app.abha.link.ApiRequest;
import app.common2.CrScannerFragment;
import app.labreport.ReportListFragment;
import app.task.DonationListener;
import app.task.ItemAdapterListener;
import app.ui2.MyReportsFragment;

import com.android.volley.RequestQueue;

import dialogs.ItemDetailDialog;

import items.ItemInfo;

import model.AbhaAddress;
import model.AbhaProfile;

import app.util.ErrorHandler;

import text.TextViewHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback; {@code kind} selects which screen {@code target} is and how responses are handled.
 */
public class ResponseHandler implements ItemAdapterListener, DonationListener, ItemDetailDialog, Response.ErrorListener, Response.Listener {
    /**
     * Chooses the branch in both onErrorResponse and dispatchResponse. The two switches list
     * different sets of values, so check both methods when adding or changing a kind.
     */
    public final int kind;
    /**
     * Cast on every use to the type its kind expects. A mismatched pairing is not caught at
     * construction; it surfaces as ClassCastException only when a callback runs.
     */
    public final Object target;

    /**
     * Kind 8, paired with a fresh, empty HashMap as target.
     */
    public ResponseHandler() {
        this.kind = 8;
        this.target = new HashMap();
    }

    /**
     * Handles a failed request according to kind. Cases print the error, hide a progress view or
     * show a toast; none of them retries the request. Kinds 23 and 26 return without doing
     * anything.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 10:
                // The toast text is empty, so only the console line below carries the error
                // detail.
                Toast.makeText((PayActivity) this.target, "", 0).show();
                System.out.println("AIPAY API error = " + error);
                return;
            // Dismisses the profile screen's progress dialog before the toast, so the screen is
            // not left blocked behind it.
            case 13:
                ((EditAbhaProfileActivity) this.target).progressDialog.dismiss();
                Toast.makeText((EditAbhaProfileActivity) this.target, "SomeThing went wrong Please Try again", 0).show();
                error.printStackTrace();
                return;
            case 15:
                error.printStackTrace();
                return;
            case 18:
                error.printStackTrace();
                Toast.makeText((VerifyOtpWithAbhaNumberActivity) this.target, "Something went wrong Please try Again", 0).show();
                return;
            case 19:
                error.printStackTrace();
                return;
            case 21:
                error.printStackTrace();
                return;
            // Only hides the report list's progress card; no message is shown. 8 is View.GONE, so
            // the card also gives up its layout space.
            case 22:
                ((ReportListFragment) this.target).progressCard.setVisibility(8);
                return;
            case 23:
                return;
            case 25:
                ((Enquiry) this.target).progressView.setVisibility(8);
                return;
            case 26:
                return;
            // The progress view is hidden before ErrorHandler runs, so the spinner is gone
            // whatever the handler does next.
            case 28:
                ((BloodStockActivity) this.target).progressView.setVisibility(8);
                ErrorHandler.handleError((BloodStockActivity) this.target, error);
                return;
            // Kind 27 and any kind without its own case end here, so their target must be an
            // GalberaActivity.
            default:
                ((GalberaActivity) this.target).progressView.setVisibility(8);
                ErrorHandler.handleError((GalberaActivity) this.target, error);
                return;
        }
    }

    /**
     * The item must be an ItemInfo, or the cast throws ClassCastException.
     */
    @Override
    public final int getSize(Object item) {
        return ((ItemInfo) item).size;
    }

    /**
     * Same cast rule as getSize; returns the item's checked flag.
     */
    @Override
    public final boolean isChecked(Object item) {
        return ((ItemInfo) item).checked;
    }

    /**
     * These three listener methods do nothing for any kind.
     */
    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onItemRemoved(int position) {
    }

    @Override
    public void onScrolled(int position, float offset) {
    }

    /**
     * Volley delivers the body as Object. It is cast to String here, so the request feeding this
     * listener must produce String responses.
     */
    @Override
    public final void onResponse(Object response) {
        dispatchResponse((String) response);
    }

    /**
     * Kinds 11 and 12 go to private helpers. 14, 16, 17, 20, 21 (the desk's follow-up dates) and
     * 24 have their own cases. Every other kind, including 13, 15, 18, 19, 22, 23 and 25–28, is
     * parsed as a holiday list for an OPDAppointmentSlotSelectionActivity target.
     */
    public final void dispatchResponse(String response) {
        // Assigned only inside the error fallbacks of kinds 14 and 16, where it holds the
        // Error.details array.
        JSONArray details;
        // Loop counters: patientIndex walks kind 24's patient list and holidayIndex walks the
        // default branch's holiday list.
        int patientIndex = 0;
        int holidayIndex = 0;
        switch (this.kind) {
            case 11:
                handleLinkResponse(response);
                return;
            case 12:
                handleAbhaAddressResponse(response);
                return;
            case 21:
                // The desk's follow-up calendar: the same holiday list, kept as the picker's disabled days.
                try {
                    // Unlike the default branch, no status check is made here. A missing
                    // holiday_list key throws, and the exception is only printed.
                    JSONArray holidays = new JSONObject(response).getJSONArray("holiday_list");
                    for (int i = 0; i < holidays.length(); i++) {
                        Calendar calendar = Calendar.getInstance();
                        // The pattern uses hh, a 12-hour field, parsed with the US locale. Each
                        // entry gets its own Calendar in the device's default time zone.
                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US).parse(holidays.getJSONObject(i).getString("VARHOLIDAYDATE")));
                        ((com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity) this.target).followUpDates.add(calendar);
                    }
                } catch (Exception e) {
                    // A bad entry stops the loop, but calendars already added stay in
                    // followUpDates.
                    e.printStackTrace();
                }
                return;
            case 13:
            case 15:
            case 18:
            case 19:
            case 22:
            case 23:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                try {
                    // Both status and holiday_list are read before status is tested. A response
                    // missing either key therefore lands in the catch, even when the status is not
                    // 1.
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");
                    JSONArray holidayList = json.getJSONArray("holiday_list");
                    // Only the text 1, ignoring case, counts as success. Any other status hides
                    // the progress view and shows a generic toast.
                    if (status.equalsIgnoreCase("1")) {
                        while (holidayIndex < holidayList.length()) {
                            JSONObject holiday = holidayList.getJSONObject(holidayIndex);
                            String holidayDate = holiday.getString("VARHOLIDAYDATE");
                            Locale locale = Locale.US;
                            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", locale);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                            // Each date is kept twice: as a Calendar in holidayCalendars, and as
                            // dd-MMM-yyyy text in holidayDates. Because of the US locale, the
                            // month in that text is an English abbreviation.
                            Date date = dateTimeFormat.parse(holidayDate);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            ((OPDAppointmentSlotSelectionActivity) this.target).holidayCalendars.add(calendar);
                            ((OPDAppointmentSlotSelectionActivity) this.target).holidayDates.add(new SimpleDateFormat("dd-MMM-yyyy", locale).format(date));
                            holidayIndex++;
                        }
                        // Called once, after the whole list is loaded. The progress view is not
                        // touched on this path.
                        OPDAppointmentSlotSelectionActivity.applyHolidays((OPDAppointmentSlotSelectionActivity) this.target);
                        return;
                    }
                    ((OPDAppointmentSlotSelectionActivity) this.target).progressView.setVisibility(8);
                    Toast.makeText((OPDAppointmentSlotSelectionActivity) this.target, "Something went wrong", 0).show();
                    return;
                } catch (Exception e) {
                    ((OPDAppointmentSlotSelectionActivity) this.target).progressView.setVisibility(8);
                    // A parse failure anywhere, including part-way through the list, ends here.
                    // Entries added before the failure stay in both lists, and applyHolidays is
                    // not called.
                    e.printStackTrace();
                    return;
                }
            case 14:
                // Logs the raw body first. The dialog is dismissed before parsing, so it closes
                // whatever the outcome.
                System.out.println("createAbhaBasedOnAadhar" + response.toString());
                ((AdharWithProfile) this.target).progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // Every field read here is required. A missing key throws JSONException, and
                    // the body is then retried as an error object.
                    String firstName = json.getString("firstName");
                    String middleName = json.getString("middleName");
                    String lastName = json.getString("lastName");
                    String healthId = json.getString("healthId");
                    String dayOfBirth = json.getString("dayOfBirth");
                    String monthOfBirth = json.getString("monthOfBirth");
                    String yearOfBirth = json.getString("yearOfBirth");
                    String healthIdNumber = json.getString("healthIdNumber");
                    String gender = json.getString("gender");
                    boolean isNew = json.getBoolean("new");
                    String districtName = json.getString("districtName");
                    String stateName = json.getString("stateName");
                    // The birth date stays as three separate strings, and isNew comes from the
                    // JSON key named new.
                    AbhaProfile abhaProfile = new AbhaProfile(firstName, middleName, lastName, healthId, healthIdNumber, gender, dayOfBirth, monthOfBirth, yearOfBirth, isNew);
                    // Country and the last argument are fixed literals, and districtName fills
                    // both the third and fourth arguments. Only the state and district come from
                    // the response.
                    AbhaAddress abhaAddress = new AbhaAddress("India", stateName, districtName, districtName, "000000");
                    AdharWithProfile.openAbhaResponse((AdharWithProfile) this.target, abhaProfile, abhaAddress);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Retries the body as an error object. When isSuccess is 0 and Error.details
                    // is non-empty, the first detail's message is toasted. With any other
                    // isSuccess value, nothing is shown.
                    try {
                        JSONObject errorJson = new JSONObject(response);
                        if (errorJson.getInt("isSuccess") == 0 && (details = errorJson.getJSONObject("Error").getJSONArray("details")) != null && details.length() > 0) {
                            Toast.makeText((AdharWithProfile) this.target, details.getJSONObject(0).getString("message"), 0).show();
                            return;
                        }
                        return;
                    } catch (JSONException ex) {
                        // Reached when the body lacks isSuccess or Error, or is not JSON at all.
                        Toast.makeText((AdharWithProfile) this.target, "Something went Wrong Please try again", 0).show();
                        ex.printStackTrace();
                        return;
                    }
                }
            // Both transactionId and mappedPhrAddress are required. Which screen opens next
            // depends on whether the array is empty.
            case 16:
                ((VerifyOtpWithMobileNO) this.target).progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    String transactionId = json.getString("transactionId");
                    JSONArray mappedPhrAddress = json.getJSONArray("mappedPhrAddress");
                    // A non-empty array sends the user to ShowAbhaAddressActivity to pick an
                    // existing address. An empty array falls through to CreateProfile below.
                    if (mappedPhrAddress != null && mappedPhrAddress.length() > 0) {
                        Intent intent = new Intent((VerifyOtpWithMobileNO) this.target, ShowAbhaAddressActivity.class);
                        // mobileNo carries this screen's mobileNumber field. The lower-case
                        // mobileno extra further down is copied from the incoming intent instead;
                        // the two keys differ only by case.
                        intent.putExtra("mobileNo", ((VerifyOtpWithMobileNO) this.target).mobileNumber);
                        intent.putExtra("txnId", transactionId);
                        intent.putExtra("mappedPhrAddress", mappedPhrAddress.toString());
                        String linkConfirm = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("abdmlinkConfirm");
                        String mobileNo = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("mobileno");
                        String crNo = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("crno");
                        String hospitalCode = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("abdmlinkHosCode");
                        String linkingStatus = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                        String patientDetailUrl = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("patdetailurl");
                        String firstName = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("Fname");
                        String lastName = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("Lname");
                        String address = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("Address");
                        String genderCode = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("GenderCode");
                        // The linking extras are copied one by one from the incoming intent, so
                        // the next screen continues the same flow. intentForLinking defaults to
                        // false when absent.
                        intent.putExtra("intentForLinking", Boolean.valueOf(((VerifyOtpWithMobileNO) this.target).getIntent().getBooleanExtra("intentForLinking", false)));
                        intent.putExtra("mobileno", mobileNo);
                        intent.putExtra("crno", crNo);
                        intent.putExtra("abdmlinkConfirm", linkConfirm);
                        intent.putExtra("abdmlinkHosCode", hospitalCode);
                        intent.putExtra("abhaLinkingStatus", linkingStatus);
                        intent.putExtra("patdetailurl", patientDetailUrl);
                        intent.putExtra("Fname", firstName);
                        intent.putExtra("Lname", lastName);
                        intent.putExtra("Address", address);
                        intent.putExtra("GenderCode", genderCode);
                        ((VerifyOtpWithMobileNO) this.target).finish();
                        ((VerifyOtpWithMobileNO) this.target).startActivity(intent);
                        // finish is called before startActivity, which keeps this OTP screen out
                        // of the back stack.
                        System.out.println("CreateAbhaWithMobileNoLogin" + transactionId);
                        return;
                    }
                    Intent intent = new Intent((VerifyOtpWithMobileNO) this.target, CreateProfile.class);
                    intent.putExtra("mobileNo", ((VerifyOtpWithMobileNO) this.target).mobileNumber);
                    intent.putExtra("txnId", transactionId);
                    // The empty array is still passed as text, so CreateProfile receives the same
                    // set of extras as ShowAbhaAddressActivity.
                    intent.putExtra("mappedPhrAddress", mappedPhrAddress.toString());
                    String linkConfirm = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("abdmlinkConfirm");
                    String mobileNo = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("mobileno");
                    String crNo = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("crno");
                    String hospitalCode = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("abdmlinkHosCode");
                    String linkingStatus = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                    String patientDetailUrl = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("patdetailurl");
                    String firstName = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("Fname");
                    String lastName = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("Lname");
                    String address = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("Address");
                    String genderCode = ((VerifyOtpWithMobileNO) this.target).getIntent().getStringExtra("GenderCode");
                    intent.putExtra("intentForLinking", Boolean.valueOf(((VerifyOtpWithMobileNO) this.target).getIntent().getBooleanExtra("intentForLinking", false)));
                    intent.putExtra("mobileno", mobileNo);
                    intent.putExtra("crno", crNo);
                    intent.putExtra("abdmlinkConfirm", linkConfirm);
                    intent.putExtra("abdmlinkHosCode", hospitalCode);
                    intent.putExtra("abhaLinkingStatus", linkingStatus);
                    intent.putExtra("patdetailurl", patientDetailUrl);
                    intent.putExtra("Fname", firstName);
                    intent.putExtra("Lname", lastName);
                    intent.putExtra("Address", address);
                    intent.putExtra("GenderCode", genderCode);
                    ((VerifyOtpWithMobileNO) this.target).finish();
                    ((VerifyOtpWithMobileNO) this.target).startActivity(intent);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Same error-body fallback as kind 14, with the toasts shown on this screen.
                    try {
                        JSONObject errorJson = new JSONObject(response);
                        if (errorJson.getInt("isSuccess") == 0 && (details = errorJson.getJSONObject("Error").getJSONArray("details")) != null && details.length() > 0) {
                            Toast.makeText((VerifyOtpWithMobileNO) this.target, details.getJSONObject(0).getString("message"), 0).show();
                            return;
                        }
                        return;
                    } catch (JSONException ex) {
                        Toast.makeText((VerifyOtpWithMobileNO) this.target, "Something went Wrong Please try again", 0).show();
                        ex.printStackTrace();
                        return;
                    }
                }
            // The dialog is dismissed and the raw body logged before parsing. Only phrAdress is
            // required; it is read and forwarded under that exact key.
            case 17:
                ((CreatePhrAddressActivity) this.target).progressDialog.dismiss();
                System.out.println("createPhrAddress" + response.toString());
                try {
                    String phrAddress = new JSONObject(response).getString("phrAdress");
                    Intent intent = new Intent((CreatePhrAddressActivity) this.target, ResponseAbhaAddressCreationActivity.class);
                    intent.putExtra("phrAdress", phrAddress);
                    // The profile and address objects this screen received are passed on
                    // unchanged. If either extra is absent, null is forwarded in its place.
                    AbhaProfile abhaProfile = (AbhaProfile) ((CreatePhrAddressActivity) this.target).getIntent().getSerializableExtra("ABHA_PROFILE");
                    AbhaAddress abhaAddress = (AbhaAddress) ((CreatePhrAddressActivity) this.target).getIntent().getSerializableExtra("ADDRESS_DETAILS");
                    intent.putExtra("ADDRESS_DETAILS", abhaAddress);
                    intent.putExtra("ABHA_PROFILE", abhaProfile);
                    String linkConfirm = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("abdmlinkConfirm");
                    String mobileNo = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("mobileno");
                    String crNo = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("crno");
                    String hospitalCode = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("abdmlinkHosCode");
                    String linkingStatus = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                    String patientDetailUrl = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("patdetailurl");
                    String firstName = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("Fname");
                    String lastName = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("Lname");
                    String address = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("Address");
                    String genderCode = ((CreatePhrAddressActivity) this.target).getIntent().getStringExtra("GenderCode");
                    intent.putExtra("intentForLinking", Boolean.valueOf(((CreatePhrAddressActivity) this.target).getIntent().getBooleanExtra("intentForLinking", false)));
                    intent.putExtra("mobileno", mobileNo);
                    intent.putExtra("crno", crNo);
                    intent.putExtra("abdmlinkConfirm", linkConfirm);
                    intent.putExtra("abdmlinkHosCode", hospitalCode);
                    intent.putExtra("abhaLinkingStatus", linkingStatus);
                    intent.putExtra("patdetailurl", patientDetailUrl);
                    intent.putExtra("Fname", firstName);
                    intent.putExtra("Lname", lastName);
                    intent.putExtra("Address", address);
                    intent.putExtra("GenderCode", genderCode);
                    ((CreatePhrAddressActivity) this.target).finish();
                    ((CreatePhrAddressActivity) this.target).startActivity(intent);
                    return;
                } catch (JSONException e) {
                    // Only the success shape is tried here. Unlike kinds 14 and 16 there is no
                    // error-body fallback, so every failure shows this generic toast.
                    Toast.makeText((CreatePhrAddressActivity) this.target, "Something went Wrong Please try again", 0).show();
                    e.printStackTrace();
                    return;
                }
            // The body is parsed and then dropped. The only visible effect is a printed stack
            // trace when the body is not valid JSON.
            case 20:
                try {
                    new JSONObject(response);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 24:
                try {
                    // A missing pat_details key throws and is only printed, leaving the fragment
                    // as it was.
                    JSONArray patientDetails = new JSONObject(response).getJSONArray("pat_details");
                    // An empty list swaps the container to a new CrScannerFragment and reports
                    // that no record was found.
                    if (patientDetails.length() == 0) {
                        CrScannerFragment scannerFragment = new CrScannerFragment();
                        FragmentTransaction transaction = ((MyReportsFragment) this.target).getFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, scannerFragment);
                        transaction.commit();
                        Toast.makeText(((MyReportsFragment) this.target).getActivity(), "No record found", 0).show();
                        return;
                    }
                    // Every entry is processed. An entry named NA swaps to the scanner, just as
                    // the empty case does. Any other entry overwrites the CR number and name
                    // views, so with several valid entries the last one is what shows.
                    while (patientIndex < patientDetails.length()) {
                        JSONObject patient = patientDetails.getJSONObject(patientIndex);
                        // A PATNAME of NA, in any letter case, marks an unmatched record.
                        if (patient.getString("PATNAME").equalsIgnoreCase("NA")) {
                            CrScannerFragment scannerFragment = new CrScannerFragment();
                            FragmentTransaction transaction = ((MyReportsFragment) this.target).getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, scannerFragment);
                            transaction.commit();
                            Toast.makeText(((MyReportsFragment) this.target).getActivity(), "No record found", 0).show();
                        } else {
                            // HRGNUM_PUK, AGE_SEX and PATNAME are all required. A missing key
                            // stops the loop in the catch below, possibly leaving values from an
                            // earlier entry on screen.
                            String crNumber = patient.getString("HRGNUM_PUK");
                            String ageSex = patient.getString("AGE_SEX");
                            String patientName = patient.getString("PATNAME");
                            ((MyReportsFragment) this.target).crNoText.setText(crNumber);
                            // '^' is first mapped to '#' and then split on '#'. For example, "34
                            // Yr^M" gives ["34 Yr", "M"], and the name shows as "Name ( M )". With
                            // no separator, the whole age/sex value is shown instead.
                            String[] ageSexParts = ageSex.replaceAll("\\^", "#").split("#");
                            ((MyReportsFragment) this.target).nameText.setText(patientName + " ( " + (ageSexParts.length > 1 ? ageSexParts[1] : ageSex) + " )");
                        }
                        patientIndex++;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Kind 6, with a new OverScroller built from the given context as target.
     */
    public ResponseHandler(Context context) {
        this.kind = 6;
        this.target = new OverScroller(context);
    }

    /**
     * Kind 7; the TextView is wrapped in a TextViewHelper.
     */
    public ResponseHandler(TextView textView) {
        this.kind = 7;
        if (textView != null) {
            this.target = new TextViewHelper(textView);
        } else {
            // A null view is rejected at construction with this message.
            throw new NullPointerException("textView cannot be null");
        }
    }

    /**
     * General form used for most kinds. The caller must pass a target whose type matches what kind
     * selects in both switches, because nothing here checks the pairing.
     */
    public ResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11. Dismisses the dialog, stores the response's transaction id on the LinkOtpActivity,
     * then at once sends a follow-up link request carrying that id.
     */
    private void handleLinkResponse(String response) {
        ((LinkOtpActivity) this.target).progressDialog.dismiss();
        try {
            // The id is required; without it, the error-body fallback below runs and no follow-up
            // is sent.
            String transactionId = new JSONObject(response).getString("transactionId");
            ((LinkOtpActivity) this.target).txnId = transactionId;
            LinkOtpActivity linkOtpActivity = (LinkOtpActivity) this.target;
            // The RequestQueue comes from c_2.A, given the application context rather than the
            // activity.
            RequestQueue dispatcher = com.facebook.imageutils.c_2.A(linkOtpActivity.getApplicationContext());
            // The success and error listeners are handlers from other packages, bound to this same
            // activity with kinds 11 and 9. The last two arguments are the transaction id and 1.
            Request request = new ApiRequest(linkOtpActivity, "https://api.example/hip/phr/profile/phr/link", new app.callbacks3.ResponseHandler(linkOtpActivity, 11), new app.screens.ResponseHandler(linkOtpActivity, 9), transactionId, 1);
            // Set before add so that the queued request uses this policy.
            request.setRetryPolicy(new RetryPolicy(10000));
            dispatcher.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                JSONObject errorJson = new JSONObject(response);
                // Same fallback as the other ABHA steps: the first detail's message when isSuccess
                // is 0, nothing for any other value, and a generic toast when the shape does not
                // match.
                if (errorJson.getInt("isSuccess") == 0) {
                    JSONArray details = errorJson.getJSONObject("Error").getJSONArray("details");
                    if (details != null && details.length() > 0) {
                        Toast.makeText((LinkOtpActivity) this.target, details.getJSONObject(0).getString("message"), 0).show();
                    }
                }
            } catch (JSONException ex) {
                Toast.makeText((LinkOtpActivity) this.target, "Something went Wrong Please try again", 0).show();
                ex.printStackTrace();
            }
        }
    }

    /**
     * Kind 12. Saves the session fields from the response into default shared preferences, then
     * opens ProfileActivity with the linking extras.
     */
    private void handleAbhaAddressResponse(String response) {
        ((SelectAbhaAddressActivity) this.target).progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // token, phrAdress and expiresIn are all read before anything is saved, so a partial
            // response stores nothing.
            String token = json.getString("token");
            String abhaAddress = json.getString("phrAdress");
            Integer expiresIn = Integer.valueOf(json.getInt("expiresIn"));
            // Milliseconds since the epoch at the moment the response is handled, saved as
            // tokenGeneratedTime next to the expiresIn value.
            long time = new Date().getTime();
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so ProfileActivity can read them immediately. loginMethod is always ABHA_MOBILE on
            // this path, and expiresIn is widened to long.
            PreferenceManager.getDefaultSharedPreferences(((SelectAbhaAddressActivity) this.target).getBaseContext()).edit().putString("token", token).putString("abhaAddress", abhaAddress).putString("loginMethod", "ABHA_MOBILE").putLong("tokenGeneratedTime", time).putLong("tokenExpireIn", expiresIn.intValue()).apply();
            Intent intent = new Intent((SelectAbhaAddressActivity) this.target, ProfileActivity.class);
            // On top of the common linking extras, this step also forwards authMethod from the
            // incoming intent.
            intent.putExtra("authMethod", ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("authMethod"));
            String linkConfirm = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("abdmlinkConfirm");
            String mobileNo = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("mobileno");
            String crNo = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("crno");
            String hospitalCode = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("abdmlinkHosCode");
            String linkingStatus = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("abhaLinkingStatus");
            String patientDetailUrl = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("patdetailurl");
            String firstName = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("Fname");
            String lastName = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("Lname");
            String address = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("Address");
            String genderCode = ((SelectAbhaAddressActivity) this.target).getIntent().getStringExtra("GenderCode");
            intent.putExtra("intentForLinking", Boolean.valueOf(((SelectAbhaAddressActivity) this.target).getIntent().getBooleanExtra("intentForLinking", false)));
            intent.putExtra("mobileno", mobileNo);
            intent.putExtra("crno", crNo);
            intent.putExtra("abdmlinkConfirm", linkConfirm);
            intent.putExtra("abdmlinkHosCode", hospitalCode);
            intent.putExtra("abhaLinkingStatus", linkingStatus);
            intent.putExtra("patdetailurl", patientDetailUrl);
            intent.putExtra("Fname", firstName);
            intent.putExtra("Lname", lastName);
            intent.putExtra("Address", address);
            intent.putExtra("GenderCode", genderCode);
            ((SelectAbhaAddressActivity) this.target).finish();
            ((SelectAbhaAddressActivity) this.target).startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                JSONObject errorJson = new JSONObject(response);
                // Same error-body fallback as in handleLinkResponse, with the toasts shown on this
                // screen.
                if (errorJson.getInt("isSuccess") == 0) {
                    JSONArray details = errorJson.getJSONObject("Error").getJSONArray("details");
                    if (details != null && details.length() > 0) {
                        Toast.makeText((SelectAbhaAddressActivity) this.target, details.getJSONObject(0).getString("message"), 0).show();
                    }
                }
            } catch (JSONException ex) {
                Toast.makeText((SelectAbhaAddressActivity) this.target, "Something went Wrong Please try again", 0).show();
                ex.printStackTrace();
            }
        }
    }
}
