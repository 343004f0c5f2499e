/*
 * Gates barcode and QR scanning on the device's location and queues patient-details and payment
 * requests. The constructor creates scanCallback and registers an activity-result callback.
 * onCreate binds the views with the scanner hidden, handles the fine-location permission, and then
 * either asks for permission in a dialog or shows progress and builds a u_2 with this activity.
 * The location result comes in through the FenceCallback methods: inside the fence the scanner
 * appears and decodes continuously into scanCallback, and outside it a dialog is shown. Each
 * static helper and fetchGalberaData shows progressView and then queues one request on the shared
 * ResponseHandler queue.
 */
package com.lanrano.aiimsgeneric.galbera;

import app.network.RetryPolicy;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.emoji2.text.u_2;

import app.response.AppConstants;
import app.response.ResponseHandler;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.sysavan.ui.AppCallbacks;

import app.dispatch3.CallbackDispatcher;

import androidx.core.content.ContextCompat;


import app.galbera.SlipConfirmListener;
import app.galbera.PaymentRequest;
import app.galbera.PaymentInitiationListener;
import app.galbera.PaymentErrorListener;
import app.galbera.DialogClickListener;
import app.galbera.LocationPermissionListener;
import app.galbera.PatientDetailsListener;

import app.network2.StringRequest;

import app.response2.ActivityHost;

import app.location.FenceCallback;

import app.dialog.ConfirmDialog;

import app.clicks.ClickDispatcher;

import app.abha.link.ApiRequest;

import app.handlers.SessionHandler;
import app.handlers.MultiTypeHandler;

import androidx.core.app.ActivityCompat;

import app.widget.ViewTransitionHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.zxing.BarcodeFormat;

import app.bridge.BarcodeCallbackBridge;

import app.scanner.ScanHelper;

import app.setup.ActivitySetup;

import java.util.Arrays;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONObject;

public class GalberaActivity extends ActivityHost implements FenceCallback {
    public static final int DEFAULT_CODE = 0;

    public SessionHandler session;
    public GeometricProgressView progressView;
    public ConfirmDialog confirmDialog = null;
    /**
     * The text fields default to empty strings, except tariffId, clientTxnId, sabpaisaTxnId,
     * scanResult and hiddenValue, which start null, and queueNo, which starts as "0".
     */
    public String reasonText = "";
    public String tariffText = "";
    public String tariffId;
    public String visitReason = "";
    public String patientName = "";
    public String clientTxnId;
    public String patientMobile = "";
    public String amountCollected = "";
    public String sabpaisaTxnId;
    public String jsonPayload = "";
    public String paymentRefNo = "";
    public String scanResult;
    public String hiddenValue;
    public String queueNo = "0";
    /** The patient's details, as the patient-details reply gives them (PatientDetailsListener). */
    public String firstName = "", lastName = "", emailId = "", address = "";
    public u_2 locationHelper;
    public ScanHelper scanHelper;
    public int retryCount = 0;
    public ImageButton flashButton;
    public DecoratedBarcodeView barcodeView;

    /**
     * scanCallback is final and must be set here, before any scan bridge reads it.
     * registerForActivityResult sits in the constructor because androidx accepts registration only
     * before the activity reaches the started state.
     */
    public GalberaActivity() {
        this.scanCallback = new CallbackDispatcher(this, 28);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppCallbacks(this, 1));
    }

    /**
     * Opens a bottom sheet showing msg with a single OK button. It is not cancelable, so back
     * presses and outside taps leave it open. The OK button's SlipConfirmListener receives the
     * dialog itself so it can act on it.
     */
    public static void showInfoSheet(GalberaActivity galberaActivity, String msg) {
        ConfirmDialog bottomSheet = new ConfirmDialog(galberaActivity, R.style.BottomSheetDialog);
        View sheetView = galberaActivity.getLayoutInflater().inflate(R.layout.e_stamping_dialog, null);
        bottomSheet.setContentView(sheetView);
        bottomSheet.setCancelable(false);
        // The container frame is needed to reach the sheet's BottomSheetBehavior.
        FrameLayout frame = (FrameLayout) bottomSheet.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of
        // peeking.
        BottomSheetBehavior.from(frame).setState(3);
        TextView tv = (TextView) bottomSheet.findViewById(R.id.tv_message);
        tv.setText(msg);
        Button btnOk = (Button) bottomSheet.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new SlipConfirmListener(galberaActivity, bottomSheet));
        bottomSheet.show();
    }

    /**
     * Queries the payment status by appending each argument as a query value, unencoded, so the
     * values must already be URL-safe. sabpaisaTxnId is sent twice, as sabpaisatxnid and as reqno.
     * qrData and billData never enter the URL and go only to the PaymentInitiationListener,
     * together with the name, mobile, amount, bill and service values.
     */
    public static void checkPaymentStatus(
            GalberaActivity galberaActivity,
            String billId, String sabpaisaTxnId, String hospCode, String accNo,
            String firstName, String lastName, String mobileNo,
            String responseStatus, String amount, String txnDate, String crNo,
            String episodeCode, String patCatCode, String payMode,
            String clientTxnId, String hiddenValue, String tariffId,
            String serviceType, String qrData, String billData) {

        galberaActivity.progressView.setVisibility(View.VISIBLE);

        // For billId B1 and sabpaisaTxnId T9 the URL reads PAYMENT_STATUS_URL +
        // "B1&sabpaisatxnid=T9&hospcode=...", and later "&reqno=T9&tariffid=...". billId has no
        // key of its own, so PAYMENT_STATUS_URL must end where the bill id belongs.
        StringBuilder sb = new StringBuilder();
        sb.append(AppConstants.PAYMENT_STATUS_URL);
        sb.append(billId);
        sb.append("&sabpaisatxnid=");
        sb.append(sabpaisaTxnId);
        sb.append("&hospcode=");
        sb.append(hospCode);
        sb.append("&patwalletaccno=");
        sb.append(accNo);
        sb.append("&fname=");
        sb.append(firstName);
        sb.append("&lname=");
        sb.append(lastName);
        sb.append("&mobileno=");
        sb.append(mobileNo);
        sb.append("&responsestatus=");
        sb.append(responseStatus);
        sb.append("&amount=");
        sb.append(amount);
        sb.append("&txndate=");
        sb.append(txnDate);
        sb.append("&crno=");
        sb.append(crNo);
        sb.append("&episodecode=");
        sb.append(episodeCode);
        sb.append("&patcatcode=");
        sb.append(patCatCode);
        sb.append("&paymode=");
        sb.append(payMode);
        sb.append("&clienttxnid=");
        sb.append(clientTxnId);
        sb.append("&reqno=");
        sb.append(sabpaisaTxnId);
        sb.append("&tariffid=");
        sb.append(tariffId);
        sb.append("&hiddenvalue=");
        sb.append(hiddenValue);
        sb.append("&servicetype=");
        sb.append(serviceType);
        String url = sb.toString();

        StringRequest req = new StringRequest(
                0,
                url,
                new PaymentInitiationListener(galberaActivity, firstName, lastName, mobileNo, amount, billId, serviceType, qrData, billData),
                new PaymentErrorListener(galberaActivity, 1));
        // Uses the larger 500000 retry value, as the discharge and sysaVan list requests do.
        req.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(galberaActivity).addToRequestQueue(req);
    }

    /**
     * Prints every argument to standard output, then posts them with the JSON body through a
     * PaymentRequest to GALBERA_URL. jsonObject must not be null, because its toString() runs for
     * the log before the request is built. The success handler also carries tariffId, and a
     * SessionHandler built with code 3 goes in beside the request fields.
     */
    public static void submitPayment(GalberaActivity galberaActivity, String isPaid, String visitReason, String tariffId, String amountCollected, String paymentRefNo, JSONObject jsonObject) {
        galberaActivity.progressView.setVisibility(View.VISIBLE);
        System.out.println("ispaid:" + isPaid);
        System.out.println("visitreason:" + visitReason);
        System.out.println("tarrifid:" + tariffId);
        System.out.println("amountcollected:" + amountCollected);
        System.out.println("paymentrefno:" + paymentRefNo);
        System.out.println("jsonData:" + jsonObject.toString());
        PaymentRequest req = new PaymentRequest(
                AppConstants.GALBERA_URL,
                new app.callback2.ResponseHandler(13, galberaActivity, tariffId),
                new SessionHandler(galberaActivity, 3),
                isPaid, visitReason, tariffId, amountCollected, paymentRefNo, jsonObject);
        ResponseHandler.getInstance(galberaActivity).addToRequestQueue(req);
    }

    public static void postJsonRequest(GalberaActivity galberaActivity, JSONObject jsonObject) {
        galberaActivity.progressView.setVisibility(View.VISIBLE);
        // Posts to the same GALBERA_URL as submitPayment, but with a different request class and
        // different handlers.
        ApiRequest req = new ApiRequest(
                galberaActivity,
                AppConstants.GALBERA_URL,
                new app.ui4.ResponseHandler(galberaActivity, 29),
                new app.callbacks2.ResponseHandler(galberaActivity, 29),
                jsonObject, 22);
        // No retry policy is set on this request, unlike the status and details requests.
        ResponseHandler.getInstance(galberaActivity).addToRequestQueue(req);
    }

    // ── FenceCallback ──────────────────────────────────────────────────────────

    @Override
    public final void onLocationUnavailable() {
        // Opens the system location-source settings screen so the user can turn location on.
        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    @Override
    public final void onInsideFenceChanged(boolean isInside) {
        // Progress is hidden on both outcomes, since the location result has arrived.
        progressView.setVisibility(View.GONE);
        if (isInside) {
            Arrays.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39});
            // Hand decoded results to the scan callback
            BarcodeView scannerView = barcodeView.getBarcodeView();
            // This is the same bridge wiring as triggerScan, except that decoding is continuous
            // here and single there.
            BarcodeCallbackBridge bridge = new BarcodeCallbackBridge(8, barcodeView, scanCallback);
            scannerView.decodeContinuous(bridge);
            // Clears the status line that the decorated view shows over the preview.
            barcodeView.setStatusText("");
            barcodeView.setCameraDistance(500.0f);
            // A new ScanHelper is created on each inside report and replaces any earlier one.
            scanHelper = new ScanHelper(this);
            // The scanner becomes visible only here, after onCreate hid it until the location
            // check passes.
            barcodeView.setVisibility(View.VISIBLE);
        } else {
            String msg = "Your device location is far away from " + getString(R.string.hosp_name)
                    + ". Kindly reach hospital premises to avail this service.";
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(msg);
            alert.setCancelable(true);
            // DialogClickListener with code 2 handles OK, and the dialog can also be dismissed
            // because it is cancelable.
            alert.setPositiveButton("OK", new DialogClickListener(this, 2));
            alert.create().show();
        }
    }

    /**
     * Decodes one code on demand through the same kind of bridge and the same scanCallback as
     * continuous scanning; decodeSingle stops after the first result. The View parameter is
     * ignored.
     */
    public void triggerScan(View view) {
        BarcodeView scannerView = barcodeView.getBarcodeView();
        BarcodeCallbackBridge bridge = new BarcodeCallbackBridge(8, barcodeView, scanCallback);
        scannerView.decodeSingle(bridge);
    }

    /**
     * Both bridges share this callback, so continuous and single scans deliver their results to
     * one place.
     */
    public final CallbackDispatcher scanCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galbera);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        session = new SessionHandler(this);
        progressView = (GeometricProgressView) findViewById(R.id.progress_view);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        barcodeView.setVisibility(View.GONE);
        flashButton = (ImageButton) findViewById(R.id.btn_flash);

        ActivitySetup.apply(this);

        // Without fine location, a snackbar with an ENABLE action is shown when Android says a
        // rationale is due; otherwise the permission is requested right away with request code 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ViewTransitionHelper snackbar = ViewTransitionHelper.make(
                        findViewById(android.R.id.content),
                        "Grant Location Permission",
                        0);
                snackbar.setAction("ENABLE", new LocationPermissionListener(this));
                snackbar.show();
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        0);
            }
        }

        flashButton.setOnClickListener(new ClickDispatcher(this, 6));

        // requestPermissions above is asynchronous, so this check still sees the state from before
        // any answer to that prompt. Either fine or coarse access is enough: with only coarse
        // granted, the else branch runs.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location permission");
            builder.setMessage("Please grant Location permission for use this functionality");
            // DialogClickListener codes 3 and 4 handle the grant and deny buttons.
            builder.setPositiveButton("Grant Permission", new DialogClickListener(this, 3));
            builder.setNegativeButton("Denied", new DialogClickListener(this, 4));
            builder.show();
        } else {
            // onInsideFenceChanged hides the progress shown here.
            progressView.setVisibility(View.VISIBLE);
            // A u_2 is built from the base context and this activity only when none exists. An
            // existing one gets a() again only while its a field is false.
            if (locationHelper == null) {
                u_2 tracker = new u_2(getBaseContext(), this);
                locationHelper = tracker;
                tracker.a();
            } else if (!locationHelper.a) {
                locationHelper.a();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resume(View) makes the same call again, so resume() runs twice per resume and must
        // tolerate that.
        barcodeView.resume();
        resume(barcodeView);
    }


    @Override
    public final void onPause() {
        super.onPause();
        // pause(View) repeats pause() in the same way on every pause.
        barcodeView.pause();
        pause(barcodeView);
    }


    /**
     * pause and resume both ignore their View and forward to barcodeView, so callers may pass any
     * view.
     */
    public void pause(View view) {

        barcodeView.pause();
    }

    public void resume(View view) {

        barcodeView.resume();
    }

    /**
     * Fetches patient details for the session's CR number and mobile number, and hands all ten
     * arguments unchanged to PatientDetailsListener. Errors go to a MultiTypeHandler with code 3.
     * Unlike the other request builders here, this one is an instance method and reads this
     * activity's own session.
     */
    public final void fetchGalberaData(String billId, String serviceId, String hospCode, String accNo, String patCatCode, String patCatName, String patCatType, String mobileNo, String amount, String payStatus) {
        progressView.setVisibility(View.VISIBLE);
        // The hospcode in this URL is configured. The hospCode argument only goes to the listener.
        String url = AppConstants.PATIENT_DETAILS_URL + session.getPatientInfo().crNo + "&hospcode=" + AppConstants.HOSCODE + "&mobileno=" + session.getPatientInfo().mobileNo;
        StringRequest req = new StringRequest(0,
                url,
                new PatientDetailsListener(
                        this, billId, serviceId, hospCode, accNo,
                        patCatCode, patCatName, patCatType, mobileNo, amount, payStatus),
                new MultiTypeHandler(this, 3));
        // 50000, the smaller retry value also used by the drug list and sysaVan mark requests.
        req.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(this).addToRequestQueue(req);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
