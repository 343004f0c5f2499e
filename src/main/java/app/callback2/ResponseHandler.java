/*
 * Bundles many unrelated callbacks into one class: the kind field picks the behaviour an instance
 * carries, and host and payload hold whatever objects that behaviour casts them to. Most kinds
 * answer a string response: onResult passes every result to onResponse, which switches on kind to
 * parse JSON and update the activity, fragment or adapter in host, usually appending parsed rows
 * to a list in payload. Other members serve media and image code: findTimestamp and clearBuffer
 * work on a ByteReader in host, c transcodes an image, and getItem and measureItem read cached
 * references. equals, hashCode and toString give kind 3 pair behaviour and kind 29 a
 * name-plus-parameters text built by addParam. Each constructor fixes the kind and the field
 * types, and methods cast host and payload without checking, so a method must only be used on an
 * instance built for its kind.
 */
package app.callback2;

import com.android.volley.Response;
import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardViewPadding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.clicks.ClickDispatcher;
import app.clinic.ui.ButtonActionClickListener;
import app.clinic.ui.ConsultRequestAdapter;
import app.consult.ActivityFilterAdapter;
import app.consult2.ConsultRequest;
import app.sysavan.ui.DepartmentListAdapter;
import app.sysavan.ui.RequestParams;
import app.http.DataStream;
import app.http.ResponseParser;
import app.imagecache.CacheEntry;
import app.imagecache.ItemMeasurer;
import app.imagecache.ProgressResponseListener;
import app.labreport.ReportListAdapter;
import app.listeners.Album;
import app.patient.EpisodeRecord;
import app.prescription.PrescriptionAdapter;
import app.profile.listeners.PrefsUtil;
import app.reflect.IllegalCallableAccessException;

import auth.AuthUtil;
import auth.DialogClickListener;

import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;
import buffers.PaymentCache;

import bytes.ByteUtil;

import com.facebook.common.references.CloseableReference;

import catalog.CatalogAdapter;


import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.SelsaZa.SelsaZaActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imagepipeline.producers.c_2;
import com.facebook.imagepipeline.producers.d_2;
import com.facebook.imagepipeline.producers.e1_2;
import com.facebook.imagepipeline.producers.h1_2;
import com.facebook.imagepipeline.producers.j0_2;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.internal.mlkit_common.zzpz;
import com.google.android.gms.internal.mlkit_common.zzqk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.dialog.ConfirmDialog;

import app.adapters.FilterableAdapter;

import events.ErrorCallback;

import com.facebook.imageformat.DefaultImageFormats;

import forms.DrugEntryForm;

import hospitals.Hospital;

import imaging.ImageData;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import logging.EventOptions;

import ng.ByteReader;
import media.MediaUtil;
import ng.TimeAdjuster;

import messaging.MessageCallback;
import messaging.MessageTarget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.util.ObjectsCompat;
import androidx.core.util.Pair;

import app.model.PatientDetails;

import playlist.Playlist;

import app.model.Video;

import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.imagepipeline.transcoder.ImageTranscodeResult;

import seek.SearchResult;
import seek.SeekInput;
import seek.TimestampSeeker;

import app.sort.KindComparator;

import source.ItemSource;

import stream.VpaValidationCallback;

import tasks.PendingResult;

import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;

import updates.DrugListUpdater;

import app.util.ErrorHandler;

import app.prescription2.PrescriptionEpisodeFragment;

public final class ResponseHandler implements ErrorCallback, ItemSource, ItemMeasurer, j0_2, TimestampSeeker, ResponseParser, DialogClickListener, Response.Listener<String> {
    // Selects which of the callback behaviours this instance provides.
    public int kind;
    /**
     * The object the active kind works on, such as an activity, fragment, adapter, ByteReader,
     * CardView or Bundle; each method casts it to the type its kind expects.
     */
    public Object host;
    /**
     * The second per-kind object, most often an ArrayList that parsed rows are appended to, but
     * also a String extra, a ProgressBar, a Handler, a TimeAdjuster, or a delegate parser or
     * measurer.
     */
    public Object payload;

    /**
     * Only kind 24 gets any state here: host becomes an empty HashMap. Every other kind leaves
     * host and payload null, so such an instance must not reach a method that casts or
     * dereferences them.
     */
    public ResponseHandler(int kind) {
        this.kind = kind;
        if (kind != 24) {
            return;
        }
        this.host = new HashMap<>();
    }

    /**
     * Kind 4 path. It dismisses the progress dialog, then, if the response carries transactionId,
     * opens LinkOtpActivity with the ABHA number from payload plus token, abhaAddress and
     * linkWithAbha copied from the current activity's intent. A response without transactionId
     * makes getString throw, and the catch re-parses the body to show the first error detail
     * message when isSuccess is 0. If that second parse also fails, a generic toast is shown.
     */
    private void handleLinkAbhaResponse(String response) {
        ((LinkABHANumberActivity) this.host).progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String transactionId = jsonObject.getString("transactionId");
            String token = ((LinkABHANumberActivity) this.host).getIntent().getStringExtra("token");
            String abhaAddress = ((LinkABHANumberActivity) this.host).getIntent().getStringExtra("abhaAddress");
            // getBooleanExtra falls back to false when the launching intent lacks the extra, so
            // the next screen always receives a definite value.
            Boolean linkWithAbha = ((LinkABHANumberActivity) this.host).getIntent().getBooleanExtra("linkWithAbha", false);
            Intent intent = new Intent((LinkABHANumberActivity) this.host, LinkOtpActivity.class);
            intent.putExtra("abhaNumber", (String) this.payload);
            intent.putExtra("abhaAddress", abhaAddress);
            intent.putExtra("linkWithAbha", linkWithAbha);
            intent.putExtra("txnId", transactionId);
            intent.putExtra("token", token);
            ((LinkABHANumberActivity) this.host).finish();
            ((LinkABHANumberActivity) this.host).startActivity(intent);
            return;
        } catch (JSONException e1) {
            e1.printStackTrace();
            try {
                // Reaching here means the body was not JSON or had no transactionId, so the same
                // text is read again as an error envelope. If isSuccess is nonzero or the details
                // array is empty, the method returns silently. A body that is not JSON at all, or
                // that lacks isSuccess, Error or details, fails again and ends in the generic
                // toast.
                JSONObject jSONObject = new JSONObject(response);
                if (jSONObject.getInt("isSuccess") == 0) {
                    JSONArray jSONArray = jSONObject.getJSONObject("Error").getJSONArray("details");
                    // Only the first entry of details is shown; any further messages are ignored.
                    if (jSONArray.length() > 0) {
                        String message = jSONArray.getJSONObject(0).getString("message");
                        Toast.makeText((LinkABHANumberActivity) this.host, message, 0).show();
                        return;
                    }
                }
                return;
            } catch (JSONException e2) {
                Toast.makeText((LinkABHANumberActivity) this.host, "Something went Wrong Please try again", 0).show();
                e2.printStackTrace();
                return;
            }
        }
    }

    /**
     * Kind 5 path. On success it opens LoginOtpActivity with the transaction id, loginMethod fixed
     * to ABHA_NUMBER, authMethod taken from payload, and the patient and linking extras copied
     * unchanged from the incoming intent, so they carry through the OTP step. Unlike kind 4,
     * startActivity runs before finish. Failures use the same two-stage error handling as the link
     * path.
     */
    private void handleLoginAbhaResponse(String response) {
        ((LoginWithAbhaNumber) this.host).progressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(response);
            String transactionId = jSONObject.getString("transactionId");
            Intent intent = new Intent((LoginWithAbhaNumber) this.host, LoginOtpActivity.class);
            intent.putExtra("txnId", transactionId);
            intent.putExtra("loginMethod", "ABHA_NUMBER");
            intent.putExtra("authMethod", (String) this.payload);
            String abdmLinkConfirm = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("abdmlinkConfirm");
            String mobileNo = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("mobileno");
            String crNo = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("crno");
            String abdmLinkHosCode = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("abdmlinkHosCode");
            String abhaLinkingStatus = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("abhaLinkingStatus");
            String patDetailUrl = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("patdetailurl");
            String firstName = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("Fname");
            String lastName = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("Lname");
            String address = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("Address");
            String genderCode = ((LoginWithAbhaNumber) this.host).getIntent().getStringExtra("GenderCode");
            Boolean intentForLinking = ((LoginWithAbhaNumber) this.host).getIntent().getBooleanExtra("intentForLinking", false);
            intent.putExtra("intentForLinking", intentForLinking);
            intent.putExtra("mobileno", mobileNo);
            intent.putExtra("crno", crNo);
            intent.putExtra("abdmlinkConfirm", abdmLinkConfirm);
            intent.putExtra("abdmlinkHosCode", abdmLinkHosCode);
            intent.putExtra("abhaLinkingStatus", abhaLinkingStatus);
            intent.putExtra("patdetailurl", patDetailUrl);
            intent.putExtra("Fname", firstName);
            intent.putExtra("Lname", lastName);
            intent.putExtra("Address", address);
            intent.putExtra("GenderCode", genderCode);
            // setFlags replaces any flags already on the intent with this single value rather than
            // adding to them.
            intent.setFlags(67108864);
            ((LoginWithAbhaNumber) this.host).startActivity(intent);
            ((LoginWithAbhaNumber) this.host).finish();

        } catch (JSONException e1) {
            e1.printStackTrace();
            // Same fallback as the link path: an isSuccess of 0 with at least one detail shows
            // that detail's message, and any other parse failure shows the generic toast.
            try {
                JSONObject jSONObject = new JSONObject(response);
                if (jSONObject.getInt("isSuccess") == 0) {
                    JSONArray jSONArray = jSONObject.getJSONObject("Error").getJSONArray("details");
                    if (jSONArray.length() > 0) {
                        String message = jSONArray.getJSONObject(0).getString("message");
                        Toast.makeText((LoginWithAbhaNumber) this.host, message, 0).show();
                        return;
                    }
                }
                return;
            } catch (JSONException e2) {
                Toast.makeText((LoginWithAbhaNumber) this.host, "Something went Wrong Please try again", 0).show();
                e2.printStackTrace();
                return;
            }
        }
    }

    /**
     * Kind 6 path. It decodes the body and turns each Data element into a ConsultRequest. Every
     * row goes into host's allRequests, and rows with status 0 or 1 whose appointment falls on
     * today also go into the list in payload. Only the payload list is counted and bound to the
     * RecyclerView. Neither list is cleared here, so each call appends to whatever the lists
     * already hold.
     */
    private void handleDoctorRequests(String response) {
        try {
            ((DoctorRequestListActivity) this.host).responseText = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            ((DoctorRequestListActivity) this.host).swipeRefreshLayout.setRefreshing(false);
            // Every key below is read with getString, so one missing key in any element throws
            // into the catch, which hides the content and shows the error layout. Rows added
            // before the failing element stay in both lists.
            JSONArray jSONArray = new JSONObject(((DoctorRequestListActivity) this.host).responseText).getJSONArray("Data");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String requestId = jSONObject.getString("requestID");
                String crNo = jSONObject.getString("CRNo");
                String scrResponse = jSONObject.getString("scrResponse");
                String consName = jSONObject.getString("consName");
                String deptUnitCode = jSONObject.getString("deptUnitCode");
                String deptUnitName = jSONObject.getString("deptUnitName");
                String hospCode = jSONObject.getString("hospCode");
                String requestStatus = jSONObject.getString("requestStatus");
                String patMobileNo = jSONObject.getString("patMobileNo");
                String consMobileNo = jSONObject.getString("consMobileNo");
                String patDocs = jSONObject.getString("patDocs");
                String docMessage = jSONObject.getString("docMessage");
                String consultantId = jSONObject.getString("cnsltntId");
                String patName = jSONObject.getString("patName");
                String patAge = jSONObject.getString("patAge");
                String patGender = jSONObject.getString("patGender");
                String remarks = jSONObject.getString("rmrks");
                String email = jSONObject.getString("email");
                String requestDate = jSONObject.getString("date");
                String patWeight = jSONObject.getString("patWeight");
                String patHeight = jSONObject.getString("patHeight");
                String patMedication = jSONObject.getString("patMedication");
                String patPastDiagnosis = jSONObject.getString("patPastDiagnosis");
                String patAllergies = jSONObject.getString("patAllergies");
                String deptCode = jSONObject.getString("deptCode");
                String isDocUploaded = jSONObject.getString("isDocUploaded");
                String patientToken = jSONObject.getString("patientToken");
                String doctorToken = jSONObject.getString("doctorToken");
                String appointmentNo = jSONObject.getString("appointmentNo");
                String apptStartTime = jSONObject.getString("apptStartTime");
                String apptEndTime = jSONObject.getString("apptEndTime");
                String apptDate = jSONObject.getString("apptDate");
                String hospitalName = jSONObject.getString("hospitalName");
                String isEpisodeExist = jSONObject.getString("isEpisodeExist");
                String episodeCode = jSONObject.getString("episodeCode");
                String episodeVisitNo = jSONObject.getString("episodeVisitNo");
                String requestStatusCompleteDate = jSONObject.getString("requestStatusCompleteDate");
                String requestStatusCompleteMode = jSONObject.getString("requestStatusCompleteMode");
                // Each ConsultRequest stores the patient's mobile number with 91 prefixed, so
                // 12345 is stored as 9112345. The department name argument is passed as an empty
                // string.
                String formattedName = ErrorHandler.formatName(patName);
                ((DoctorRequestListActivity) this.host).allRequests.add(new ConsultRequest(requestId, crNo, scrResponse, consName, deptUnitCode, deptUnitName, hospCode, requestStatus, "91" + patMobileNo, consMobileNo, patDocs, docMessage, consultantId, formattedName, patAge, patGender, remarks, email, requestDate, patWeight, patHeight, patMedication, patPastDiagnosis, patAllergies, deptCode, "", isDocUploaded, patientToken, doctorToken, appointmentNo, apptStartTime, apptEndTime, apptDate, hospitalName, isEpisodeExist, episodeCode, episodeVisitNo, requestStatusCompleteDate, requestStatusCompleteMode));
                // Requests that are still open and scheduled for today are listed separately.
                if (requestStatus.equalsIgnoreCase("0") || requestStatus.equalsIgnoreCase("1")) {
                    // Today's date is formatted as yyyy-MM-dd in the default locale and compared
                    // with the first ten characters of apptDate. An apptDate shorter than ten
                    // characters makes substring throw, which sends the whole response to the
                    // error layout.
                    Date date = new Date();
                    if (new SimpleDateFormat("yyyy-MM-dd").format(date).equalsIgnoreCase(apptDate.substring(0, 10))) {
                        // A second, separate ConsultRequest with the same values is built for this
                        // list, so the two lists never share an instance.
                        ArrayList todayRequests = (ArrayList) this.payload;
                        ConsultRequest consultRequest = new ConsultRequest(requestId, crNo, scrResponse, consName, deptUnitCode, deptUnitName, hospCode, requestStatus, "91" + patMobileNo, consMobileNo, patDocs, docMessage, consultantId, formattedName, patAge, patGender, remarks, email, requestDate, patWeight, patHeight, patMedication, patPastDiagnosis, patAllergies, deptCode, "", isDocUploaded, patientToken, doctorToken, appointmentNo, apptStartTime, apptEndTime, apptDate, hospitalName, isEpisodeExist, episodeCode, episodeVisitNo, requestStatusCompleteDate, requestStatusCompleteMode);
                        todayRequests.add(consultRequest);
                    }
                }
            }
            ((DoctorRequestListActivity) this.host).recordCountText.setText(((ArrayList) this.payload).size() + " records found");
            ((DoctorRequestListActivity) this.host).adapter = new ActivityFilterAdapter((DoctorRequestListActivity) this.host, (ArrayList) this.payload, false);
            ((DoctorRequestListActivity) this.host).recyclerView.setAdapter(((DoctorRequestListActivity) this.host).adapter);
            ((DoctorRequestListActivity) this.host).progressBar.setVisibility(View.GONE);
            ((DoctorRequestListActivity) this.host).adapter.notifyDataSetChanged();
            ((DoctorRequestListActivity) this.host).contentLayout.setVisibility(View.VISIBLE);
            ((DoctorRequestListActivity) this.host).errorLayout.setVisibility(View.GONE);
            return;
        } catch (Exception e1) {
            ((DoctorRequestListActivity) this.host).swipeRefreshLayout.setRefreshing(false);
            ((DoctorRequestListActivity) this.host).progressBar.setVisibility(View.GONE);
            ((DoctorRequestListActivity) this.host).contentLayout.setVisibility(View.GONE);
            ((DoctorRequestListActivity) this.host).errorLayout.setVisibility(View.VISIBLE);
            e1.printStackTrace();
            return;
        }
    }

    /**
     * Kind 7 path. It hides the CardView held in the adapter's extra field, then passes each
     * element's PDFDATA string, together with the name from payload, to saveReportPdf. A parse
     * failure or a missing key shows a toast, but PDFs saved for earlier elements remain saved.
     */
    private void handleReportPdfs(String response) {
        ((CardView) ((ReportListAdapter) this.host).extra).setVisibility(View.GONE);
        try {
            JSONArray jSONArray = new JSONArray(response);
            for (int i = 0; i < jSONArray.length(); i++) {
                String pdfData = jSONArray.getJSONObject(i).getString("PDFDATA");
                ((ReportListAdapter) this.host).saveReportPdf(pdfData, (String) this.payload);
            }
            return;
        } catch (JSONException e1) {
            Toast.makeText(((ReportListAdapter) this.host).context, "Could not fetch report.Try again later.", 0).show();
            e1.printStackTrace();
            return;
        }
    }

    /**
     * Kind 8 path. It parses a JSON array of unit rows into Album objects appended to payload,
     * then binds a FilterableAdapter in mode 2 over that list. opdName is optional and defaults to
     * an empty string; every other key is required. Any parse failure only logs, and the list view
     * then keeps its previous adapter.
     */
    private void handleEnquiryResponse(String response) {
        ((Enquiry) this.host).progressView.setVisibility(View.GONE);
        try {
            JSONArray jSONArray = new JSONArray(response);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String deptName = jSONObject.getString("deptName");
                String unitName = jSONObject.getString("unitName");
                String location = jSONObject.getString("location");
                String roomName = jSONObject.getString("roomName");
                String opdName = jSONObject.optString("opdName", "");
                // A line break is inserted after every closing parenthesis so each group shows on
                // its own line: "Mon(9-1)Tue(2-5)" becomes "Mon(9-1)\nTue(2-5)\n".
                String unitDays = jSONObject.getString("unitDays").replace(")", ")\n");
                String rosterType = jSONObject.getString("rosterType");
                ((ArrayList) this.payload).add(new Album(deptName, unitName, opdName, location, roomName, unitDays, rosterType));
            }
            ((Enquiry) this.host).adapter = new FilterableAdapter((Enquiry) this.host, (ArrayList) this.payload, 2);
            ((Enquiry) this.host).listView.setAdapter(((Enquiry) this.host).adapter);
            return;
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }
    }

    /**
     * Kind 13 path. It reads the registration result and ends in one of three sheets: a payment
     * confirmation, the server's message, or a success text naming the room and queue number. A
     * body that fails to parse, or lacks any key read below, falls to the catch, which shows the
     * body's msg field. If msg is missing as well, the error is only logged.
     */
    private void handleGalberaResponse(String response) {
        ((GalberaActivity) this.host).progressView.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject(response);
            String charges = jSONObject.getString("charges");
            String message = jSONObject.getString("message");
            String success = jSONObject.getString("success");
            String deptName = jSONObject.getString("dept_name");
            String unitName = jSONObject.getString("unit_name");
            String roomName = jSONObject.getString("room_name");
            String queueNo = jSONObject.getString("queue_no");
            ((GalberaActivity) this.host).amountCollected = jSONObject.getString("dept_code");
            ((GalberaActivity) this.host).patientName = jSONObject.getString("tariff_id");
            ((GalberaActivity) this.host).jsonPayload = jSONObject.getString("unit_code");
            // These reads discard their values, but a missing key still throws and diverts to the
            // msg fallback in the catch.
            jSONObject.getString("visit_date");
            jSONObject.getString("is_renewal_required");
            String chargesApplicable = jSONObject.getString("is_charges_applicable");
            // Today's date in dd-MMM-yyyy with US month names, used in both the payment text and
            // the success text.
            String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
            // The payment sheet is shown when success is not 1 and neither charges nor
            // is_charges_applicable is 0. For example, success 0, charges 100 and applicable 1
            // opens a sheet showing ₹ 100.
            if (!success.equalsIgnoreCase("1") && !charges.equalsIgnoreCase("0") && !chargesApplicable.equalsIgnoreCase("0")) {
                if (!success.equalsIgnoreCase("0") && charges.equalsIgnoreCase("0") && !chargesApplicable.equalsIgnoreCase("1")) {
                    GalberaActivity.showInfoSheet((GalberaActivity) this.host, "Something went wrong please visit Hospital Registration Counter!!");
                    return;
                }
                // Charges apply: ask the patient to confirm the payment first.
                ((GalberaActivity) this.host).confirmDialog = new ConfirmDialog((GalberaActivity) this.host, R.style.BottomSheetDialog);
                // The payment layout is inflated without a parent and set as the dialog's content
                // before any of its views are looked up.
                View inflate = LayoutInflater.from((GalberaActivity) this.host).inflate(R.layout.galbera_payment_dialog, null);
                ((GalberaActivity) this.host).confirmDialog.setContentView(inflate);
                // The frame is found by the design_bottom_sheet id, which exists only once
                // setContentView has placed the content inside the sheet container.
                BottomSheetBehavior.from((FrameLayout) ((GalberaActivity) this.host).confirmDialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet)).setState(3);
                ((GalberaActivity) this.host).confirmDialog.setCancelable(true);
                TextView patientNameView = (TextView) ((GalberaActivity) this.host).confirmDialog.findViewById(R.id.tv_patient_name);
                TextView detailsView = (TextView) ((GalberaActivity) this.host).confirmDialog.findViewById(R.id.tv_sysavan_details);
                TextView amountView = (TextView) ((GalberaActivity) this.host).confirmDialog.findViewById(R.id.tv_amount);
                amountView.setText("\u20b9 " + charges);
                patientNameView.setText(((GalberaActivity) this.host).session.getPatientName());
                detailsView.setText("galbeRa request for " + ((GalberaActivity) this.host).session.getPatient().getCrNo() + " ( " + ((GalberaActivity) this.host).session.getPatient().age + "/ " + ((GalberaActivity) this.host).session.getPatient().gender + " ) on " + today + " in " + deptName + " ( " + unitName + " )");
                TextView dismissButton = (TextView) ((GalberaActivity) this.host).confirmDialog.findViewById(R.id.btn_dismiss);
                TextView proceedButton = (TextView) ((GalberaActivity) this.host).confirmDialog.findViewById(R.id.btn_dialog_proceed);
                // Both buttons receive this handler: dismiss through ClickDispatcher mode 7, and
                // proceed through ButtonActionClickListener mode 3, which also gets the string in
                // payload and the charges text.
                dismissButton.setOnClickListener(new ClickDispatcher(this, 7));
                proceedButton.setOnClickListener(new ButtonActionClickListener(this, (String) this.payload, charges, 3));
                ((GalberaActivity) this.host).confirmDialog.show();
                return;
            } else if (deptName.equalsIgnoreCase("0") && unitName.equalsIgnoreCase("0") && (roomName.equalsIgnoreCase("0") && queueNo.equalsIgnoreCase("0"))) {
                ((GalberaActivity) this.host).tariffText = message;
                GalberaActivity.showInfoSheet((GalberaActivity) this.host, ((GalberaActivity) this.host).tariffText);
                return;
            } else {
                ((GalberaActivity) this.host).tariffText = "galbeRa request for " + ((GalberaActivity) this.host).session.getPatient().getCrNo() + " ( " + ((GalberaActivity) this.host).session.getPatient().age + "/ " + ((GalberaActivity) this.host).session.getPatient().gender + " ) on " + today + " in " + deptName + " ( " + unitName + " ) is successfully accepted. Please visit Room No: " + roomName + " and your Queue No is " + queueNo;
                GalberaActivity.showInfoSheet((GalberaActivity) this.host, ((GalberaActivity) this.host).tariffText);
                return;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            try {
                // A second parse of the raw body looks only for msg. This covers responses that
                // are valid JSON but lack the registration fields.
                String msg = new JSONObject(response).getString("msg");
                GalberaActivity.showInfoSheet((GalberaActivity) this.host, msg);
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final Object invokeService(IBinder binder) throws IllegalCallableAccessException, RemoteException, IOException {
        BaseBundle bundle = zze.zzb(binder).zzd((String) this.payload, (Bundle) this.host);
        if (bundle == null) {
            Object[] args = new Object[0];
            AuthUtil.logger.warn("Service call returned null.", args);
            throw new IOException("Service unavailable.");
        }
        String[] accountTypes = AuthUtil.accountTypes;
        String error = bundle.getString("Error");
        // Bundle.getBoolean returns false for a missing key, so a reply without booleanResult also
        // ends in the exception.
        if (bundle.getBoolean("booleanResult")) {
            return null;
        }
        throw new IllegalCallableAccessException(error, 1);
    }

    @Override
    public final int measureItem(Object item) {
        CacheEntry entry = (CacheEntry) item;
        return ((ProgressResponseListener) this.host).usePresetSize ? entry.size : ((ItemMeasurer) this.payload).measureItem(entry.reference.get());
    }

    // Transcodes the image, hands the result to the consumer and reports success or failure to the listener.
    @Override
    public final void c(ImageData image, int status) {
        h1_2 consumer = (h1_2) this.host;
        ImageTranscoderFactory transcoderFactory = consumer.d;
        // getImageFormat parses the image's header first when that has not been done yet.
        ImageTranscoder transcoder = transcoderFactory.createImageTranscoder(image.getImageFormat(), ((h1_2) this.host).c);
        c_2 delegate = consumer.b;
        e1_2 producerContext = consumer.e;
        d_2 baseContext = (d_2) producerContext;
        baseContext.d.e(producerContext, "ResizeAndRotateProducer");
        ImageRequest request = baseContext.a;
        PaymentCache bufferFactory = consumer.h.b;
        // The output stream draws memory from the pool in the buffer factory. The outer finally
        // closes it on every path, including after a failed transcode.
        MemoryPooledByteBufferOutputStream output = new MemoryPooledByteBufferOutputStream(bufferFactory.pool);
        Map<String, String> extraMap = null;
        try {
            // The transcoder receives the request's rotation and resize options together with the
            // fixed arguments shown.
            ImageTranscodeResult result = transcoder.transcode(image, output, request.getRotationOptions(), request.getResizeOptions(), null, 85);
            // A transcode status of 2 is turned into an exception so the catch reports the failure
            // and forwards it. Every other status carries on to build the output.
            if (result.getTranscodeStatus() == 2) {
                throw new RuntimeException("Error while transcoding the image");
            }
            // extraMap is filled before the output is wrapped. A failure after this point
            // therefore reports the map, while a failure inside transcode reports null.
            extraMap = consumer.m(image, request.getRotationOptions(), result, transcoder.getIdentifier());
            // The written bytes are wrapped in a CloseableReference. It and the ImageData built on
            // it are closed by the nested finally blocks, in reverse order of creation, after the
            // result has been passed on.
            CloseableReference reference = CloseableReference.of(output.toByteBuffer());
            try {
                ImageData transcoded = new ImageData(reference);
                // The output's format is set to JPEG explicitly before parseMetaData reads its
                // metadata.
                transcoded.setImageFormat(DefaultImageFormats.JPEG);
                try {
                    transcoded.parseMetaData();
                    baseContext.d.j(producerContext, "ResizeAndRotateProducer", extraMap);
                    // When the transcode status differs from 1, bit 0x10 is added to the incoming
                    // status before it is passed on. For example, an incoming status 1 with a
                    // transcode status of 0 becomes 1 | 0x10 = 17.
                    if (result.getTranscodeStatus() != 1) {
                        status |= 0x10;
                    }
                    delegate.g(status, transcoded);
                } finally {
                    ImageData.closeSafely(transcoded);
                }
            } finally {
                CloseableReference.closeSafely(reference);
            }
        } catch (Exception e) {
            // The failure is reported with whatever extraMap held at the time. The exception
            // reaches the delegate only when c_2.a(status) returns true.
            baseContext.d.k(producerContext, "ResizeAndRotateProducer", e, extraMap);
            if (c_2.a(status)) {
                delegate.e(e);
            }
        } finally {
            output.close();
        }
    }

    // Scans the peeked bytes for pack headers and finds the position closest to the target timestamp.
    @Override
    public final SearchResult findTimestamp(SeekInput input, long targetTimestamp) throws IOException {
        long startPosition = input.getPosition();
        // At most 20000 bytes are examined, fewer near the end of the input: with a length of
        // 50000 and a position of 45000, only 5000 bytes are read. All offsets below are relative
        // to startPosition.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ByteReader) this.host).reset(bytesToSearch);
        input.peekFully(((ByteReader) this.host).data, 0, bytesToSearch);
        ByteReader buffer = (ByteReader) this.host;
        int lastPackEndPosition = -1;
        int lastScrPosition = -1;
        // This value serves as the marker for "no timestamp seen yet", and the return statements
        // below test against it.
        long lastScrTimestamp = -9223372036854775807L;
        // Four bytes are needed to compare a start code. A non-matching word moves ahead one byte
        // at a time, so codes are found at any alignment.
        while (buffer.bytesLeft() >= 4) {
            if (ByteUtil.readInt(buffer.data, buffer.position) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            // A result equal to the marker means this header gave no usable timestamp. The pack is
            // then skipped without updating the last seen timestamp or position.
            long scr = VpaValidationCallback.readTimestamp(buffer);
            if (scr != -9223372036854775807L) {
                long scrTimestamp = ((TimeAdjuster) this.payload).adjust(scr);
                // When this pack's adjusted time already passes the target, there are two
                // outcomes. If no earlier pack was seen, the result carries this time with type -1
                // at startPosition. Otherwise it is type 0 at the last pack, whose time was below
                // the target.
                if (scrTimestamp > targetTimestamp) {
                    return lastScrTimestamp == -9223372036854775807L ? new SearchResult(scrTimestamp, -1, startPosition)
                            : new SearchResult(-9223372036854775807L, 0, startPosition + lastScrPosition);
                }
                // A time within 100000 below the target counts as close enough and returns the
                // current buffer position with type 0. For example, a target of 500000 and a pack
                // time of 450000 stop here.
                if (100000L + scrTimestamp > targetTimestamp) {
                    long packPosition = startPosition + buffer.position;
                    return new SearchResult(-9223372036854775807L, 0, packPosition);
                }
                // These are only recorded for packs more than 100000 below the target, since the
                // two checks above return for every other timed pack.
                lastScrPosition = buffer.position;
                lastScrTimestamp = scrTimestamp;
            }
            int packLimit = buffer.limit;
            // Skip the rest of the current pack; on truncated data jump to the buffer limit.
            packEnd: {
                truncated: {
                    if (buffer.bytesLeft() >= 10) {
                        buffer.skip(9);
                        // The low three bits of this byte give how many bytes to skip next, 0 to
                        // 7; for example, 0xFA gives 2.
                        int stuffingLength = buffer.readUnsignedByte() & 7;
                        if (buffer.bytesLeft() >= stuffingLength) {
                            buffer.skip(stuffingLength);
                            if (buffer.bytesLeft() >= 4) {
                                // An optional block starting with code 443 is skipped using its
                                // two-byte length. If fewer bytes remain than that length, the
                                // scan jumps to the buffer limit.
                                if (ByteUtil.readInt(buffer.data, buffer.position) == 443) {
                                    buffer.skip(4);
                                    int headerLength = buffer.readUnsignedShort();
                                    if (buffer.bytesLeft() < headerLength) {
                                        break truncated;
                                    }
                                    buffer.skip(headerLength);
                                }
                                // Packets that follow are skipped by their two-byte lengths until
                                // the next word is 442 or 441, or does not begin with the bytes 00
                                // 00 01. A length that runs past the end is clamped to the limit.
                                while (true) {
                                    if (buffer.bytesLeft() < 4) {
                                        break packEnd;
                                    }
                                    int nextStartCode = ByteUtil.readInt(buffer.data, buffer.position);
                                    if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode >>> 8 != 1) {
                                        break packEnd;
                                    }
                                    buffer.skip(4);
                                    // If a start code is the last thing in the buffer, this break
                                    // leaves the loop and falls through to setPosition(packLimit).
                                    if (buffer.bytesLeft() < 2) {
                                        break;
                                    }
                                    int packetLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                                }
                            }
                        }
                    }
                }
                // Reached on any truncation: the rest of the window is treated as belonging to the
                // current pack.
                buffer.setPosition(packLimit);
            }
            // Remembers where the last complete pack ended, so a scan that finds nothing past the
            // target can point there.
            lastPackEndPosition = buffer.position;
        }
        // If nothing past the target was found in the window, the result is the last timestamp
        // seen with type -2 at the end of the last pack. If no timestamp was read at all, the
        // result is NOT_FOUND.
        return lastScrTimestamp != -9223372036854775807L ? new SearchResult(lastScrTimestamp, -2, startPosition + lastPackEndPosition) : SearchResult.NOT_FOUND;
    }

    /**
     * Appends name and value joined by PrefsUtil.join with "=" to the list in payload, which
     * toString prints for kind 29. value goes through String.valueOf, so a null value becomes the
     * text null.
     */
    public final void addParam(Object value, String name) {
        String pair = PrefsUtil.join(name, "=", String.valueOf(value));
        ((List) payload).add(pair);
    }

    @Override
    public final boolean equals(Object o) {
        switch (this.kind) {
            case 3:
                if (o instanceof ResponseHandler && ((ResponseHandler) o).kind == 3) {
                    ResponseHandler other = (ResponseHandler) o;
                    return ObjectsCompat.equals(this.payload, other.payload) && ObjectsCompat.equals(this.host, other.host);
                }
                if (o instanceof Pair) {
                    return ObjectsCompat.equals(this.payload, ((Pair) o).first) && ObjectsCompat.equals(this.host, ((Pair) o).second);
                }
                return false;
            default:
                return super.equals(o);
        }
    }

    /**
     * Posts a DrugListUpdater built with this handler and the result to the Handler in payload,
     * which the kind-22 and kind-25 constructors set. When payload is null, nothing is posted.
     */
    public final void notifyListener(PendingResult result) {
        synchronized (result) {
        }
        Handler handler = (Handler) this.payload;
        if (handler != null) {
            handler.post(new DrugListUpdater(this, result, 0));
        }
    }

    /**
     * Routes the response by kind. Any kind not matched below falls to the default branch, which
     * treats host as a PrescriptionAdapter and fills its drug suggestions.
     */
    public final void onResponse(String response) {
        switch (this.kind) {
            case 4:
                handleLinkAbhaResponse(response);
                return;
            case 5:
                handleLoginAbhaResponse(response);
                return;
            case 6:
                handleDoctorRequests(response);
                return;
            case 7:
                handleReportPdfs(response);
                return;
            case 8:
                handleEnquiryResponse(response);
                return;
            // Kind 9 builds one EpisodeRecord per element of episode_list and passes the whole
            // payload list to showEpisodes. If episode_list itself is missing or is not an array,
            // the catch only logs, and no episodes are shown.
            case 9: {
                ((SelsaZaActivity) this.host).progressBar.setVisibility(View.GONE);
                try {
                    JSONArray episodes = new JSONObject(response).getJSONArray("episode_list");
                    for (int i = 0; i < episodes.length(); i++) {
                        JSONObject episode = episodes.getJSONObject(i);
                        // Missing fields fall back to "NA".
                        String crNo = "NA";
                        try {
                            crNo = episode.getString("PATCRNO");
                        } catch (Exception e) {
                        }
                        String episodeCode = "NA";
                        try {
                            episodeCode = episode.getString("EPISODECODE");
                        } catch (Exception e) {
                        }
                        String visitNo = "NA";
                        try {
                            visitNo = episode.getString("VISITNO");
                        } catch (Exception e) {
                        }
                        String visitType = "NA";
                        try {
                            visitType = episode.getString("VISITTYPE");
                        } catch (Exception e) {
                        }
                        String deptUnitCode = "NA";
                        try {
                            deptUnitCode = episode.getString("DEPTUNITCODE");
                        } catch (Exception e) {
                        }
                        String isEpisodeOpen = "NA";
                        try {
                            isEpisodeOpen = episode.getString("ISEPISODEOPEN");
                        } catch (Exception e) {
                        }
                        String episodeStartDate = "NA";
                        try {
                            episodeStartDate = episode.getString("EPISODESTARTDATE");
                        } catch (Exception e) {
                        }
                        String episodeTariff = "NA";
                        try {
                            episodeTariff = episode.getString("EPISODETARIFF");
                        } catch (Exception e) {
                        }
                        String hospitalName = "NA";
                        try {
                            hospitalName = episode.getString("HOSPNAME");
                        } catch (Exception e) {
                        }
                        String hospitalCode = "NA";
                        try {
                            hospitalCode = episode.getString("HOSPCODE");
                        } catch (Exception e) {
                        }
                        String queueNo = "NA";
                        try {
                            queueNo = episode.getString("QUEUENO");
                        } catch (Exception e) {
                        }
                        String roomName = "NA";
                        try {
                            roomName = episode.getString("ROOMNAME");
                        } catch (Exception e) {
                        }
                        String deptName = "NA";
                        try {
                            deptName = episode.getString("DEPTNAME");
                        } catch (Exception e) {
                        }
                        String deptUnitName = "NA";
                        try {
                            deptUnitName = episode.getString("DEPTUNITNAME");
                        } catch (Exception e) {
                        }
                        String printedOn = "NA";
                        try {
                            printedOn = episode.getString("PRINTEDON");
                        } catch (Exception e) {
                        }
                        String umid = "NA";
                        try {
                            umid = episode.getString("UMID");
                        } catch (Exception e) {
                        }
                        String patientName = "NA";
                        try {
                            patientName = episode.getString("PATNAME");
                        } catch (Exception e) {
                        }
                        String age = "NA";
                        try {
                            age = episode.getString("AGE");
                        } catch (Exception e) {
                        }
                        String genderCode = "NA";
                        try {
                            genderCode = episode.getString("GENDERCODE");
                        } catch (Exception e) {
                        }
                        ((ArrayList) this.payload).add(new EpisodeRecord(crNo, episodeCode, visitNo, visitType, deptUnitCode, isEpisodeOpen, episodeStartDate, episodeTariff, hospitalName, hospitalCode, queueNo, roomName, deptName, deptUnitName, printedOn, umid, patientName, age, genderCode));
                    }
                    // The whole payload list is shown, including any entries it held before this
                    // response.
                    SelsaZaActivity.showEpisodes((SelsaZaActivity) this.host, (ArrayList) this.payload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Kind 10: an empty body shows a toast; any other body is handed to savePdf with the
            // name prescription. The ProgressBar in payload is hidden on both paths and on error.
            case 10:
                try {
                    if (response.length() == 0) {
                        Toast.makeText(((ConsultRequestAdapter) this.host).context, "FTP server is down , pls try after sometime.", 0).show();
                    } else {
                        ErrorHandler.savePdf(((ConsultRequestAdapter) this.host).context, "prescription", "prescription", response);
                    }
                    ((ProgressBar) this.payload).setVisibility(View.GONE);
                } catch (Exception e) {
                    ((ProgressBar) this.payload).setVisibility(View.GONE);
                    e.printStackTrace();
                }
                return;
            case 12: {
                sysaVanDeptUnitList visitList = (sysaVanDeptUnitList) this.host;
                visitList.loadingView.setVisibility(View.GONE);
                visitList.contentView.setVisibility(View.VISIBLE);
                try {
                    // Same ISO-8859-1 to UTF-8 re-decoding as kind 6, so multi-byte text in the
                    // body is restored before parsing.
                    byte[] bytes = response.getBytes(StandardCharsets.ISO_8859_1);
                    Charset charset = StandardCharsets.UTF_8;
                    String decoded = new String(bytes, charset);
                    JSONObject jsonObject = new JSONObject(decoded);
                    String puk = jsonObject.getString("puk");
                    JSONArray oldVisits = jsonObject.getJSONArray("old_Visits");
                    // An empty old_Visits array shows the empty view without touching payload, the
                    // patient field or the adapter.
                    if (oldVisits.length() == 0) {
                        visitList.recyclerView.setVisibility(View.GONE);
                        visitList.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < oldVisits.length(); i++) {
                            JSONObject visit = oldVisits.getJSONObject(i);
                            // Rows are kept only when the response's puk matches the current
                            // patient's crNo, ignoring case. Because puk is read once per
                            // response, either every row is kept or none is.
                            if (puk.equalsIgnoreCase(((sysaVanDeptUnitList) this.host).patient.crNo)) {
                                visit.getString("CR_NO");
                                String deptCode = visit.getString("DEPT_CODE");
                                String deptName = visit.getString("DEPT_NAME");
                                String unitCode = visit.getString("UNIT_CODE");
                                String unitName = visit.getString("UNIT_NAME");
                                visit.getString("VISIT_NO");
                                String lastVisitDate = visit.getString("TO_CHAR");
                                visit.optString("VISIT_REASON");
                                String visitAllowed = visit.getString("IS_VISIT_ALLOWED");
                                String reasonNotAllowed = visit.getString("REASON_NOT_ALLOWED");
                                visit.getString("IS_CHARGES_APPLICABLE");
                                visit.getString("IS_RENEWAL_REQUIRED");
                                String tariffId = visit.getString("TARIFF_ID");
                                String charges = visit.getString("CHARGES");
                                ArrayList departments = (ArrayList) this.payload;
                                RequestParams params = new RequestParams();
                                params.deptCode = deptCode;
                                params.deptName = deptName;
                                params.unitCode = unitCode;
                                // Every row built here starts with status "0".
                                params.status = "0";
                                params.unitName = unitName;
                                params.visitAllowed = visitAllowed;
                                params.reasonNotAllowed = reasonNotAllowed;
                                params.lastVisitDate = lastVisitDate;
                                params.tariffId = tariffId;
                                params.charges = charges;
                                departments.add(params);
                                // Re-sorted after every add, so payload stays in the order set by
                                // KindComparator with 6.
                                Collections.sort((ArrayList) this.payload, new KindComparator(this, 6));
                            }
                        }
                        ((sysaVanDeptUnitList) this.host).patient = (PatientDetails) ((sysaVanDeptUnitList) this.host).patientSpinner.getSelectedItem();
                        // patient has just been replaced by the spinner's selection, after the puk
                        // check above used the previous value. The activity is passed both as
                        // context and as a separate adapter argument, along with its listType.
                        sysaVanDeptUnitList activity = (sysaVanDeptUnitList) this.host;
                        DepartmentListAdapter adapter = new DepartmentListAdapter(activity, (ArrayList) this.payload, activity, activity.listType);
                        ((sysaVanDeptUnitList) this.host).recyclerView.setLayoutManager(new LinearLayoutManager((sysaVanDeptUnitList) this.host));
                        ((sysaVanDeptUnitList) this.host).recyclerView.setAdapter(adapter);
                        // If the puk check kept no rows and payload was empty beforehand, the
                        // empty view is shown, as it would be for an empty old_Visits.
                        if (((ArrayList) this.payload).size() == 0) {
                            ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.GONE);
                            ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.VISIBLE);
                        } else {
                            ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.VISIBLE);
                            ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.GONE);
                    ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.VISIBLE);
                    ((sysaVanDeptUnitList) this.host).loadingView.setVisibility(View.GONE);
                    ((sysaVanDeptUnitList) this.host).contentView.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
                return;
            }
            case 13:
                handleGalberaResponse(response);
                return;
            // Kind 14 fills payload with Video rows from pat_details. It fills departments with
            // "All" followed by each row's department name, then removes duplicates in first-seen
            // order, so "All" stays first. For example, All, Medicine, Surgery, Medicine becomes
            // All, Medicine, Surgery. A missing key throws into the catch, which only logs.
            case 14: {
                ((PrescriptionEpisodeFragment) this.host).progressBar.setVisibility(View.GONE);
                try {
                    JSONArray patDetails = new JSONObject(response).getJSONArray("pat_details");
                    if (patDetails.length() == 0) {
                        ((PrescriptionEpisodeFragment) this.host).noRecordLayout.setVisibility(View.VISIBLE);
                        ((PrescriptionEpisodeFragment) this.host).episodeList.setVisibility(View.GONE);
                    } else {
                        ((PrescriptionEpisodeFragment) this.host).noRecordLayout.setVisibility(View.GONE);
                        ((PrescriptionEpisodeFragment) this.host).episodeList.setVisibility(View.VISIBLE);
                        ((PrescriptionEpisodeFragment) this.host).departments.add("All");
                        for (int i = 0; i < patDetails.length(); i++) {
                            JSONObject detail = patDetails.getJSONObject(i);
                            String unitName = detail.getString("UNITNAME");
                            String visitNo = detail.getString("VISITNO");
                            String puk = detail.getString("HRGNUM_PUK");
                            String deptCode = detail.getString("DEPTCODE");
                            String ageSex = detail.getString("AGE_SEX");
                            String deptName = detail.getString("DEPTNAME");
                            String episodeCode = detail.getString("EPISODECODE");
                            String visitDate = detail.getString("VISITDATE");
                            String patAddress = detail.getString("PATADDRESS");
                            String hospitalCode = detail.getString("HOSPITAL_CODE");
                            String unitCode = detail.getString("UNITCODE");
                            String patName = detail.getString("PATNAME");
                            ageSex.replaceAll("\\^", "#").split("#");
                            ((ArrayList) this.payload).add(new Video(unitName, visitNo, puk, deptCode, deptName, episodeCode, visitDate, patAddress, hospitalCode, unitCode, patName, ""));
                            ((PrescriptionEpisodeFragment) this.host).departments.add(deptName);
                        }
                        // getActivity returns null when the fragment is not attached. In that case
                        // the lists are still filled, but no adapter is created or shown.
                        if (((PrescriptionEpisodeFragment) this.host).getActivity() != null) {
                            PrescriptionEpisodeFragment fragment = (PrescriptionEpisodeFragment) this.host;
                            Activity activity = ((PrescriptionEpisodeFragment) this.host).getActivity();
                            fragment.adapter = new CatalogAdapter(1, activity, (ArrayList) this.payload);
                            ((PrescriptionEpisodeFragment) this.host).episodeList.setAdapter(((PrescriptionEpisodeFragment) this.host).adapter);
                        }
                        // Remove duplicate department names before filling the spinner.
                        Set set = new LinkedHashSet<>();
                        set.addAll(((PrescriptionEpisodeFragment) this.host).departments);
                        ((PrescriptionEpisodeFragment) this.host).departments.clear();
                        ((PrescriptionEpisodeFragment) this.host).departments.addAll(set);
                        Activity activity = ((PrescriptionEpisodeFragment) this.host).getActivity();
                        if (activity != null) {
                            ArrayList departments = ((PrescriptionEpisodeFragment) this.host).departments;
                            ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, departments);
                            ((PrescriptionEpisodeFragment) this.host).filterSpinner.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Kind 15 turns a JSON array of hospitals into Hospital items in payload and shows
            // them in the hospital spinner. On a parse error the progress view is hidden again and
            // the spinner is left as it was.
            case 15: {
                ((ScreeningActivity) this.host).progressView.setVisibility(View.GONE);
                try {
                    JSONArray hospitals = new JSONArray(response);
                    for (int i = 0; i < hospitals.length(); i++) {
                        JSONObject hospital = hospitals.getJSONObject(i);
                        String hospCode = hospital.getString("hospCode");
                        String hospName = hospital.getString("hospName");
                        ((ArrayList) this.payload).add(new Hospital(hospCode, hospName));
                    }
                    Spinner spinner = ((ScreeningActivity) this.host).hospitalSpinner;
                    ScreeningActivity activity = (ScreeningActivity) this.host;
                    spinner.setAdapter(new ArrayAdapter(activity, R.layout.new_patient_custom_layout, (ArrayList) this.payload));
                } catch (JSONException e) {
                    e.toString();
                    ((ScreeningActivity) this.host).progressView.setVisibility(View.GONE);
                }
                return;
            }
            // Kind 16 reads Status, Message and CrNo. A true status extracts the request number
            // from the message and passes it, the CR number and payload to onRequestRaised. A
            // false status shows the message in an alert. Any exception shows the failure toast.
            case 16:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("Status");
                    String message = jsonObject.getString("Message");
                    String crNo = jsonObject.getString("CrNo");
                    if (status) {
                        // The number is taken from three characters past the first "no" up to one
                        // character before "raised". "Request no 123 raised" gives indexes 11 and
                        // 14, so "123". If either word is missing, substring throws and the
                        // failure toast appears even though Status was true.
                        String requestNo = message.substring(message.indexOf("no") + 3, message.indexOf("raised") - 1);
                        SlotSelectionActivity.onRequestRaised((SlotSelectionActivity) this.host, requestNo, crNo, (String) this.payload);
                    } else {
                        SlotSelectionActivity activity = (SlotSelectionActivity) this.host;
                        new AlertDialog.Builder(activity).setTitle("Cannot Raise Request").setMessage(message)
                                .setNegativeButton("Ok", null).show();
                    }
                } catch (Exception e) {
                    Toast.makeText((SlotSelectionActivity) this.host, "Sorry! unable to raise your request.try after sometime.", 0).show();
                    e.printStackTrace();
                }
                return;
            // An empty array leaves the previous suggestions untouched. Otherwise both collections
            // are cleared and refilled with trimmed names and ids, and a new ArrayAdapter over the
            // terms is set on the drug input. Any exception is swallowed, so a bad body changes
            // nothing visible.
            default:
                try {
                    JSONArray drugs = new JSONArray(response);
                    if (drugs.length() != 0) {
                        ((PrescriptionAdapter) this.host).suggestionCodes.clear();
                        ((PrescriptionAdapter) this.host).suggestionTerms.clear();
                        for (int i = 0; i < drugs.length(); i++) {
                            JSONObject drug = drugs.getJSONObject(i);
                            String drugName = drug.getString("drugname");
                            String drugId = drug.getString("drugid");
                            ((PrescriptionAdapter) this.host).suggestionCodes.put(drugName.trim(), drugId.trim());
                            ((PrescriptionAdapter) this.host).suggestionTerms.add(drugName.trim());
                        }
                        Context context = ((PrescriptionAdapter) this.host).context;
                        ArrayAdapter drugAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, ((PrescriptionAdapter) this.host).suggestionTerms);
                        ((PrescriptionAdapter) this.host).drugAdviceHolder.drugInput.setAdapter(drugAdapter);
                        drugAdapter.notifyDataSetChanged();
                        ((PrescriptionAdapter) this.host).suggestionCodes.toString();
                    }
                } catch (Exception e) {
                }
                return;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 3: {
                Object first = this.payload;
                int hash = first == null ? 0 : first.hashCode();
                Object second = this.host;
                return hash ^ (second != null ? second.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public final void clearBuffer() {
        ByteReader buffer = (ByteReader) this.host;
        byte[] empty = MediaUtil.EMPTY_BYTES;
        buffer.wrap(empty, empty.length);
    }

    @Override
    public final Object parse(Uri uri, DataStream stream) throws IOException {
        Playlist playlist = (Playlist) ((ResponseParser) this.payload).parse(uri, stream);
        List keys = (List) this.host;
        return keys != null && !keys.isEmpty() ? (Playlist) playlist.copy((List) this.host) : playlist;
    }

    public final void setCardPadding(int left, int top, int right, int bottom) {
        // The shadow bounds must be stored before setContentPadding runs, since the padding
        // applied below is derived from them.
        CardViewPadding.shadowBounds((CardView) this.host).set(left, top, right, bottom);
        Object card = this.host;
        // CardView ignores setPadding; setContentPadding has the card's own delegate set the view
        // padding to these shadow bounds plus the content padding.
        android.graphics.Rect content = CardViewPadding.contentPadding((CardView) card);
        ((CardView) card).setContentPadding(content.left, content.top, content.right, content.bottom);
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 4:
                onResponse((String) result);
                return;
            case 5:
                onResponse((String) result);
                return;
            case 6:
                onResponse((String) result);
                return;
            case 7:
                onResponse((String) result);
                return;
            case 8:
                onResponse((String) result);
                return;
            case 9:
                onResponse((String) result);
                return;
            case 10:
                onResponse((String) result);
                return;
            case 12:
                onResponse((String) result);
                return;
            case 13:
                onResponse((String) result);
                return;
            case 14:
                onResponse((String) result);
                return;
            case 15:
                onResponse((String) result);
                return;
            case 16:
                onResponse((String) result);
                return;
            default:
                onResponse((String) result);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return "Pair{" + this.payload + " " + this.host + "}";
            case 29: {
                // 100 is only the builder's starting capacity; longer output grows it.
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.host.getClass().getSimpleName());
                builder.append('{');
                int size = ((List) this.payload).size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) ((List) this.payload).get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final CloseableReference getItem(int index) {
        // Hands out CloseableReference.cloneOrNull of the stored handle; an out-of-range index
        // throws from List.get.
        return CloseableReference.cloneOrNull((CloseableReference) ((List) this.payload).get(index));
    }

    /**
     * General form used for most response kinds, with kind first, then host, then payload.
     */
    public ResponseHandler(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    /**
     * This kind-2 constructor keeps the Animator in host with payload null. The Animation overload
     * below stores its object in payload with host null, so the two differ only in which field
     * carries the object.
     */
    public ResponseHandler(Animator animator) {
        this.kind = 2;
        this.payload = null;
        this.host = animator;
    }

    /**
     * Kind 25 keeps the form in host and the Handler in payload, where notifyListener posts
     * updates.
     */
    public ResponseHandler(Handler handler, DrugEntryForm form) {
        this.kind = 25;
        this.payload = handler;
        this.host = form;
    }

    public ResponseHandler(Animation animation) {
        this.kind = 2;
        this.payload = animation;
        this.host = null;
    }

    /**
     * Kind 29 rejects a null target through KotlinChecks.checkNotNull and starts payload as a
     * fresh empty list, which addParam fills and toString prints.
     */
    public ResponseHandler(Object target) {
        this.kind = 29;
        app.http.KotlinChecks.checkNotNull(target);
        this.host = target;
        this.payload = new ArrayList<>();
    }

    /**
     * payload stays null, so this form suits only kinds that never read payload.
     */
    public ResponseHandler(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Unlike the three-argument form above, payload comes first and kind last.
     */
    public ResponseHandler(Object payload, Object host, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.host = host;
    }

    /**
     * Kind 26 pairs the TimeAdjuster in payload with a new ByteReader in host. findTimestamp
     * reuses that ByteReader on every call, and clearBuffer empties it.
     */
    public ResponseHandler(TimeAdjuster adjuster) {
        this.kind = 26;
        this.payload = adjuster;
        this.host = new ByteReader();
    }

    /**
     * The int argument is ignored; the result is the same as the single-argument constructor.
     */
    public ResponseHandler(TimeAdjuster adjuster, int unused) {
        this(adjuster);
    }

    /**
     * Kind 0 stores the options in payload and the object returned by zzqk.zzb("common") in host.
     */
    public ResponseHandler(EventOptions options) {
        this.kind = 0;
        zzpz logger = zzqk.zzb("common");
        this.payload = options;
        this.host = logger;
    }

    /**
     * Kind 22 keeps the target in host and a Handler bound to the main looper in payload. Messages
     * sent to that Handler are therefore handled by the MessageCallback on the main thread, and
     * notifyListener posts through it.
     */
    public ResponseHandler(MessageTarget target) {
        this.kind = 22;
        this.host = target;
        this.payload = new Handler(Looper.getMainLooper(), new MessageCallback(this));
    }
}
