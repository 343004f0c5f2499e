/*
 * Lets the session's patient request a department visit, paying first when the visit has a fee.
 * The radio group picks one of three lists, each loaded through loadList with its own response
 * handler, and tapping a row starts a hospital-fence check that returns in onInsideFenceChanged.
 * Inside the fence, showReasonDialog asks for the reason and decides whether the visit is sent
 * directly or through payment. A paid visit opens the card gateway through proceedToPayment and
 * paymentLauncher, and a successful result ends in submitVisit, which saves the visit with the
 * bank reference through submitVisitRequest.
 */
package com.lanrano.aiimsgeneric.sysaVan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.emoji2.text.u_2;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgorakhpur.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import app.handlers.MultiTypeHandler;
import app.handlers.SessionHandler;
import app.location.FenceCallback;
import app.model.PatientDetails;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.sysavan.ui.DeptUnitRadioListener;
import app.sysavan.ui.DeptUnitRequest;
import app.sysavan.ui.DialogActionClick;
import app.sysavan.ui.DialogDismissClick;
import app.sysavan.ui.ModeErrorListener;
import app.sysavan.ui.PaymentRequest;
import app.sysavan.ui.PaymentResultHandler;
import app.sysavan.ui.RequestParams;
import app.sysavan.ui.SysaVanResponseListener;
import app.sysavan.ui.VisitReasonClick;
import app.task.SpinnerSelectionListener;
import app.util.ActivityResult;

/**
 * The sysaVan screen: the patient picks new department visit, old visit or appointment, then a
 * row of the list. Inside the hospital fence the visit reason is asked and the visit request is
 * saved, directly when it costs nothing, otherwise after the payment gateway.
 */
public class sysaVanDeptUnitList extends ActivityHost implements FenceCallback {
    public static int requestCode = 0;

    public SessionHandler session;
    public PatientDetails patient;
    /**
     * The row last tapped; showReasonDialog, submitVisitRequest, recordPayment and
     * proceedToPayment all read it without a null check, so it must be set before the fence
     * callback asks for a reason.
     */
    public RequestParams selectedUnit;
    public u_2 locationHelper;

    public Spinner patientSpinner;
    public RadioGroup radioGroup;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public View loadingView;
    public View contentView;
    public ProgressBar progressBar;
    public Button submitButton;
    public AlertDialog reasonDialog;

    /** "NewDeptVisit", "OldDeptVisit" or "AppointmenteVisit": the kind of rows on show. */
    public String listType = "NewDeptVisit";
    /**
     * Compared as exact text with today's date formatted dd-MMM-yyyy, so an entry only counts in
     * that form; while the list is empty, no day is a holiday.
     */
    public final ArrayList<String> holidayDates = new ArrayList<>();

    /**
     * State of the visit in progress, carried from the reason dialog through the gateway to the
     * save; the next visit overwrites it.
     */
    public String visitReason = "";
    /** "0" for a visit sent directly, "1" for one that goes through payment. */
    public String requestMode = "0";
    public String isPaid = "0";
    public String uniqueSysavanNo = "";
    public String paymentMode = "";
    public String txnId = "";
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String city = "";

    public ActivityResultLauncher<Intent> paymentLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sysavan_deptunit_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        session = new SessionHandler(this);
        patient = session.getPatientDetails();

        // The gateway returns bankrefno; PaymentResultHandler then saves the paid visit.
        PaymentResultHandler resultHandler = new PaymentResultHandler(this);
        // Registered in onCreate because an AndroidX result launcher must be registered before the
        // activity is started; registering it later throws IllegalStateException.
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> resultHandler.onActivityResult(new ActivityResult(result.getResultCode(), result.getData())));

        patientSpinner = (Spinner) findViewById(R.id.spinner_patient);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup_visitType);
        recyclerView = (RecyclerView) findViewById(R.id.rv_deptUnitList);
        emptyView = (TextView) findViewById(R.id.tv_no_record_found);
        loadingView = findViewById(R.id.progressBarCardView);
        contentView = findViewById(R.id.layout_content);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The spinner holds only the session's patient, so its automatic first selection is the
        // one that triggers the first list load.
        ArrayList<PatientDetails> patients = new ArrayList<>();
        patients.add(patient);
        patientSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, patients));
        radioGroup.setOnCheckedChangeListener(new DeptUnitRadioListener(this));
        // Selecting the patient reloads the list of the checked kind.
        patientSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 9));

        // Holidays: a visit cannot be requested on them.
        progressBar.setVisibility(View.VISIBLE);
        // This progressBar is the screen's own bar; showReasonDialog later points the field at the
        // dialog's bar, so after a dialog has been shown this field no longer refers to the
        // screen's bar.
        Request holidayRequest = new StringRequest(0, AppConstants.HOLIDAY_LIST_URL + "?hospCode=" + AppConstants.HOSCODE,
                new app.screens.ResponseHandler(this, 0), new MultiTypeHandler(this, 1));
        holidayRequest.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(holidayRequest);
    }

    /** Shows the loading view and posts the CR number to url; handler fills the list. */
    private void loadList(String type, String url, com.android.volley.Response.Listener handler) {
        // Records the list kind and clears the list first, so rows of the previous kind never stay
        // on show while new ones load; the content is made INVISIBLE rather than GONE, so the
        // layout keeps its size.
        listType = type;
        recyclerView.setAdapter(null);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.INVISIBLE);
        Request request = new DeptUnitRequest(this, url, handler, new ModeErrorListener(this, 1), 0);
        request.setRetryPolicy(new RetryPolicy(500000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /**
     * Each list kind gets a new, empty row list for its handler, so a reload never adds to the
     * rows of an earlier answer.
     */
    public final void onNewDeptVisitSelected() {
        loadList("NewDeptVisit", AppConstants.SYSAVAN_NEW_DEPT_URL,
                new app.handler.ResponseHandler(13, new ArrayList<RequestParams>(), this));
    }

    public final void onOldDeptVisitSelected() {
        loadList("OldDeptVisit", AppConstants.SYSAVAN_OLD_VISIT_URL,
                new app.callback2.ResponseHandler(12, this, new ArrayList<RequestParams>()));
    }

    /**
     * The type string is spelled AppointmenteVisit; any code that compares listType must use the
     * same spelling.
     */
    public final void onAppointmentSelected() {
        loadList("AppointmenteVisit", AppConstants.SYSAVAN_APPOINTMENT_URL,
                new app.response.ResponseHandler(13, new ArrayList<RequestParams>(), this));
    }

    @Override
    public final void onLocationUnavailable() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    /**
     * The result of the fence check that a row tap started: inside, the visit reason is asked
     * (unless today is a holiday or the row does not allow a visit).
     */
    @Override
    public final void onInsideFenceChanged(boolean isInside) {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("sysaVan Facility");
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        // The checks run in order: outside the fence, then a holiday, then a row that forbids
        // visits; the first that applies is the only message shown, and the reason is asked only
        // when none applies.
        if (!isInside) {
            builder.setMessage("You are not inside Hospital premises. Kindly reach hospital premises to request your Visit.");
        } else if (holidayDates.contains(today)) {
            builder.setMessage("Today is a hospital holiday. Please request your visit on a working day.");
        } else if (selectedUnit != null && "0".equals(selectedUnit.visitAllowed)) {
            builder.setMessage(selectedUnit.reasonNotAllowed);
        } else {
            showReasonDialog();
            return;
        }
        builder.setPositiveButton("OK", new DialogActionClick(this, 0));
        builder.create().show();
    }

    /** A visit with a fee other than 0 goes through payment (VisitReasonClick action 1). */
    private void showReasonDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.sysavan_visit_reason_dialog, null);
        EditText reasonInput = (EditText) view.findViewById(R.id.et_visit_reason);
        TextView unitText = (TextView) view.findViewById(R.id.tv_dept_unit);
        // The dialog's own button and bar replace the fields, so submitVisitRequest hides and
        // shows the ones inside this dialog.
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        unitText.setText(selectedUnit.deptName + " (" + selectedUnit.unitName + ")\n\u20b9 " + selectedUnit.charges);
        String charges = selectedUnit.charges;
        // Charges are compared as text: " 50 " with istariffPaid "0" goes through payment, while
        // "0", blank, null or istariffPaid "1" send the visit directly; "0.00" counts as a fee,
        // because only the exact text "0" is treated as free.
        boolean paid = charges != null && !charges.trim().isEmpty() && !"0".equals(charges.trim())
                && !"1".equals(selectedUnit.istariffPaid);
        submitButton.setOnClickListener(new VisitReasonClick(this, reasonInput, paid ? 1 : 0));
        cancelButton.setOnClickListener(new DialogDismissClick(this, 0));
        // Cancelable, so back or a tap outside closes it without sending anything.
        reasonDialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        reasonDialog.show();
    }

    /**
     * Saves the visit request. The values are kept on the screen, where PaymentRequest reads them
     * when the request is sent.
     */
    public final void submitVisitRequest(String crNo, String deptCode, String unitCode, String reason, String amount,
                                         String tariffId, String uniqueNo, String paymentRefNo, String paid, String visitDate) {
        visitReason = reason;
        uniqueSysavanNo = uniqueNo;
        isPaid = paid;
        // Only after a reason dialog has existed do the bar and button belong to it; hiding the
        // submit button keeps the visit from being sent twice while the request runs.
        if (reasonDialog != null) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.INVISIBLE);
        }
        // A row without an appointment number sends "0" in its place.
        String apptNo = selectedUnit.patAptNo != null ? selectedUnit.patAptNo : "0";
        Request request = new PaymentRequest(this, AppConstants.SYSAVAN_SUBMIT_URL,
                new SysaVanResponseListener(this), new ModeErrorListener(this, 0), paymentRefNo, apptNo, 0);
        request.setRetryPolicy(new RetryPolicy(500000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** After the gateway: saves the visit as paid with the bank reference. */
    public final void submitVisit(String crNo, String deptCode, String unitCode, String reason, String tariffId,
                                  String amount, String uniqueNo, String bankRefNo, String mode, String unitName) {
        paymentMode = mode;
        // Forces isPaid to "1" and visitDate to null, and the bank reference takes the place of
        // paymentRefNo.
        submitVisitRequest(crNo, deptCode, unitCode, reason, amount, tariffId, uniqueNo, bankRefNo, "1", null);
    }

    /** The SBI gateway's result: a success saves the paid visit, a failure is shown. */
    public final void recordPayment(String crNo, String status, String amount, String txnDate, String mode,
                                    String patCrNo, String bankRefNo, String unitName) {
        // Only the status SUCCESS, in any letter case, saves the visit; each save gets a fresh
        // random UUID as its unique sysaVan number.
        if (status.equalsIgnoreCase("SUCCESS")) {
            // The reason is the one stored earlier in visitReason, not a value from the gateway's
            // result.
            submitVisit(crNo, selectedUnit.deptCode, selectedUnit.unitCode, visitReason, selectedUnit.tariffId,
                    amount, UUID.randomUUID().toString(), bankRefNo, mode, unitName);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Payment FAILED on " + txnDate + ". Please try again.");
            builder.setCancelable(true);
            builder.setPositiveButton("OK", new DialogActionClick(this, 5));
            builder.create().show();
        }
    }

    /**
     * Opens the payment gateway for the initiated transaction. The argument order is that of
     * PatientLookupCallback: txnId, two status values, names, mobile, pay mode, date, status,
     * txnId again, then the values it passes through.
     */
    public final void proceedToPayment(String transactionId, String status, String status2, String fName, String lName,
                                       String mobileNo, String mode, String txnDate, String status3, String clientTxnId,
                                       String crNo, String name, String date) {
        // The order id sent is clientTxnId and the amount is the selected row's charges, not an
        // argument, so selectedUnit must still be the row the order was made for.
        paymentMode = mode;
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("order_id", clientTxnId);
        intent.putExtra("amount", selectedUnit.charges);
        intent.putExtra("billing_name", fName + " " + lName);
        intent.putExtra("billing_tel", mobileNo);
        intent.putExtra("rsa_key_url", AppConstants.CCAVENUE_RSA_KEY_URL);
        intent.putExtra("access_code", AppConstants.CCAVENUE_ACCESS_CODE);
        intent.putExtra("trans_url", AppConstants.CCAVENUE_TRANS_URL);
        intent.putExtra("merchant_param4", "sysaVan");
        // The status screen of a payment not made shows whose it was (WebViewActivity.showStatus).
        intent.putExtra("fname", fName);
        intent.putExtra("lname", lName);
        // The CR number comes from the session's patient, not from the crNo argument.
        intent.putExtra("crno", patient.crNo);
        // Launching through paymentLauncher sends the gateway's result to the PaymentResultHandler
        // registered in onCreate.
        paymentLauncher.launch(intent);
    }

    /** With the order id from the order request, opens the gateway for that order. */
    public static void startPayment(sysaVanDeptUnitList activity, String amount, String crNo, String deptCode,
                                    String unitCode, String reason, String tariffId, String orderId) {
        // Stores the reason first so that recordPayment can use it after the gateway; orderId
        // serves as both transaction id and client id, and the date here is yyyy-MM-dd, unlike the
        // dd-MMM-yyyy of the holiday check.
        activity.visitReason = reason;
        activity.proceedToPayment(orderId, "Initiated", "Initiated", activity.patient.firstName,
                activity.patient.lastName, activity.patient.mobileNo, "Mobile Payment Gateway",
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "Initiated", orderId,
                crNo, activity.patient.getName(), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen and leaves any visit in progress unsent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
