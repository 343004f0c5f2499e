/*
 * One class serves many unrelated roles, chosen by the int field kind, and each role reads the
 * untyped fields data and host as the types it needs. For Volley string responses, onResponse
 * hands the body to dispatchResponse, which parses the JSON, appends parsed items to the list held
 * in data, and updates the views of the screen or fragment held in host. The other roles build
 * okio JSON-name options, hold gradient colours and stops, keep a lazily built request queue
 * singleton, delegate EditText hooks, forward fragment lifecycle dispatches, collect disk cache
 * entries, decode UTF-8 in chunks and log unclosed references. Pick the constructor that matches
 * the role, because every method casts data and host without checking and a mismatch throws
 * ClassCastException.
 */
package app.handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import app.model.EncounterItem;
import app.model.PatientDetails;
import app.model.DistrictItem;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.y_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import clinical.forms.DiagnosisFragment;


import app.labreport.ReportListAdapter;
import app.labreport.LabReportItem;
import app.labreport.ReportListFragment2;
import app.labreport.TestResultItem;

import app.consult2.Choice;

import app.sysavan.ui.DepartmentListAdapter;
import app.sysavan.ui.RequestParams;

import app.dialog.FinishOnClickListener;

import app.common2.CrScannerFragment;

import app.data.PrescriptionDraft;

import app.chat.ResultCallback;


import app.adapters.FilterableAdapter;

import app.models.TextPair;

import app.listeners.Album;

import app.billing.RecordAdapter;

import app.booking.AppointmentDetails2;

import prescription.ProfileItem;

import app.model.Show;

import catalog.CatalogAdapter;

import app.files.DirectoryVisitor;

import app.refs.LeakReporter;
import com.facebook.common.references.SharedReference;

import app.json.JsonEscaping;

import app.sort.KindComparator;

import com.google.common.collect.ImmutableList;

import app.tasks.PendingRequest;

import app.emoji.EditTextHelper;

import app.textinput.HelperImpl;

import app.res.Styleable;

import app.diskcache.DiskStorage;
import app.diskcache.FileInfo;
import app.diskcache.StorageEntry;

import app.tracking.LeakTracker;

import app.logging.LogHelper;

import app.controller.ChatController;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.horcrux.svg.h1_2;

import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.RegistrationActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.appointment.RescheduleAppointmentSummaryActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.CreateRxActivity;

/**
 * Implements the Volley listener, the directory visitor used by collectCacheFile and the leak
 * reporter used by reportUnclosed, so a single instance can be registered for any of these, though
 * each method only works when kind, data and host were set up for it.
 */
public final class ResponseHandler implements Response.Listener, DirectoryVisitor, LeakReporter {
    /**
     * Holds the shared kind 0 instance created lazily by getInstance; once set it is never
     * replaced or cleared.
     */
    public static ResponseHandler instance;
    // Selects which of the bundled roles this instance serves.
    public int kind;
    /**
     * Role-dependent payload, for example the result list filled by a response handler, a
     * CharsetDecoder, a RequestQueue, a colour array or a pending-request set.
     */
    public Object data;
    /**
     * Role-dependent owner or state, for example the screen whose views a response updates, an
     * EditTextHelper, a stop-position array, or the undecoded trailing bytes kept between
     * decodeUtf8Chunk calls.
     */
    public Object host;

    /**
     * Kind 27 is set with data and host left null, so any method that casts those fields needs
     * them assigned first.
     */
    public ResponseHandler() {
        this.kind = 27;
    }

    /**
     * Builds, for each name, its JSON string form without the opening quote and wraps them all in
     * okio Options, so a reader that has already consumed the opening quote can match the name and
     * its closing quote in one select call. The result has kind 4, a copy of the names in data and
     * the Options in host, in the same order as the arguments.
     */
    public static ResponseHandler createJsonOptions(final String... values) {
        try {
            // One encoded entry per input name; the shared buffer is fully drained after each
            // name, so the entries stay separate.
            final ByteString[] encoded = new ByteString[values.length];
            final Buffer buffer = new Buffer();
            for (int index = 0; index < values.length; ++index) {
                String value = values[index];
                String replacement = null;
                final String[] replacements = JsonEscaping.replacements;
                // Byte 34 is the ASCII double quote that opens the JSON string.
                buffer.writeByte(34);
                final int length = value.length();
                int last = 0;
                // Unescaped characters are copied in runs: last marks where the pending run
                // starts, and a run is written only when a character needing a replacement is
                // found or the name ends.
                for (int position = 0; position < length; ++position) {
                    final char ch = value.charAt(position);
                    // Characters below 128 use the JsonEscaping table, and a null entry means the
                    // character is written unchanged.
                    if (ch < 128) {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == 8232) {
                        replacement = "\\u2028";
                    } else {
                        if (ch != 8233) {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // Flush the unescaped run before the replacement so output order matches input
                    // order.
                    if (last < position) {
                        buffer.writeUtf8(value, last, position);
                    }
                    // For example, in a name whose third character has a table entry, characters 0
                    // to 1 are written, then the entry, and last moves to 3.
                    buffer.writeUtf8(replacement);
                    last = position + 1;
                }
                // Writes whatever unescaped tail is left after the last replacement.
                if (last < length) {
                    buffer.writeUtf8(value, last, length);
                }
                // The closing quote stays in the entry, so a match consumes the whole quoted name;
                // the name ab is stored as the three bytes a, b and a quote.
                buffer.writeByte(34);
                // Skip the opening quote.
                buffer.readByte();
                // readByteString takes every remaining byte, which also empties the buffer for the
                // next name.
                encoded[index] = buffer.readByteString();
            }
            // Cloning the array means later writes to the caller's varargs array do not change the
            // stored names.
            return new ResponseHandler(4, values.clone(), Options.of(encoded));
        }
        catch (final Exception impossible)
        {
            // Nothing in the block is expected to throw, so any failure is rethrown as an
            // AssertionError rather than returned as a partial result.
            throw new AssertionError(impossible);
        }
    }

    /**
     * Kind 5 response: host is the login screen and data is the chosen auth method string. The
     * progress dialog closes before parsing, so it closes even when the body is not valid JSON.
     */
    private void openLoginOtp(final String response) {
        ((LoginWithABHAAddress) this.host).progressDialog.dismiss();
        try {
            // A body without transactionId throws JSONException, which goes to the toast below,
            // and the screen stays open.
            final String transactionId = new JSONObject(response).getString("transactionId");
            // The next screen receives the transaction id, a fixed login method, the auth method
            // and each linking extra copied unchanged from the intent that opened this screen.
            final Intent intent = new Intent(((LoginWithABHAAddress) this.host), LoginOtpActivity.class);
            intent.putExtra("txnId", transactionId);
            intent.putExtra("loginMethod", "ABHA_ADDRESS");
            intent.putExtra("authMethod", (String) this.data);
            final String linkConfirm = ((LoginWithABHAAddress) this.host).getIntent().getStringExtra("abdmlinkConfirm");
            final String mobileNo = ((LoginWithABHAAddress) this.host).getIntent().getStringExtra("mobileno");
            final String crNo = ((LoginWithABHAAddress) this.host).getIntent().getStringExtra("crno");
            final String linkHospCode = ((LoginWithABHAAddress) this.host).getIntent().getStringExtra("abdmlinkHosCode");
            final String linkingStatus = ((LoginWithABHAAddress) this.host).getIntent().getStringExtra("abhaLinkingStatus");
            final String patDetailUrl = ((LoginWithABHAAddress) this.host).getIntent().getStringExtra("patdetailurl");
            // The linking flag defaults to false when the incoming intent lacks it; it is boxed
            // but still written as a boolean extra.
            intent.putExtra("intentForLinking", Boolean.valueOf(((LoginWithABHAAddress) this.host).getIntent().getBooleanExtra("intentForLinking", false)));
            intent.putExtra("mobileno", mobileNo);
            intent.putExtra("crno", crNo);
            intent.putExtra("abdmlinkConfirm", linkConfirm);
            intent.putExtra("abdmlinkHosCode", linkHospCode);
            intent.putExtra("abhaLinkingStatus", linkingStatus);
            // The current screen finishes before the next one starts, so back navigation does not
            // return to it.
            intent.putExtra("patdetailurl", patDetailUrl);
            ((LoginWithABHAAddress) this.host).finish();
            ((LoginWithABHAAddress) this.host).startActivity(intent);
        }
        catch (final JSONException e)
        {
            // Shown only for JSON errors; any other exception is not caught here.
            Toast.makeText(((LoginWithABHAAddress) this.host), "Something went wrong", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Kind 7 response: parses an array of objects with term and id into Choice items appended to
     * the list in data, then rebuilds the diagnosis field's adapter and opens its dropdown. An
     * empty array only shows a toast and leaves the adapter as it was.
     */
    private void showSearchResults(final String response) {
        try {
            final JSONArray results = new JSONArray(response);
            if (results.length() == 0) {
                // Uses requireContext, so this path needs the fragment to be attached.
                Toast.makeText(((DiagnosisFragment) this.host).requireContext(), "No Results Found", Toast.LENGTH_SHORT).show();
            }
            else {
                // A missing term or id throws at that element; items added before it stay in the
                // list.
                for (int index = 0; index < results.length(); ++index) {
                    final JSONObject result = results.getJSONObject(index);
                    final String term = result.getString("term");
                    final String id = result.getString("id");
                    // The list is never cleared here, so a second response adds to the first one's
                    // entries unless the caller empties it.
                    final ArrayList choices = (ArrayList) this.data;
                    final Choice choice = new Choice();
                    choice.text = term;
                    choice.code = id;
                    choices.add(choice);
                }
                ((DiagnosisFragment) this.host).diagnosisAdapter = new ArrayAdapter(((DiagnosisFragment) this.host).requireContext(), android.R.layout.select_dialog_singlechoice, (ArrayList) this.data);
                ((DiagnosisFragment) this.host).finalDiagnosisField.setAdapter(((DiagnosisFragment) this.host).diagnosisAdapter);
                ((DiagnosisFragment) this.host).diagnosisAdapter.notifyDataSetChanged();
                if (((DiagnosisFragment) this.host).finalDiagnosisField != null) {
                    ((DiagnosisFragment) this.host).finalDiagnosisField.showDropDown();
                }
            }
        }
        catch (final JSONException e)
        {
            // Parse errors are only logged; the field keeps its previous adapter.
            e.printStackTrace();
        }
    }

    /**
     * Kind 8 response: builds one LabReportItem per report, each with its list of TestResultItem
     * parameters, appends them to the list in data, and shows them. The progress card is hidden
     * before parsing, so it goes away even on bad JSON.
     */
    private void showLabReports(final String response) {
        ((ReportListFragment2) this.host).progressCard.setVisibility(View.GONE);
        try {
            // Each report's scalar fields fall back to NA when absent.
            final JSONArray jsonArray = new JSONArray(response);
            for (int i2 = 0; i2 < jsonArray.length(); ++i2) {
                final JSONObject jsonObject2 = jsonArray.getJSONObject(i2);
                final String string = jsonObject2.optString("testName", "NA");
                final String string2 = jsonObject2.optString("reqDNo", "NA");
                final String string3 = jsonObject2.optString("reportDate", "NA");
                final String string4 = jsonObject2.optString("fasting", "NA");
                final String string5 = jsonObject2.optString("status", "NA");
                // Unlike the other fields, parameters is required: a report without it throws and
                // ends parsing, and reports already added stay in the list without an adapter
                // being set.
                final JSONArray jsonArray2 = jsonObject2.getJSONArray("parameters");
                final ArrayList<TestResultItem> list = new ArrayList<TestResultItem>();
                // Each parameter field also falls back to NA, so partial parameter objects still
                // make rows.
                for (int k = 0; k < jsonArray2.length(); ++k) {
                    final JSONObject jsonObject3 = jsonArray2.getJSONObject(k);
                    final String string6 = jsonObject3.optString("parameterName", "NA");
                    final String string7 = jsonObject3.optString("fromRefRange", "NA");
                    final String string8 = jsonObject3.optString("toRefRange", "NA");
                    final String string9 = jsonObject3.optString("unit", "NA");
                    final String string10 = jsonObject3.optString("totRefRange", "NA");
                    final String string11 = jsonObject3.optString("result", "NA");
                    list.add(new TestResultItem(string6, string7, string8, string9, string10, string11));
                    list.toString();
                }
                ((ArrayList) this.data).add(new LabReportItem(string, string2, string3, string4, string5, list));
                Objects.toString((ArrayList) this.data);
            }
            ((ReportListFragment2) this.host).reportAdapter = new ReportListAdapter(((ReportListFragment2) this.host).requireActivity(), (ArrayList) this.data, ((ReportListFragment2) this.host).progressCard);
            // An empty result still gets the adapter but shows the no-record text in place of the
            // list, and the other branch does the reverse.
            if (((ReportListFragment2) this.host).reportAdapter.getCount() == 0) {
                ((ReportListFragment2) this.host).noRecordText.setVisibility(View.VISIBLE);
                ((ReportListFragment2) this.host).reportListView.setAdapter(((ReportListFragment2) this.host).reportAdapter);
                ((ReportListFragment2) this.host).reportListView.setVisibility(View.GONE);
            }
            else {
                ((ReportListFragment2) this.host).reportListView.setAdapter(((ReportListFragment2) this.host).reportAdapter);
                ((ReportListFragment2) this.host).noRecordText.setVisibility(View.GONE);
            }
        }
        catch (final JSONException e)
        {
            // Failures are only logged, leaving the list view as it was.
            e.printStackTrace();
        }
    }

    /**
     * Kind 9 response: keeps only rosters whose rosterType equals General ignoring case, turns
     * each into an Album appended to data, and sets a FilterableAdapter on the enquiry list.
     * opdName may be absent and becomes empty; the other fields are required.
     */
    private void showRosterList(final String response) {
        ((Enquiry) this.host).progressView.setVisibility(View.GONE);
        try {
            // The progress view is hidden before parsing, so it clears even when the body is
            // invalid.
            final JSONArray rosters = new JSONArray(response);
            for (int index = 0; index < rosters.length(); ++index) {
                final JSONObject roster = rosters.getJSONObject(index);
                // A newline is inserted after every closing parenthesis of unitDays, so
                // "Mon(9-1)Tue(2-5)" becomes "Mon(9-1)\nTue(2-5)\n", one schedule group per line.
                if (roster.getString("rosterType").equalsIgnoreCase("General")) ((ArrayList) this.data).add(new Album(roster.getString("deptName"), roster.getString("unitName"), roster.optString("opdName", ""), roster.getString("location"), roster.getString("roomName"), roster.getString("unitDays").replace(")", ")\n"), roster.getString("rosterType")));
            }
            ((Enquiry) this.host).adapter = new FilterableAdapter((Enquiry) this.host, (ArrayList) this.data, 2);
            ((Enquiry) this.host).listView.setAdapter(((Enquiry) this.host).adapter);
        }
        catch (final JSONException e)
        {
            // A missing required field stops the loop; no adapter is set in that case.
            e.printStackTrace();
        }
    }

    /**
     * Kind 10 response: parses ID and NAME pairs into DistrictItem entries appended to data, puts
     * them in the district spinner, and selects the first entry whose text equals Gorakhpur
     * ignoring case.
     */
    private void populateUnitSpinner(final String response) {
        try {
            final JSONArray items = new JSONArray(response);
            for (int index = 0; index < items.length(); ++index) {
                final JSONObject item = items.getJSONObject(index);
                final String id = item.getString("ID");
                final String name = item.getString("NAME");
                ((ArrayList) this.data).add(new DistrictItem(id, name));
            }
            // The adapter shows the whole list in data, including entries from earlier calls,
            // because the list is not cleared.
            final ArrayAdapter adapter = new ArrayAdapter((Context) this.host, R.layout.new_patient_custom_layout, (ArrayList) this.data);
            ((RegistrationActivity) this.host).districtSpinner.setAdapter(adapter);
            // Index 0 stays selected when no entry matches or the list is empty.
            int selection = 0;
            // Stops at the first match, so with duplicate names the earliest one wins.
            for (int index = 0; index < ((RegistrationActivity) this.host).districtSpinner.getCount(); ++index) {
                if (((RegistrationActivity) this.host).districtSpinner.getItemAtPosition(index).toString().equalsIgnoreCase("Gorakhpur")) {
                    selection = index;
                    break;
                }
            }
            ((RegistrationActivity) this.host).districtSpinner.setSelection(selection);
        }
        catch (final Exception e)
        {
            // Any exception, not only JSON errors, is caught, so a failure leaves the spinner in
            // whatever state it reached.
            e.printStackTrace();
        }
    }

    /**
     * Kind 11 response: a null body is ignored. SUCCESS must read exactly "true"; then the summary
     * screen gets the details from data, the host's appointment and the returned APPTNO, and this
     * screen finishes after starting it.
     */
    private void handleRescheduleResult(final String response) {
        if (response != null) {
            try {
                final JSONObject result = new JSONObject(response);
                // A missing SUCCESS or APPTNO key throws JSONException, which is only logged with
                // no toast, unlike an explicit non-true value.
                if (result.getString("SUCCESS").equals("true")) {
                    final Intent intent = new Intent(((AppointmentRescheduleActivity) this.host), RescheduleAppointmentSummaryActivity.class);
                    intent.putExtra("appointmentDetails", (AppointmentDetails2) this.data);
                    intent.putExtra("myAppointmentDetails", ((AppointmentRescheduleActivity) this.host).appointment);
                    intent.putExtra("apptno", result.getString("APPTNO"));
                    ((AppointmentRescheduleActivity) this.host).startActivity(intent);
                    ((AppointmentRescheduleActivity) this.host).finish();
                } else {
                    // Any SUCCESS value other than "true", such as "false" or "TRUE", shows this
                    // message.
                    Toast.makeText(((AppointmentRescheduleActivity) this.host), "Unable to reschedule appointment.Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
            catch (final JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kind 12 response: hides the image holder, then passes the pdf field and the string in data
     * to the adapter's savePdfReport.
     */
    private void showPdfResult(final String response) {
        ((CardView) ((RecordAdapter) this.host).imageHolder).setVisibility(View.GONE);
        try {
            final JSONObject result = new JSONObject(response);
            ((RecordAdapter) this.host).savePdfReport(result.getString("pdf"), (String) this.data);
        }
        catch (final Exception e)
        {
            // A missing pdf field or a failure inside savePdfReport is only logged; the holder
            // stays hidden.
            e.printStackTrace();
        }
    }

    /**
     * Synchronised so concurrent first calls create a single instance. The context is used only on
     * the first call; later calls return the existing instance whatever context they pass.
     */
    public static synchronized ResponseHandler getInstance(final Context ctx) {
        if (ResponseHandler.instance == null) ResponseHandler.instance = new ResponseHandler(ctx);
        return ResponseHandler.instance;
    }

    /**
     * Kind 1: reads one boolean from the TEXT_VIEW styleable attributes of the EditText in data
     * and passes it to the helper's enabled flag.
     */
    public final void applyAttributes(final AttributeSet attrs, final int defStyleAttrs) {
        // Enabled stays true when the attribute is not set in the XML or style.
        boolean enabled = true;
        final TypedArray attributes = ((EditText) this.data).getContext().obtainStyledAttributes(attrs, Styleable.TEXT_VIEW, defStyleAttrs, 0);
        try {
            // Index 14 is checked with hasValue first, so an unset attribute does not override the
            // default.
            if (attributes.hasValue(14)) enabled = attributes.getBoolean(14, true);
        }
        finally {
            // The TypedArray is recycled even if reading throws, as Android requires.
            attributes.recycle();
        }
        ((HelperImpl) ((EditTextHelper) this.host).impl).setEnabled(enabled);
    }

    /**
     * Kind 1: lets the helper wrap the editor's input connection. A null connection stays null, so
     * there is nothing to wrap.
     */
    public final InputConnection createInputConnection(InputConnection connection, final EditorInfo info) {
        final EditTextHelper helper = (EditTextHelper) this.host;
        // The getClass call only throws if the helper is null; the connection is not wrapped.
        if (connection == null)
        {
            helper.getClass();
            connection = null;
        }
        else
        {
            connection = ((HelperImpl) helper.impl).onCreateInputConnection(connection, info);
        }
        return connection;
    }

    /**
     * Kind 29: completes every pending request with the given error and status code 1 when
     * cancelled or 3 otherwise, after dropping host and emptying the set.
     */
    public final void failPending(final Exception error, final boolean cancelled) {
        this.host = null;
        // A snapshot is taken before clearing so finish callbacks can add to or remove from the
        // set without disturbing this loop, and requests added during the loop are not finished by
        // it.
        final ImmutableList pending = ImmutableList.copyOf((Set) this.data);
        ((Set) this.data).clear();
        final Iterator iterator = pending.listIterator(0);
        while (iterator.hasNext()) {
            final PendingRequest request = (PendingRequest) iterator.next();
            // getClass here only makes a null element throw before finish is called.
            request.getClass();
            request.finish(cancelled ? 1 : 3, error);
        }
    }

    /**
     * Routes a response body by kind: 5 and 7 to 12 go to the private handlers, 13 to 18 are
     * handled inline, and every other kind, including 0 and 27, is treated as a chat reply with a
     * ChatController host and a ResultCallback in data.
     */
    public final void dispatchResponse(final String response) {
        switch (this.kind) {
            case 5:
                this.openLoginOtp(response);
                break;
            case 7:
                this.showSearchResults(response);
                break;
            case 8:
                this.showLabReports(response);
                break;
            case 9:
                this.showRosterList(response);
                break;
            case 10:
                this.populateUnitSpinner(response);
                break;
            case 11:
                this.handleRescheduleResult(response);
                break;
            case 12:
                this.showPdfResult(response);
                break;
            // Kind 13: host is the department list screen and data the list of RequestParams. The
            // loading view is swapped for content before parsing, so the spinner ends even on bad
            // JSON.
            case 13:
                ((sysaVanDeptUnitList) this.host).loadingView.setVisibility(View.GONE);
                ((sysaVanDeptUnitList) this.host).contentView.setVisibility(View.VISIBLE);
                try {
                    // The body arrives as ISO-8859-1 text and is re-read as UTF-8.
                    String value = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    // The root must hold puk and newDepartmentVisit, or the catch shows the empty
                    // view.
                    final JSONObject root = new JSONObject(value);
                    // value is reused for the patient number returned by the server.
                    value = root.getString("puk");
                    final JSONArray departments = root.getJSONArray("newDepartmentVisit");
                    // An empty department array shows a toast and the empty view and skips the
                    // adapter.
                    if (departments.length() == 0) {
                        Toast.makeText((sysaVanDeptUnitList) this.host, "No departments found.", Toast.LENGTH_SHORT).show();
                        ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.GONE);
                        ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.VISIBLE);
                    } else {
                        for (int index = 0; index < departments.length(); ++index) {
                            final JSONObject department = departments.getJSONObject(index);
                            // The check does not depend on the department, so either every
                            // department is added or none is: only when puk matches the current
                            // patient's remarks ignoring case.
                            if (value.equalsIgnoreCase(((sysaVanDeptUnitList) this.host).patient.remarks)) {
                                final String deptCode = department.getString("DEPT_CODE");
                                final String deptName = department.getString("DEPT_NAME");
                                final String unitCode = department.getString("UNIT_CODE");
                                final String unitName = department.getString("UNIT_NAME");
                                final String visitAllowed = department.getString("IS_VISIT_ALLOWED");
                                final String reasonNotAllowed = department.getString("REASON_NOT_ALLOWED");
                                // These two values are read and discarded, so they are still
                                // required: a missing key throws and ends parsing.
                                department.getString("IS_CHARGES_APPLICABLE");
                                department.getString("IS_RENEWAL_REQUIRED");
                                final String tariffId = department.getString("TARIFF_ID");
                                final String charges = department.getString("CHARGES");
                                final RequestParams params = new RequestParams();
                                params.deptCode = deptCode;
                                params.deptName = deptName;
                                params.unitCode = unitCode;
                                // Each new entry starts with status 0.
                                params.status = "0";
                                params.unitName = unitName;
                                params.tariffId = tariffId;
                                params.charges = charges;
                                params.visitAllowed = visitAllowed;
                                params.reasonNotAllowed = reasonNotAllowed;
                                ((ArrayList) this.data).add(params);
                                // The list is sorted after every add, so it is in comparator order
                                // whenever the loop stops.
                                Collections.sort((ArrayList) this.data, new KindComparator(this, 7));
                            }
                        }
                        ((sysaVanDeptUnitList) this.host).patient = (PatientDetails) ((sysaVanDeptUnitList) this.host).patientSpinner.getSelectedItem();
                        // The adapter receives the screen twice, as context and as a second
                        // argument, along with the screen's list type.
                        final DepartmentListAdapter adapter = new DepartmentListAdapter((sysaVanDeptUnitList) this.host, (ArrayList) this.data, (sysaVanDeptUnitList) this.host, ((sysaVanDeptUnitList) this.host).listType);
                        ((sysaVanDeptUnitList) this.host).recyclerView.setLayoutManager(new LinearLayoutManager((sysaVanDeptUnitList) this.host));
                        ((sysaVanDeptUnitList) this.host).recyclerView.setAdapter(adapter);
                        // The department array can be non-empty while nothing passed the puk
                        // check, in which case the empty view is shown.
                        if (((ArrayList) this.data).size() == 0) {
                            ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.GONE);
                            ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.VISIBLE);
                        }
                        else {
                            ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.VISIBLE);
                            ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.GONE);
                        }
                    }
                }
                catch (final JSONException e)
                {
                    ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.GONE);
                    ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.VISIBLE);
                    ((sysaVanDeptUnitList) this.host).loadingView.setVisibility(View.GONE);
                    ((sysaVanDeptUnitList) this.host).contentView.setVisibility(View.VISIBLE);
                    // On a JSON error the empty view is shown and the loading state is cleared
                    // again.
                    e.printStackTrace();
                }
                break;
            // Kind 14: hospCode and hospName pairs become TextPair entries appended to data and
            // shown in the hospital spinner. The progress view is hidden before parsing.
            case 14:
                ((HealthWorkerLoginActivity) this.host).progressView.setVisibility(View.GONE);
                try {
                    // A missing key stops the loop and no adapter is set.
                    final JSONArray hospitals = new JSONArray(response);
                    for (int index = 0; index < hospitals.length(); ++index) {
                        final JSONObject hospital = hospitals.getJSONObject(index);
                        final String hospCode = hospital.getString("hospCode");
                        final String hospName = hospital.getString("hospName");
                        ((ArrayList) this.data).add(new TextPair(hospCode, hospName));
                    }
                    ((HealthWorkerLoginActivity) this.host).hospitalSpinner.setAdapter(new ArrayAdapter((Context) this.host, R.layout.new_patient_custom_layout, (ArrayList) this.data));
                }
                catch (final JSONException e)
                {
                    // A parse failure leaves the spinner with its previous adapter.
                    e.printStackTrace();
                }
                break;
            // Kind 15: lists the patient's visits as Show items in data and fills a department
            // filter spinner. With no visits, the scanner fragment replaces the container and a
            // toast explains why.
            case 15:
                ((ProfileItem) this.host).progressBar.setVisibility(View.GONE);
                try {
                    final JSONObject root = new JSONObject(response);
                    final JSONArray visits = root.getJSONArray("pat_details");
                    if (visits.length() == 0) {
                        final CrScannerFragment scannerFragment = new CrScannerFragment();
                        final FragmentTransaction transaction = ((ProfileItem) this.host).getActivity().getFragmentManager().beginTransaction();
                        transaction.replace(com.karumi.dexter.R.id.container, scannerFragment);
                        transaction.commit();
                        Toast.makeText(((ProfileItem) this.host).getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                    } else {
                        ((ProfileItem) this.host).departmentNames.add("All");
                        // Each visit overwrites the number and name texts, so the last visit's
                        // values remain on screen.
                        for (int index = 0; index < visits.length(); ++index) {
                            final JSONObject visit = visits.getJSONObject(index);
                            final String unitName = visit.getString("UNITNAME");
                            final String visitNo = visit.getString("VISITNO");
                            final String crNo = visit.getString("HRGNUM_PUK");
                            final String deptCode = visit.getString("DEPTCODE");
                            final String ageSex = visit.getString("AGE_SEX");
                            final String deptName = visit.getString("DEPTNAME");
                            final String episodeCode = visit.getString("EPISODECODE");
                            final String visitDate = visit.getString("VISITDATE");
                            final String address = visit.getString("PATADDRESS");
                            final String hospitalCode = visit.getString("HOSPITAL_CODE");
                            final String unitCode = visit.getString("UNITCODE");
                            final String patientName = visit.getString("PATNAME");
                            final String deCode = visit.getString("DECODE");
                            ((ProfileItem) this.host).crNoText.setText(crNo);
                            // AGE_SEX may use '^' or '#' as its separator, so both become '#'
                            // before splitting. For example, "30 Yr^M" gives ["30 Yr", "M"] and
                            // the name shows as "NAME ( M )". A value without a separator is
                            // shown whole.
                            final String normalized = ageSex.replaceAll("\\^", "#");
                            // replaceAll takes a regex, so the caret is escaped; a bare ^ would
                            // only match the start of the string.
                            final String[] split = normalized.split("#");
                            ((ProfileItem) this.host).patientNameText.setText(patientName + " ( " + (split.length > 1 ? split[1] : normalized) + " )");
                            ((ArrayList) this.data).add(new Show(unitName, visitNo, crNo, deptCode, deptName, episodeCode, visitDate, address, hospitalCode, unitCode, patientName, deCode));
                            ((ProfileItem) this.host).departmentNames.add(deptName);
                        }
                        ((ProfileItem) this.host).adapter = new CatalogAdapter(2, ((ProfileItem) this.host).getActivity(), (ArrayList) this.data);
                        ((ProfileItem) this.host).listView.setAdapter(((ProfileItem) this.host).adapter);
                        // A LinkedHashSet keeps the first occurrence in order, so All, ENT, Eye,
                        // ENT becomes All, ENT, Eye.
                        final Set uniqueNames = new LinkedHashSet();
                        uniqueNames.addAll(((ProfileItem) this.host).departmentNames);
                        ((ProfileItem) this.host).departmentNames.clear();
                        ((ProfileItem) this.host).departmentNames.addAll(uniqueNames);
                        // The spinner is built only after de-duplication, while the visit list
                        // adapter above uses every visit.
                        final ArrayAdapter adapter = new ArrayAdapter(((ProfileItem) this.host).getActivity(), android.R.layout.simple_spinner_dropdown_item, ((ProfileItem) this.host).departmentNames);
                        ((ProfileItem) this.host).departmentSpinner.setAdapter(adapter);
                    }
                }
                catch (final JSONException e)
                {
                    // A missing visit field stops parsing; the visit adapter and spinner are then
                    // not set.
                    e.printStackTrace();
                }
                break;
            // Kind 16: each department becomes an EncounterItem in data, shown in the department
            // spinner, and the host's unitCode is overwritten per department, so the last one
            // remains.
            case 16:
                try {
                    final JSONObject root = new JSONObject(response);
                    final JSONArray departments = root.getJSONArray("dept_list");
                    if (departments.length() == 0) {
                        // An empty list hides the spinner and skips the adapter.
                        Toast.makeText((ScreeningActivity) this.host, "No departments found.", Toast.LENGTH_SHORT).show();
                        ((ScreeningActivity) this.host).departmentSpinner.setVisibility(View.GONE);
                        ((ScreeningActivity) this.host).departmentSpinner.setVisibility(View.GONE);
                    } else {
                        for (int index = 0; index < departments.length(); ++index) {
                            final JSONObject department = departments.getJSONObject(index);
                            ((ScreeningActivity) this.host).unitCode = department.getString("UNITCODE");
                            final String locationCode = department.getString("LOCCODE");
                            final String locationName = department.getString("LOCNAME");
                            final String deptName = department.getString("DEPTNAME");
                            // These values are read only to require them: a missing key throws and
                            // ends parsing.
                            department.getString("WORKINGDAYS");
                            department.getString("NEWPATPORTALLIMIT");
                            department.getString("OLDPATPORTALLIMIT");
                            department.getString("LOWERAGELIMIT");
                            department.getString("ISREFER");
                            department.getString("ACTUALPARAMETERREFERENCEID");
                            // MAXAGELIMIT and BOUNDGENDERCODE are optional, so they are read only
                            // when present.
                            if (department.has("MAXAGELIMIT")) {
                                department.getString("MAXAGELIMIT");
                            }
                            if (department.has("BOUNDGENDERCODE")) {
                                department.getString("BOUNDGENDERCODE");
                            }
                            final EncounterItem item = new EncounterItem();
                            item.unit = ((ScreeningActivity) this.host).unitCode;
                            // The location code goes in the crNo field and the location name in
                            // label.
                            item.crNo = locationCode;
                            item.label = locationName;
                            item.department = deptName;
                            ((ArrayList) this.data).add(item);
                            // Re-sorting after each add keeps the list ordered by the kind 9
                            // comparator.
                            Collections.sort((ArrayList) this.data, new KindComparator(this, 9));
                        }
                        ((ScreeningActivity) this.host).departmentSpinner.setAdapter(new ArrayAdapter((Context) this.host, R.layout.new_patient_custom_layout, (ArrayList) this.data));
                        ((ScreeningActivity) this.host).departmentSpinner.setVisibility(View.VISIBLE);
                        ((ScreeningActivity) this.host).departmentSpinner.setVisibility(View.VISIBLE);
                    }
                }
                catch (final JSONException e)
                {
                    ((ScreeningActivity) this.host).departmentSpinner.setVisibility(View.GONE);
                    // On failure only the spinner is hidden; nothing is logged.
                    e.toString();
                }
                break;
            // Kind 17: host is the document viewer and data the ImageView. The tab buttons are
            // enabled first, so they work again whatever the response holds.
            case 17:
                ((ViewDocumentActivity) this.host).firstTabButton.setEnabled(true);
                ((ViewDocumentActivity) this.host).secondTabButton.setEnabled(true);
                ((ViewDocumentActivity) this.host).thirdTabButton.setEnabled(true);
                try {
                    final JSONObject root = new JSONObject(response);
                    final JSONArray documents = root.getJSONArray("ImageData");
                    // With no documents a toast appears, but the image view is still made visible
                    // below.
                    if (documents.length() == 0) {
                        Toast.makeText((ViewDocumentActivity) this.host, "No document found.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Every document replaces the previous image, so only the last one in the
                        // array remains shown.
                        for (int index = 0; index < documents.length(); ++index) {
                            final JSONObject document = documents.getJSONObject(index);
                            document.getString("HRGNUM_REQ_ID");
                            final String encodedData = document.getString("GBYTE_DOC_DATA");
                            // Flag 0 is Base64.DEFAULT; invalid input throws
                            // IllegalArgumentException, which the broad catch handles.
                            final byte[] decoded = Base64.decode(encodedData, 0);
                            ((ViewDocumentActivity) this.host).documentBitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                            final Bitmap bitmap = ((ViewDocumentActivity) this.host).documentBitmap;
                            // Fit the longer side to 1000 px, keeping the aspect ratio.
                            final float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                            // For 2000 by 1000, ratio 2 gives 1000 by 500; for 600 by 1200, ratio
                            // 0.5 gives 500 by 1000.
                            int width = 1000;
                            int height;
                            // A square image has ratio 1, goes to the else branch and becomes 1000
                            // by 1000; smaller images are scaled up.
                            if (ratio > 1.0f) {
                                height = (int) (1000 / ratio);
                            } else {
                                width = (int) (1000 * ratio);
                                height = 1000;
                            }
                            final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            ((ImageView) this.data).setImageBitmap(scaled);
                        }
                    }
                    ((ImageView) this.data).setVisibility(View.VISIBLE);
                    ((ViewDocumentActivity) this.host).progressView.setVisibility(View.GONE);
                }
                catch (final Exception e)
                {
                    ((ImageView) this.data).setVisibility(View.VISIBLE);
                    ((ViewDocumentActivity) this.host).progressView.setVisibility(View.GONE);
                    // Any failure still shows the image view and hides progress, so the screen
                    // does not stay in a loading state.
                    e.printStackTrace();
                }
                break;
            // Kind 18: data is the progress dialog, which is dismissed first. Only the exact text
            // Saved Successfully, ignoring case, counts as success.
            case 18:
                ((ProgressDialog) this.data).dismiss();
                if (response.equalsIgnoreCase("Saved Successfully")) {
                    // The draft is reset before the result dialog so a new prescription starts
                    // empty.
                    PrescriptionDraft.getInstance().resetPrescription();
                    ((CreateRxActivity) this.host).showResultDialog("Saved Successfully");
                } else {
                    // Any other body, including server error text, is shown as the dialog message,
                    // and the single button uses the kind 12 finish listener.
                    new AlertDialog.Builder((Context) this.host).setTitle("Something went wrong!").setMessage(response).setNegativeButton("Go to Dashboard", new FinishOnClickListener(this, 12)).show();
                }
                break;
            // Chat reply: the parsed object is stored on the controller before the callback runs,
            // so the callback can read it back.
            default:
                try {
                    ((ChatController) this.host).lastResponse = new JSONObject(response);
                    ((ResultCallback) this.data).onResponse((JSONObject) ((ChatController) this.host).lastResponse);
                }
                catch (final JSONException e)
                {
                    // On invalid JSON the callback gets an error message in the language chosen by
                    // isEnglish, and lastResponse keeps its earlier value.
                    e.printStackTrace();
                    if (((ChatController) this.host).isEnglish) {
                        ((ResultCallback) this.data).onError("Please speak properly");
                    } else {
                        ((ResultCallback) this.data).onError("कृपया ठीक से बोलें");
                    }
                }
                break;
        }
    }

    /**
     * Turns off Volley debug logging and queues the request on the lazily built queue from
     * getImagePipeline, which needs a Context in host.
     */
    public final void setConfig(final Request req) {
        VolleyLog.DEBUG = false;
        this.getImagePipeline().add(req);
    }

    /**
     * Kind 21: for each cache file, looks up its info in the DiskStorage held in host and adds a
     * StorageEntry to the list in data.
     */
    @Override
    public final void collectCacheFile(final File file) {
        final FileInfo info = DiskStorage.getFileInfo((DiskStorage) this.host, file);
        // Files with no info, or whose type is not the .cnt marker, are skipped.
        if (info != null && info.type == ".cnt") ((List) this.data).add(new StorageEntry(info.id, file));
    }

    /**
     * Unknown files are ignored rather than collected.
     */
    @Override
    public final void onUnknownFile(final File file) {
    }

    /**
     * Entering a directory needs no action; only files are collected.
     */
    @Override
    public final void onDirectoryEntered(final File file) {
    }

    /**
     * Drops both references, so any later call that casts them throws a NullPointerException.
     */
    public final void clear2() {
        this.data = null;
        this.host = null;
    }

    /**
     * Kind 25: decodes one chunk of bytes with the decoder in data, carrying up to three trailing
     * bytes of a character split between chunks over to the next call in host.
     */
    public final String decodeUtf8Chunk(byte[] bytes, int length) {
        final byte[] pending = (byte[]) this.host;
        // Leftover bytes from the previous call are placed before the new chunk so a split
        // character is rejoined.
        if (pending != null) {
            final byte[] combined = new byte[pending.length + length];
            System.arraycopy(pending, 0, combined, 0, pending.length);
            System.arraycopy(bytes, 0, combined, ((byte[]) this.host).length, length);
            // length is raised by the leftover count before host is replaced below.
            length += ((byte[]) this.host).length;
            bytes = combined;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, length);
        boolean decoded = false;
        int trimmed = 0;
        CharBuffer chars = null;
        // Retry without trailing bytes that may belong to a character split across chunks.
        while (!decoded && trimmed < 4) {
            try {
                // A decoder from newDecoder reports malformed input by throwing, which is what
                // makes the retry happen.
                chars = ((CharsetDecoder) this.data).decode(buffer);
                decoded = true;
            }
            catch (final CharacterCodingException e)
            {
                trimmed++;
                // A fresh buffer is wrapped because the failed decode may have moved the old
                // buffer's position.
                buffer = ByteBuffer.wrap(bytes, 0, length - trimmed);
            }
        }
        // Only bytes dropped on a successful decode are kept; otherwise the leftover is cleared.
        if (decoded && trimmed > 0) {
            this.host = new byte[trimmed];
            System.arraycopy(bytes, length - trimmed, this.host, 0, trimmed);
        } else {
            this.host = null;
        }
        if (!decoded)
        {
            LogHelper.logFormatted("ReactNative", "Decoding failed");
            // After four failed attempts the chunk and its leftover are discarded and an empty
            // string is returned.
            return "";
        }
        // Copies only the decoded length out of the buffer's backing array, which may be longer.
        return new String(chars.array(), 0, chars.length());
    }

    /**
     * Kind 3: when field v of the held object is set, the same dispatch is first forwarded with
     * true to the object reached through its r().l, and only then are the entries in data visited.
     */
    public final void onStartDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onStartDispatch(true);
        // data is a CopyOnWriteArrayList, so the iterator works on a snapshot and tolerates
        // concurrent changes.
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the attach step; the context is read from the
     * held object before forwarding.
     */
    public final void onAttachDispatch(final boolean onlyRecursive) {
        final Context context = ((androidx.fragment.app.o0_2) this.host).t.e;
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onAttachDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the resume step.
     */
    public final void onResumeDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onResumeDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Only checks that data is non-null; getClass throws otherwise.
     */
    @Override
    public final void release() {
        ((LeakTracker) this.data).getClass();
    }

    /**
     * Same forwarding order as onStartDispatch, for the pause step.
     */
    public final void onPauseDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onPauseDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the stop step.
     */
    public final void onStopDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onStopDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Logs a reference that was finalised without being closed, naming this reporter and the
     * reference by hex identity hash, plus the held value's class and the stack trace captured
     * when it was created.
     */
    @Override
    public final void reportUnclosed(final SharedReference reference, final Throwable stacktrace) {
        ((LeakTracker) this.data).getClass();
        final Object value = reference.get();
        String typeName;
        // A reference whose value is already gone is logged with a placeholder rather than
        // throwing.
        if (value == null) {
            typeName = "<value is null>";
        } else {
            typeName = value.getClass().getName();
        }
        final Object[] args = new Object[4];
        args[0] = System.identityHashCode(this);
        args[1] = System.identityHashCode(reference);
        args[2] = typeName;
        String trace = null;
        // A missing stack trace logs an empty stack section.
        if (stacktrace == null) {
            trace = "";
        } else {
            final StringWriter writer = new StringWriter();
            stacktrace.printStackTrace(new PrintWriter(writer));
            trace = writer.toString();
        }
        args[3] = trace;
        // The four arguments fill the format in order: two hex hashes, the type name and the
        // stack.
        LogHelper.logFormatted("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", args);
    }

    /**
     * Same forwarding order as onStartDispatch, for the save-state step.
     */
    public final void onSaveDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onSaveDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the view-destroy step; the context is read
     * first, as in the attach step.
     */
    public final void onDestroyViewDispatch(final boolean onlyRecursive) {
        final Context context = ((androidx.fragment.app.o0_2) this.host).t.e;
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onDestroyViewDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the destroy step.
     */
    public final void onDestroyDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onDestroyDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the detach step.
     */
    public final void onDetachDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onDetachDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the create step.
     */
    public final void onCreateDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onCreateDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Volley calls this on a response. Every branch does the same cast and call, so the body must
     * be a String for any kind, and dispatchResponse does the actual routing.
     */
    @Override
    public final void onResponse(final Object result) {
        switch (this.kind) {
            case 5:
                this.dispatchResponse((String) result);
                break;
            case 7:
                this.dispatchResponse((String) result);
                break;
            case 8:
                this.dispatchResponse((String) result);
                break;
            case 9:
                this.dispatchResponse((String) result);
                break;
            case 10:
                this.dispatchResponse((String) result);
                break;
            case 11:
                this.dispatchResponse((String) result);
                break;
            case 12:
                this.dispatchResponse((String) result);
                break;
            case 13:
                this.dispatchResponse((String) result);
                break;
            case 14:
                this.dispatchResponse((String) result);
                break;
            case 15:
                this.dispatchResponse((String) result);
                break;
            case 16:
                this.dispatchResponse((String) result);
                break;
            case 17:
                this.dispatchResponse((String) result);
                break;
            case 18:
                this.dispatchResponse((String) result);
                break;
            default:
                this.dispatchResponse((String) result);
                break;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the activity-created step.
     */
    public final void onActivityCreatedDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onActivityCreatedDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the view-created step.
     */
    public final void onViewCreatedDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onViewCreatedDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the hidden-state step.
     */
    public final void onHiddenDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onHiddenDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Same forwarding order as onStartDispatch, for the primary-navigation step.
     */
    public final void onPrimaryDispatch(final boolean onlyRecursive) {
        final y_2 parent = ((androidx.fragment.app.o0_2) this.host).v;
        if (parent != null) parent.r().l.onPrimaryDispatch(true);
        final Iterator iterator = ((CopyOnWriteArrayList) this.data).iterator();
        if (iterator.hasNext()) {
            h1_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Kind 1: number key listeners are returned unchanged; any other listener, including null, is
     * passed to the helper, which returns the listener to use.
     */
    public final KeyListener filterKeyListener(final KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener))
        {
            final HelperImpl helper = (HelperImpl) ((EditTextHelper) this.host).impl;
            final KeyListener wrapped = helper.getKeyListener(keyListener);
            return wrapped;
        }
        return keyListener;
    }

    /**
     * Builds the queue on first use from the Context in host and stores it in data, so later calls
     * return the same queue.
     */
    public final RequestQueue getImagePipeline() {
        if ((RequestQueue) this.data == null) {
            VolleyLog.DEBUG = false;
            try {
                // Installs the socket factory built from the context as the process-wide default
                // for HttpsURLConnection; if that fails, the error is logged and the queue is
                // still created.
                HttpsURLConnection.setDefaultSSLSocketFactory(com.facebook.imagepipeline.nativecode.c_2.l((Context) this.host));
            }
            catch (final Exception e) {
                e.printStackTrace();
            }
            // The application context is used so the queue does not keep the calling screen alive.
            this.data = com.facebook.imageutils.c_2.A(((Context) this.host).getApplicationContext());
        }
        return (RequestQueue) this.data;
    }

    /**
     * Sets only the role; data and host stay null until assigned.
     */
    public ResponseHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * Kind 2 with two colours at stops 0 and 1, an even gradient from start to end.
     */
    public ResponseHandler(final int colorStart, final int colorEnd) {
        this.kind = 2;
        this.data = new int[]{colorStart, colorEnd};
        this.host = new float[]{0.0f, 1.0f};
    }

    /**
     * Kind 2 with three colours at stops 0, 0.5 and 1, so the centre colour sits at the midpoint.
     */
    public ResponseHandler(final int colorStart, final int colorCenter, final int colorEnd) {
        this.kind = 2;
        this.data = new int[]{colorStart, colorCenter, colorEnd};
        this.host = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 24: a width or height of -1 means no target size and leaves data null; otherwise both
     * are kept as a pair, with the colour space in host.
     */
    public ResponseHandler(final int width, final int height, final ColorSpace colorSpace) {
        this.kind = 24;
        this.data = ((width == -1 || height == -1) ? null : new Pair<Integer, Integer>(width, height));
        this.host = colorSpace;
    }

    /**
     * Sets all three fields directly, with data and host in argument order.
     */
    public ResponseHandler(final int kind, final Object data, final Object host) {
        this.kind = kind;
        this.data = data;
        this.host = host;
    }

    /**
     * host must hold the context before getImagePipeline runs, because that method reads it.
     */
    public ResponseHandler(final Context ctx) {
        this.kind = 0;
        this.host = ctx;
        this.data = this.getImagePipeline();
    }

    /**
     * Kind 1 keeps the EditText in data and a new helper for it in host, used by the attribute,
     * input-connection and key-listener methods.
     */
    public ResponseHandler(final EditText editText) {
        this.kind = 1;
        this.data = editText;
        this.host = new EditTextHelper(editText);
    }

    /**
     * Kind 3 starts with an empty copy-on-write list, so the lifecycle dispatchers can iterate
     * while entries change.
     */
    public ResponseHandler(final o0_2 fragment) {
        this.kind = 3;
        this.data = new CopyOnWriteArrayList();
        this.host = fragment;
    }

    /**
     * The argument is ignored; kind 29 only needs an empty set of pending requests for
     * failPending.
     */
    public ResponseHandler(final Object marker) {
        this.kind = 29;
        this.data = new HashSet();
    }

    /**
     * The first argument goes to host and the second to data, the reverse of the three-argument
     * constructor that takes kind first.
     */
    public ResponseHandler(final Object data, final Object host, final int kind) {
        this.kind = kind;
        this.host = data;
        this.data = host;
    }

    /**
     * Kind 25 takes a new decoder from the charset with no leftover bytes, ready for
     * decodeUtf8Chunk.
     */
    public ResponseHandler(final Charset charset) {
        this.kind = 25;
        this.host = null;
        this.data = charset.newDecoder();
    }

    /**
     * Copies parallel lists into arrays. positions must be at least as long as colors, and null
     * elements fail on unboxing; for example, colours red and blue with stops 0 and 1 give two
     * entries.
     */
    public ResponseHandler(final ArrayList colors, final ArrayList positions) {
        this.kind = 2;
        final int size = colors.size();
        this.data = new int[size];
        this.host = new float[size];
        for (int index = 0; index < size; ++index) {
            ((int[]) this.data)[index] = (Integer) colors.get(index);
            ((float[]) this.host)[index] = (Float) positions.get(index);
        }
    }

    /**
     * methodId is ignored; the result matches the one-argument DiskStorage constructor.
     */
    public ResponseHandler(final DiskStorage managedJSThread, final int methodId) {
        this(managedJSThread);
        this.kind = 21;
    }

    /**
     * Kind 21 keeps the storage in host and an empty list in data that collectCacheFile fills.
     */
    public ResponseHandler(final DiskStorage managedJSThread) {
        this.kind = 21;
        this.host = managedJSThread;
        this.data = new ArrayList();
    }
}
