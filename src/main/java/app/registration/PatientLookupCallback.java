/*
 * Turns a JSON reply string into the next screen for one of three hosts, chosen by mode: 0 saves
 * patient records to the session and opens the registration summary, 1 opens the payment status
 * screen or a failure dialog, and any other value takes a transaction number from a slot list and
 * calls the host's proceedToPayment. The string fields are copied into locals under other names
 * (transStatus holds crNo, paymode holds name, patientCrNo holds gender, uname holds age, txndate
 * holds txnId), and every branch reads those locals, so constructor argument order decides which
 * value reaches each extra or call.
 */
package app.registration;

import com.android.volley.Response;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.billing.handlers.DialogRetryListener;
import app.model.PatientDetails;
import app.response.AppConstants;
import app.handlers.SessionHandler;
import app.util.ErrorHandler;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.RegistrationActivity;
import com.lanrano.aiimsgeneric.RegistrationSummaryActivity;
import com.lanrano.aiimsgeneric.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.billing.TariffBilling;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response callback shared by:
 * - RegistrationActivity : patient details parsing and navigation.
 * - TariffBilling : payment status handling.
 * - sysaVanDeptUnitList : slot list handling before payment.
 * The mode selects the handler.
 */
public final class PatientLookupCallback implements Response.Listener {

    /**
     * The first constructor always sets this to 0; the second takes it as given, with 1 selecting
     * the TariffBilling handling and any other value the sysaVanDeptUnitList handling. The host
     * cast for each mode sits outside its try block, so a host of the wrong type throws
     * ClassCastException out of onResponse.
     */
    public final int mode;
    public final app.response2.ActivityHost host;
    public final String crNo;
    /**
     * In mode 0 this is a list of PatientDetails that receives the parsed records; in mode 1 it is
     * a String sent as the txndate extra. Each is cast without a check.
     */
    public final Serializable payload;
    public final String name;
    public final String gender;
    public final String age;
    public final String txnId;

    /**
     * Mode 0 constructor; the list passed here is the same object that parsed records are later
     * appended to, so the caller sees them in it.
     */
    public PatientLookupCallback(RegistrationActivity host, String crNo, ArrayList payload,
                                 String name, String gender, String age, String txnId) {
        this.mode = 0;
        this.host = host;
        this.crNo = crNo;
        this.payload = payload;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.txnId = txnId;
    }

    /**
     * Constructor for the billing and slot-list hosts; its parameter order differs from the first
     * constructor, with payload after the strings and mode last.
     */
    public PatientLookupCallback(app.response2.ActivityHost host, String crNo, String name, String gender,
                                 String age, String txnId, String payload, int mode) {
        this.mode = mode;
        this.host = host;
        this.crNo = crNo;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.txnId = txnId;
        this.payload = payload;
    }

    @Override
    public void onResponse(Object response) {
        String txndate = this.txnId;
        String uname = this.age;
        String patientCrNo = this.gender;
        String paymode = this.name;
        String transStatus = this.crNo;
        Serializable obj = this.payload;
        app.response2.ActivityHost self = this.host;

        switch (this.mode) {
            case 0: {
                // RegistrationActivity : per-patient details parsing
                int r = RegistrationActivity.DEFAULT_INDEX;
                RegistrationActivity reg = (RegistrationActivity) self;
                ArrayList<PatientDetails> revision = (ArrayList<PatientDetails>) obj;
                String result = (String) response;
                {
                    try {
                        SessionHandler sh = new SessionHandler(reg);
                        // Re-encodes the text as ISO-8859-1 and decodes those bytes as UTF-8,
                        // which recovers multibyte characters from a body that was first read as
                        // Latin-1.
                        String rs = new String(result.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jobj = new JSONObject(rs);
                        PatientDetails pD = null;
                        // The mobile number saved to the session is the value held in the crNo
                        // field. It is stored before the reply is checked, so it is set even when
                        // the array turns out empty.
                        sh.setMobileNo(transStatus);
                        // A reply without a patientdetails array throws here and ends in the catch
                        // below.
                        JSONArray jar = jobj.getJSONArray("patientdetails");
                        // An empty array means no record was found: the else branch shows a toast
                        // and returns to the patient home screen instead of the summary.
                        if (jar.length() != 0) {
                            // These values carry over between iterations. A key missing from one
                            // entry keeps the previous entry's value.
                            String fullFirstName = "";
                            String patCrNo = "";
                            String patientMob = "";
                            String patientFname = "";
                            String patientLname = "";
                            String patientmname = "";
                            String patientAge = "";
                            String patientGender = "";
                            String userBloodgroup = "";
                            String userFname = "";
                            String userMname = "";
                            String userEmail = "";
                            String patientAddress = "";
                            String patientState = "";
                            String patientDistr = "";
                            String health_id = "";
                            String regCardExpDate = "";
                            // One PatientDetails is built and appended for each array entry, so n
                            // entries add n records to the caller's list.
                            for (int i = 0; i < jar.length(); i++) {
                                JSONObject jo = jar.getJSONObject(i);
                                if (jo.has("crno"))
                                    patCrNo = jo.getString("crno");
                                if (jo.has("mobileNo"))
                                    patientMob = jo.getString("mobileNo");
                                if (jo.has("firstName"))
                                    patientFname = jo.getString("firstName");
                                if (jo.has("lastName"))
                                    patientLname = jo.getString("lastName");
                                if (jo.has("middleName"))
                                    patientmname = jo.getString("middleName");
                                if (jo.has("age"))
                                    patientAge = jo.getString("age");
                                if (jo.has("gender"))
                                    patientGender = jo.getString("gender");
                                if (jo.has("fatherName"))
                                    userFname = jo.getString("fatherName");
                                if (jo.has("motherName"))
                                    userMname = jo.getString("motherName");
                                // The spouseName value is kept in userBloodgroup and passed in
                                // that argument position of PatientDetails.
                                if (jo.has("spouseName"))
                                    userBloodgroup = jo.getString("spouseName");
                                if (jo.has("city"))
                                    patientAddress = jo.getString("city");
                                if (jo.has("stateId"))
                                    patientState = jo.getString("stateId");
                                if (jo.has("districtId"))
                                    patientDistr = jo.getString("districtId");
                                if (jo.has("email"))
                                    userEmail = jo.getString("email");
                                if (jo.has("ndhmHealthId"))
                                    health_id = jo.getString("ndhmHealthId");
                                if (jo.has("ndhmPatHealthId"))
                                    jo.getString("ndhmPatHealthId");
                                // Only the part before the first space is parsed as yyyy-MM-dd and
                                // re-rendered as dd-MMM-yyyy with English month abbreviations. A
                                // first part that does not match that pattern throws
                                // ParseException, which abandons the whole reply through the
                                // catch.
                                if (jo.has("regcardExp")) {
                                    regCardExpDate = jo.getString("regcardExp");
                                    if (regCardExpDate.equalsIgnoreCase("")) {
                                        regCardExpDate = "";
                                    } else {
                                        String[] splitDate = regCardExpDate.split(" ");
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                        Date date = dateFormat.parse(splitDate[0]);
                                        DateFormat dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                        regCardExpDate = dateFormat1.format(date);
                                    }
                                }
                                // patientmname may hold a middle name carried over from an earlier
                                // entry, so an entry without one can still get a joined first
                                // name.
                                if (!patientmname.equals("")) {
                                    fullFirstName = ErrorHandler.formatName(patientFname + " " + patientmname);
                                } else {
                                    fullFirstName = patientFname;
                                }
                                pD = new PatientDetails(patCrNo, patientMob, fullFirstName, patientLname, patientAge, patientGender,
                                        userFname, userMname, userBloodgroup, patientAddress, patientState, patientDistr,
                                        userEmail, health_id, regCardExpDate);
                                revision.add(pD);
                            }
                            // The patient just registered (the reply's CR number) becomes the
                            // session patient; the first entry if the list lacks it.
                            PatientDetails registered = revision.get(0);
                            // Because revision is the caller's list, the fallback taken just above
                            // is the first parsed entry only if the list started empty.
                            for (PatientDetails p : revision) {
                                // The match uses the value held in the gender field, and the loop
                                // does not stop on a hit, so with repeated CR numbers the last
                                // matching entry is chosen.
                                if (p.crNo.equals(patientCrNo)) {
                                    registered = p;
                                }
                            }
                            sh.savePatientDetails(registered);
                            sh.setCrNo(registered.crNo);
                            sh.setPatName(registered.formatName());
                            sh.setRegCardExp(registered.encounterType);
                            sh.setModuleName("patientlogin");
                            // Two or more entries mark the session as multi-CR and store the whole
                            // list as a Gson JSON array. With one entry, setCrList is not called,
                            // so whatever CR list the session held stays.
                            if (jar.length() >= 2) {
                                sh.markMultiCr();
                                com.google.gson.Gson serializer = new com.google.gson.Gson();
                                ArrayList<PatientDetails> arrayList = new ArrayList<>();
                                arrayList.addAll(revision);
                                String cr_list = serializer.toJson(arrayList);
                                sh.setCrList(cr_list);
                            }
                            // The summary extras come from the constructor values, not from the
                            // parsed reply. finish() removes the registration screen so Back does
                            // not return to it.
                            Intent intent = new Intent(reg, RegistrationSummaryActivity.class);
                            intent.putExtra("name", paymode);
                            intent.putExtra("crno", patientCrNo);
                            intent.putExtra("gender", uname);
                            intent.putExtra("age", txndate);
                            reg.startActivity(intent);
                            reg.finish();
                        } else {
                            Toast.makeText(reg, "No other record found", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(reg, PatientDrawerHomeActivity.class);
                            // NEW_TASK with CLEAR_TOP brings the home screen forward and clears
                            // any activities stacked above an existing instance of it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            reg.startActivity(intent);
                            reg.finish();
                        }
                    } catch (Exception e) {
                        // Any failure inside the try, including a bad date or a missing key, only
                        // prints a stack trace; no navigation happens and the user gets no
                        // message.
                        e.printStackTrace();
                    }
                }

            }
            break;

            case 1: {
                // TariffBilling : payment status handling
                int p = TariffBilling.DEFAULT_INDEX;
                TariffBilling tb = (TariffBilling) self;
                // In this mode the payload is a String and becomes the txndate extra.
                String txndate2 = (String) obj;
                String response2 = (String) response;
                {
                    try {
                        JSONObject result = new JSONObject(response2);
                        // The key is read here as Status with a capital S. A missing key throws
                        // and lands in the catch, which shows the aborted dialog rather than the
                        // failed one.
                        if (result.getString("Status").equalsIgnoreCase("1")) {
                            // Extras are filled from the renamed locals: transStatus carries the
                            // crNo field, amt the name field, paymode the gender field, banktxnid
                            // the age field and txnid the txnId field. The names and email come
                            // from the TariffBilling instance.
                            Intent intent = new Intent(tb.getApplicationContext(), PaymentStatus.class);
                            intent.putExtra("transStatus", transStatus);
                            intent.putExtra("crno", tb.crNo);
                            intent.putExtra("amt", paymode);
                            intent.putExtra("fname", tb.firstName);
                            intent.putExtra("lname", tb.lastName);
                            intent.putExtra("emailId", tb.emailId);
                            intent.putExtra("paymode", patientCrNo);
                            intent.putExtra("banktxnid", uname);
                            intent.putExtra("txnid", txndate);
                            intent.putExtra("txndate", txndate2);
                            tb.startActivity(intent);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(tb);
                            builder.setMessage("Transaction FAILED. Please try again later.");
                            builder.setCancelable(true);
                            // Any Status other than 1, compared ignoring case, shows this dialog.
                            // Action code 2 is handed to DialogRetryListener and is distinct from
                            // the code 3 used when the transaction is aborted.
                            builder.setPositiveButton("OK", new DialogRetryListener(tb, 2));
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(tb);
                        builder.setMessage("Transaction ABORTED. Please try again later.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new DialogRetryListener(tb, 3));
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }

            }
            break;

            default: {
                // sysaVanDeptUnitList : slot list handling
                sysaVanDeptUnitList ev = (sysaVanDeptUnitList) self;
                String s = (String) response;
                {
                    // The progress bar is hidden and the content shown before parsing, so the
                    // screen leaves its loading state even when the reply is bad.
                    ev.progressBar.setVisibility(View.GONE);
                    ev.contentView.setVisibility(View.VISIBLE);
                    try {
                        JSONObject obj2 = new JSONObject(s);
                        String st = obj2.getString("status");
                        if (st.equalsIgnoreCase("1")) {
                            JSONArray jAr = obj2.getJSONArray("slot_list");
                            // Each entry overwrites ev.txnId, so the last entry's HSTNUM_TXN_NO
                            // wins. An empty slot_list leaves whatever ev.txnId held before.
                            for (int j = 0; j < jAr.length(); j++) {
                                JSONObject obj3 = jAr.getJSONObject(j);
                                ev.txnId = obj3.getString("HSTNUM_TXN_NO");
                                System.out.println("Request-txnid--------->" + ev.txnId);
                            }
                            // Payment starts only when a non-empty transaction number is set;
                            // otherwise nothing further happens and no message is shown.
                            if (ev.txnId != null && !ev.txnId.isEmpty()) {
                                // Today's date as yyyy-MM-dd, using the device's default time zone
                                // and locale, is passed as the request date.
                                Date date = Calendar.getInstance().getTime();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String strDate = sdf.format(date);
                                System.out.println("Request-txndate--------->" + strDate);
                                ev.firstName = ev.patient.firstName;
                                System.out.println("Fname: " + ev.firstName);
                                ev.lastName = ev.patient.lastName;
                                ev.email = ev.patient.email;
                                ev.city = ev.patient.city;
                                if (ev.email.equalsIgnoreCase("") || ev.email == null || ev.email.isEmpty()) {
                                    Integer code = AppConstants.appCode;
                                }
                                // An empty last name or city is replaced with NA before being
                                // passed to proceedToPayment.
                                if (ev.lastName.equalsIgnoreCase("") || ev.lastName == null || ev.lastName.isEmpty()) {
                                    ev.lastName = "NA";
                                }
                                if (ev.city.equalsIgnoreCase("") || ev.city == null || ev.city.isEmpty()) {
                                    ev.city = "NA";
                                }
                                Integer code = AppConstants.appCode;
                                // The transaction number is passed twice and the crNo-field value
                                // three times, along with the patient's mobile number and the
                                // other constructor values.
                                ev.proceedToPayment(ev.txnId, transStatus, transStatus, ev.firstName, ev.lastName,
                                        ev.patient.mobileNo, paymode, strDate, transStatus, ev.txnId,
                                        patientCrNo, uname, txndate);
                            }
                        } else {
                            // A status other than 1 only shows a toast; the loading views were
                            // already switched above.
                            Toast.makeText(ev, "Error. Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            break;
        }
    }
}
