/*
 * Bundles many small callbacks into one class: the integer kind picks a behaviour, and target is
 * cast to whatever that behaviour needs. apply either posts a gzip-compressed JSON batch over HTTP
 * and turns the reply into a TransportResponse, or groups cursor rows into a map of sets. execute
 * runs event-store jobs, invoke hands a stored value to a ResultSink, and onErrorResponse reports
 * request failures on a screen. onResponse, triggerAction and commitContent ignore kind and always
 * treat target as a blood-stock screen, a fragment helper or a View respectively. Checked
 * exceptions in apply leave unwrapped through sneakyThrow.
 */
package app.callback;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.j1_2;

import com.norrodor.sovary.qrscanner.registration.AbhaRegistrationResponseActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;
import com.lanrano.aiimsgeneric.ABDMHealthId.ConfirmLinking;
import com.lanrano.aiimsgeneric.appointment.AppointmentStatusActivity;
import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.sbigateway.GatewayWebViewActivity;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.result.ResultSink;
import app.result.ResultItem;
import app.result.ResultConstants;
import app.result.ResultWrapper;
import app.data.ResultData;
import app.notify.ResultEvent;

import app.view.ViewBinder;
import app.view.ContentBuilder;
import app.view.QueryFunction;
import app.util.ErrorHandler;

import app.response3.ResponseHandler;
import app.input.InputContent;
import app.device.DeviceInfo;

import app.transport.TransportBackend;
import app.transport.TransportRequest;
import app.transport.TransportResponse;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.firebase.encoders.EncodingException;

import app.logging.DroppedEventSummaryBuilder;
import app.logging.ResultCallback;

import app.logging.EventStore;
import app.logging.StoreAccess;
import app.logging.StoreHandle;
import app.logging.DatabaseCallback;
import app.logging.CleanupFunction;
import app.logging.LogEventRecord;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import app.summary.DroppedEventSummary;
import app.pending.PendingEvent;
import app.time.MillisClock;
import app.sched.SchedulerHolder;
import app.sched.EventDispatcher;
import app.sched.EventSender;
import java.util.logging.Logger;

import app.billing.RecordAdapter;
import app.billing.RecordListAdapter;
import app.labreport.ReportListAdapter;
import app.contact.ContactClickListener;
import app.clinic.ui.ConsultRequestAdapter;
import app.common2.DoctorHomeFragment;
import app.bloodbank.BloodStock;
import app.fragment.HomeFragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import app.task.Action;
import app.consumer.ResultConsumer;
import app.mapping.Function;
import app.http.KotlinChecks;

/**
 * Shared callback; {@code kind} selects which behaviour applies to {@code target}.
 */
public final class MultiTaskCallback implements Function, ErrorListener, Listener, Action, CriticalSection, ResultConsumer {
    /**
     * Selects the branch taken in apply, onErrorResponse, execute and invoke. A value that no case
     * matches falls to each method's default branch, so one number can need different targets in
     * different methods: 17 means a TransportBackend in apply but an EventDispatcher in execute.
     */
    public final int kind;
    /**
     * Each branch casts this object to its own type, so its runtime type must match what the
     * chosen kind expects in whichever method is called.
     */
    public final Object target;

    /**
     * Kind 17 posts the request and maps the outcome to a TransportResponse of status, redirect
     * URL and wait time. Any other kind groups cursor rows into the target map.
     */
    @Override
    public final Object apply(Object obj) {
        // Wraps the whole switch so checked exceptions from the network branch leave through
        // sneakyThrow without a declared throws clause. These include an IOException from
        // getResponseCode or while reading the reply.
        try {
            int i = this.kind;
            Object obj2 = this.target;
            switch (i) {
                case 17:
                    TransportBackend transportBackend = (TransportBackend) obj2;
                    TransportRequest transportRequest = (TransportRequest) obj;
                    transportBackend.getClass();
                    URL url = transportRequest.url;
                    if (Log.isLoggable(com.facebook.imagepipeline.nativecode.c_2.m("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    // Opening the connection here does no network I/O; the request is first sent
                    // when the output stream is requested below.
                    HttpURLConnection openConnection = (HttpURLConnection) transportRequest.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend and so can differ per backend.
                    openConnection.setConnectTimeout(30000);
                    openConnection.setReadTimeout(transportBackend.readTimeout);
                    openConnection.setDoOutput(true);
                    // Redirects are not followed automatically; 301, 302 and 307 come back to the
                    // caller together with the Location URL instead.
                    openConnection.setInstanceFollowRedirects(false);
                    openConnection.setRequestMethod("POST");
                    openConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
                    // These headers declare a gzip-compressed JSON body and accept a gzip reply,
                    // matching the GZIPOutputStream below and the Content-Encoding check when
                    // reading.
                    openConnection.setRequestProperty("Content-Encoding", "gzip");
                    openConnection.setRequestProperty("Content-Type", "application/json");
                    openConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = transportRequest.apiKey;
                    // The API key header is sent only when the request carries a key; a null key
                    // leaves the header out.
                    if (str != null) {
                        openConnection.setRequestProperty("X-Goog-Api-Key", (String) str);
                    }
                    try {
                        // Only opening and writing the body sit inside this try, so the 500 and
                        // 400 mappings below cover just that phase. Failures while reading the
                        // status or the reply propagate as exceptions.
                        OutputStream outputStream = openConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                // On success, closing the gzip stream at the next step writes its
                                // trailer and also closes the wrapped output stream, so the body
                                // is complete before the response code is requested.
                                transportBackend.encoder.encode(transportRequest.payload, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th7) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th8) {
                                    th7.addSuppressed(th8);
                                }
                            }
                            throw th7;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        com.facebook.imagepipeline.nativecode.c_2.m("CctTransportBackend");
                        // A connection failure becomes status 500 with no redirect URL and a zero
                        // wait, so the caller receives a result rather than an exception.
                        return new TransportResponse(500, null, 0);
                    } catch (EncodingException | IOException e2) {
                        com.facebook.imagepipeline.nativecode.c_2.m("CctTransportBackend");
                        // Encoding failures and other I/O errors during the write become status
                        // 400 with the same empty fields.
                        return new TransportResponse(400, null, 0);
                    }
                    // Reading the status completes the exchange; an IOException here is not mapped
                    // to a status and leaves through the outer catch.
                    int responseCode = openConnection.getResponseCode();
                    if (Log.isLoggable(com.facebook.imagepipeline.nativecode.c_2.m("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", Integer.valueOf(responseCode));
                    }
                    com.facebook.imagepipeline.nativecode.c_2.f(openConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    com.facebook.imagepipeline.nativecode.c_2.f(openConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // For example, a 307 whose Location header names another URL yields
                    // TransportResponse(307, thatUrl, 0). If the header is absent, constructing
                    // the URL throws, and the exception leaves through the outer catch.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new TransportResponse(responseCode, new URL(openConnection.getHeaderField("Location")), 0);
                    }
                    // Any other non-200 status, such as 404 or 503, returns at once without
                    // reading the body and with a zero wait.
                    if (responseCode != 200) {
                        return new TransportResponse(responseCode, null, 0);
                    }
                    InputStream inputStream = openConnection.getInputStream();
                    try {
                        // The body is unwrapped from gzip only when the reply's Content-Encoding
                        // says gzip; otherwise the raw stream is parsed, so one path serves both
                        // encodings.
                        InputStream gZIPInputStream = "gzip".equals(openConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                        try {
                            // The only value kept from the parsed reply is the wait the server
                            // asks for before the next request; it becomes the third field of the
                            // result.
                            long value = LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream))).getNextRequestWaitMillis();
                            if (gZIPInputStream != null) {
                                gZIPInputStream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            return new TransportResponse(responseCode, null, value);
                        } catch (Throwable th3) {
                            if (gZIPInputStream != null) {
                                try {
                                    gZIPInputStream.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }
                            throw th3;
                        }
                    } catch (Throwable th5) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable th6) {
                                th5.addSuppressed(th6);
                            }
                        }
                        throw th5;
                    }
                // Every kind other than 17 lands here. Target is a map and the argument a cursor
                // whose column 0 is a long key, with columns 1 and 2 as the two strings of a
                // LogEventRecord. Rows sharing a key collect into one set: rows (5,a,b), (5,c,d),
                // (9,e,f) give key 5 two records and key 9 one. The map is filled in place and
                // null is returned; closing the cursor is left to the caller.
                default:
                    Set set;
                    Map map = (Map) obj2;
                    Cursor cursor = (Cursor) obj;
                    Logger logger = EventStore.logger;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set2 = (Set) map.get(Long.valueOf(j));
                        if (set2 == null) {
                            HashSet hashSet = new HashSet();
                            map.put(Long.valueOf(j), hashSet);
                            set = hashSet;
                        } else {
                            set = set2;
                        }
                        set.add(new LogEventRecord(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
        } catch (Throwable throwable) {
            // sneakyThrow is declared to return RuntimeException so that this throw satisfies the
            // compiler, although the call itself always throws before returning.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Hides the branch's progress indicator and reports the failure. Any kind not listed here is
     * treated as a HomeFragment target.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kinds 3, 4 and 5 handle three registration screens the same way. Each hides its
            // progress card and shows a short toast, and opens the failure dialog only when the
            // screen's linking flag is set, so a screen not in linking mode gets the toast alone.
            case 3:
                AbhaRegistrationResponseActivity abhaRegistrationResponseActivity = (AbhaRegistrationResponseActivity) obj;
                abhaRegistrationResponseActivity.progressCardView.setVisibility(View.GONE);
                Toast.makeText(abhaRegistrationResponseActivity, "Unable to link ABHA with Your CR Number. Please try again later.", 0).show();
                if (abhaRegistrationResponseActivity.linkingFlag) {
                    abhaRegistrationResponseActivity.showLinkErrorDialog();
                    return;
                }
                return;
            case 4:
                ResponseAbhaAddressCreationActivity responseAbhaAddressCreationActivity = (ResponseAbhaAddressCreationActivity) obj;
                responseAbhaAddressCreationActivity.progressCard.setVisibility(View.GONE);
                Toast.makeText(responseAbhaAddressCreationActivity, "Unable to link ABHA with Your CR Number. Please try again later.", 0).show();
                if (responseAbhaAddressCreationActivity.linkingIntent) {
                    responseAbhaAddressCreationActivity.showLinkFailureDialog();
                    return;
                }
                return;
            case 5:
                com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity responseAbhaAddressCreationActivity2 = (com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity) obj;
                responseAbhaAddressCreationActivity2.progressCard.setVisibility(View.GONE);
                Toast.makeText(responseAbhaAddressCreationActivity2, "Unable to link ABHA with Your CR Number. Please try again later.", 0).show();
                if (responseAbhaAddressCreationActivity2.linkingIntent) {
                    responseAbhaAddressCreationActivity2.showLinkFailureDialog();
                    return;
                }
                return;
            // Kind 6 leaves the whole failure display to ErrorHandler and changes no view of its
            // own.
            case 6:
                ConfirmLinking confirmLinking = (ConfirmLinking) obj;
                int i5 = ConfirmLinking.methodGet;
                confirmLinking.getClass();
                ErrorHandler.handleError(confirmLinking, requestError);
                return;
            case 7:
                // The card to hide is kept in the adapter's extra field and must be a CardView, or
                // the cast throws before the toast is shown.
                ReportListAdapter reportListAdapter = (ReportListAdapter) obj;
                ((CardView) reportListAdapter.extra).setVisibility(View.GONE);
                Toast.makeText(reportListAdapter.context, "Unable to connect", 0).show();
                return;
            case 8:
                // The error is reported against the adapter's host rather than the adapter, since
                // ErrorHandler is given a screen here.
                ErrorHandler.handleError(((ConsultRequestAdapter) obj).host, requestError);
                return;
            case 9:
                AppointmentStatusActivity appointmentStatusActivity = (AppointmentStatusActivity) obj;
                appointmentStatusActivity.progressBar.setVisibility(View.GONE);
                ErrorHandler.handleError(appointmentStatusActivity, requestError);
                return;
            case 11:
                DrugAvailabilityActivity drugAvailabilityActivity = (DrugAvailabilityActivity) obj;
                drugAvailabilityActivity.progressView.setVisibility(View.GONE);
                ErrorHandler.handleError(drugAvailabilityActivity, requestError);
                return;
            case 12:
                DoctorHomeFragment doctorHomeFragment = (DoctorHomeFragment) obj;
                doctorHomeFragment.progressView.setVisibility(View.GONE);
                ErrorHandler.handleError(doctorHomeFragment.getActivity(), requestError);
                return;
            // The fragment passes its hosting activity to ErrorHandler, after hiding its own
            // progress view.
            case 13:
                RecordAdapter recordAdapter = (RecordAdapter) obj;
                int i2 = RecordAdapter.KIND_DEFAULT;
                recordAdapter.getClass();
                requestError.printStackTrace();
                ErrorHandler.handleError(recordAdapter.context, requestError);
                return;
            // Kinds 13 and 14 print the stack trace before passing the error on; kind 13 uses the
            // adapter's context, and kind 14 uses the activity itself.
            case 14:
                GatewayWebViewActivity gatewayWebViewActivity = (GatewayWebViewActivity) obj;
                int i3 = GatewayWebViewActivity.DEFAULT_FLAG;
                gatewayWebViewActivity.getClass();
                requestError.printStackTrace();
                ErrorHandler.handleError(gatewayWebViewActivity, requestError);
                return;
            case 15:
                PatientEpisodeListActivity patientEpisodeListActivity = (PatientEpisodeListActivity) obj;
                int i4 = PatientEpisodeListActivity.NO_FILTER;
                patientEpisodeListActivity.getClass();
                ErrorHandler.handleError(patientEpisodeListActivity, requestError);
                // After ErrorHandler runs, the no-record card replaces the list, heading and
                // progress card, so a failed load shows the empty state instead of a stale list.
                patientEpisodeListActivity.noRecordCard.setVisibility(View.VISIBLE);
                patientEpisodeListActivity.listView.setVisibility(View.GONE);
                patientEpisodeListActivity.headingText.setVisibility(View.GONE);
                patientEpisodeListActivity.progressCard.setVisibility(View.GONE);
                return;
            // Kinds 0 to 2, 10 and every kind above 15 land here, so their target must be a
            // HomeFragment. Loading state is cleared before the short toast appears.
            default:
                HomeFragment apiDataFragment = (HomeFragment) obj;
                int i6 = HomeFragment.DEFAULT_VALUE;
                apiDataFragment.setLoading(false);
                requestError.getMessage();
                Toast.makeText(apiDataFragment.getContext(), "Failed to fetch data from API", 0).show();
                return;
        }
    }

    /**
     * Passes committed keyboard content on to the view; true when the view consumed all of it.
     */
    public final boolean commitContent(DeviceInfo deviceInfo, int i, Bundle bundle) {
        // Kind is not consulted; the target is always the View that receives the content.
        View view = (View) this.target;
        // From API 25 on, with the lowest flag bit set, the content info is prepared first. If
        // prepare throws, nothing is committed and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContent) deviceInfo.dateLabel).prepare();
            } catch (Exception unused) {
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) deviceInfo.dateLabel).getInfo();
            // The caller's bundle is copied instead of modified, and a null bundle is replaced by
            // an empty one, so the extra added below never lands in the caller's object.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // The prepared info travels inside the extras under this fixed key.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // Both paths build a one-item ClipData from the content's description and content URI.
        // Below API 25, or without the flag, the caller's bundle is passed on as given, possibly
        // null.
        ClipData clipData = new ClipData(((InputContent) deviceInfo.dateLabel).getDescription(), new ClipData.Item(((InputContent) deviceInfo.dateLabel).getContentUri()));
        // The builder held by ResponseHandler receives the link URI and the extras before build,
        // so both travel with the clip.
        ResponseHandler responseHandler = new ResponseHandler(clipData, 2);
        ((ContentBuilder) responseHandler.target).setUri(((InputContent) deviceInfo.dateLabel).getLinkUri());
        ((ContentBuilder) responseHandler.target).setExtras(bundle);
        // Any non-null value returned by attach makes the result false.
        return ViewBinder.attach(view, ((ContentBuilder) responseHandler.target).build()) == null;
    }

    /**
     * Kinds 18, 19, 20 and the default each run one event-store job. Kind 18 returns a count, kind
     * 20 returns a summary, and the others return null.
     */
    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 18:
                EventStore eventStore = (EventStore) ((StoreAccess) obj);
                // The cutoff is the current time minus the retention window. For example, now =
                // 1,000,000 ms with retention 600,000 ms passes 400,000 to CleanupFunction. The
                // Integer that execute yields is unboxed and then reboxed as the Object result.
                return ((Integer) eventStore.execute(new CleanupFunction(eventStore, 0, ((MillisClock) eventStore.clock).now() - eventStore.config.retentionMs))).intValue();
            case 19:
                EventStore eventStore2 = (EventStore) ((SchedulerHolder) obj).store;
                eventStore2.getClass();
                // Runs a DatabaseCallback against the dispatcher's store and discards whatever it
                // yields.
                eventStore2.execute(new DatabaseCallback(eventStore2, 0));
                return null;
            case 20:
                EventStore eventStore3 = (EventStore) ((StoreHandle) obj);
                eventStore3.getClass();
                int i2 = DroppedEventSummary.VERSION;
                SQLiteDatabase openDatabase = eventStore3.openDatabase();
                // setTransactionSuccessful is reached only if mapping the rows completes.
                // endTransaction in finally always ends the transaction, which is rolled back when
                // mapping threw.
                openDatabase.beginTransaction();
                try {
                    // Each row supplies a log source, a reason and a dropped count. mapRows
                    // applies a ResultCallback built from this store, a fresh HashMap and a
                    // DroppedEventSummaryBuilder to turn the cursor into the summary.
                    DroppedEventSummary droppedEventSummary = (DroppedEventSummary) EventStore.mapRows(openDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ResultCallback(eventStore3, new HashMap(), new DroppedEventSummaryBuilder(18), 11));
                    openDatabase.setTransactionSuccessful();
                    return droppedEventSummary;
                } finally {
                    openDatabase.endTransaction();
                }
            default:
                EventDispatcher eventDispatcher = (EventDispatcher) obj;
                EventStore eventStore4 = (EventStore) eventDispatcher.store;
                eventStore4.getClass();
                // Pending events come from the store through QueryFunction and are sent one by one
                // in the order returned, each with the same fixed arguments. An empty result sends
                // nothing.
                for (PendingEvent pendingEvent : (Iterable<PendingEvent>) eventStore4.execute(new QueryFunction(17))) {
                    ((EventSender) eventDispatcher.sender).send(pendingEvent, 1, false);
                }
                return null;
        }
    }

    /**
     * Each kind hands the stored target to a different ResultSink method. The sink is the
     * argument, and the payload is always the target.
     */
    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 25:
                ResultData resultData = (ResultData) obj2;
                ResultSink resultSink = (ResultSink) obj;
                int i2 = ResultConstants.LIMIT;
                resultSink.acceptData2(resultData);
                return;
            case 26:
                ResultItem resultItem = (ResultItem) obj2;
                ResultSink resultSink2 = (ResultSink) obj;
                int i3 = ResultConstants.LIMIT;
                resultSink2.acceptItem(resultItem);
                return;
            // Kind 27 forwards the value held inside the wrapper's holder, not the wrapper itself.
            case 27:
                ((ResultSink) obj).acceptItem(((ResultWrapper) obj2).holder.value);
                return;
            case 28:
                ((ResultSink) obj).acceptEvent((ResultEvent) obj2);
                return;
            // Every other kind treats the target as a List and delivers it in a single acceptAll
            // call.
            default:
                ((ResultSink) obj).acceptAll((List) obj2);
                return;
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order. Nothing is checked here,
     * so a target of the wrong type for its kind fails with ClassCastException only when the
     * callback runs.
     */
    public MultiTaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and delegates to the target, which must be the fragment helper type. A
     * parameter check labelled this$0 runs on the target before the delegation.
     */
    @Override
    public final void triggerAction() {
        j1_2 fragmentHelper = (j1_2) this.target;
        KotlinChecks.requireNonNullParam(fragmentHelper, "this$0");
        fragmentHelper.a();
    }

    /**
     * Ignores kind; the target must be the blood-stock screen and the argument a JSON string. The
     * progress view is hidden before parsing, so it disappears even when parsing fails.
     */
    @Override
    public final void onResponse(Object obj) {
        BloodStockActivity bloodStockActivity = (BloodStockActivity) this.target;
        String str = (String) obj;
        bloodStockActivity.progressView.setVisibility(View.GONE);
        ArrayList arrayList = new ArrayList();
        try {
            // Only the first element of the array is read. An empty array or non-array text throws
            // JSONException, which is caught below, and the list is then left without a new
            // adapter.
            JSONObject jSONObject2 = new JSONArray(str).getJSONObject(0);
            String[] split = jSONObject2.getString("hospitalDetails").replaceAll("\\###", ",").split(",");
            for (int i = 0; i < split.length; i++) {
                // A segment with the phone prefix is stored in contactNumber and one with the email
                // prefix in stockFilter. If several segments match, the last one wins.
                if (split[i].contains("Phone:")) {
                    String replace = split[i].replace("Phone:", "");
                    bloodStockActivity.contactNumber = replace;
                    bloodStockActivity.phoneText.setText(replace);
                }
                if (split[i].contains("Email:")) {
                    String replace2 = split[i].replace("Email:", "");
                    bloodStockActivity.stockFilter = replace2;
                    bloodStockActivity.emailText.setText(replace2);
                }
            }
            // The first segment is shown as the name and the last as the update time; with only
            // one segment, both show the same text.
            bloodStockActivity.hospitalNameText.setText(split[0]);
            bloodStockActivity.addressText.setText("Sample Street \nNear Central Square,General Hospital,Example City,Example State");
            bloodStockActivity.lastUpdatedText.setText("Last Updated : " + split[split.length - 1]);
            bloodStockActivity.emailText.setOnClickListener(new ContactClickListener(bloodStockActivity, 0));
            bloodStockActivity.phoneText.setOnClickListener(new ContactClickListener(bloodStockActivity, 1));
            // Each product key present adds one BloodStock row, in the fixed order of these
            // blocks, whatever the key order in the JSON. Each value is itself a JSON string and
            // is parsed again. ABneg is optional and defaults to empty, while the other seven
            // groups are required: a missing one throws and abandons the whole list.
            if (jSONObject2.has("Whole Blood")) {
                JSONObject jSONObject3 = new JSONObject(jSONObject2.getString("Whole Blood"));
                String string0 = jSONObject3.has("ABneg") ? jSONObject3.getString("ABneg") : "";
                // Constructor arguments run: product name, then Oneg, Aneg, Opos, Apos, ABpos,
                // Bpos, Bneg, with ABneg last; the other twelve blocks use the same order.
                BloodStock bloodStockItem = new BloodStock("Whole Blood", jSONObject3.getString("Oneg"), jSONObject3.getString("Aneg"), jSONObject3.getString("Opos"), jSONObject3.getString("Apos"), jSONObject3.getString("ABpos"), jSONObject3.getString("Bpos"), jSONObject3.getString("Bneg"), string0);
                arrayList.add(bloodStockItem);
            }
            if (jSONObject2.has("Bombay Blood Group")) {
                JSONObject jSONObject4 = new JSONObject(jSONObject2.getString("Bombay Blood Group"));
                String string = jSONObject4.has("ABneg") ? jSONObject4.getString("ABneg") : "";
                BloodStock bloodStockItem2 = new BloodStock("Bombay Blood Group", jSONObject4.getString("Oneg"), jSONObject4.getString("Aneg"), jSONObject4.getString("Opos"), jSONObject4.getString("Apos"), jSONObject4.getString("ABpos"), jSONObject4.getString("Bpos"), jSONObject4.getString("Bneg"), string);
                arrayList.add(bloodStockItem2);
            }
            if (jSONObject2.has("Cryo Poor Plasma")) {
                JSONObject jSONObject5 = new JSONObject(jSONObject2.getString("Cryo Poor Plasma"));
                String string2 = jSONObject5.has("ABneg") ? jSONObject5.getString("ABneg") : "";
                BloodStock bloodStockItem3 = new BloodStock("Cryo Poor Plasma", jSONObject5.getString("Oneg"), jSONObject5.getString("Aneg"), jSONObject5.getString("Opos"), jSONObject5.getString("Apos"), jSONObject5.getString("ABpos"), jSONObject5.getString("Bpos"), jSONObject5.getString("Bneg"), string2);
                arrayList.add(bloodStockItem3);
            }
            if (jSONObject2.has("Cryoprecipitate")) {
                JSONObject jSONObject6 = new JSONObject(jSONObject2.getString("Cryoprecipitate"));
                String string3 = jSONObject6.has("ABneg") ? jSONObject6.getString("ABneg") : "";
                BloodStock bloodStockItem4 = new BloodStock("Cryoprecipitate", jSONObject6.getString("Oneg"), jSONObject6.getString("Aneg"), jSONObject6.getString("Opos"), jSONObject6.getString("Apos"), jSONObject6.getString("ABpos"), jSONObject6.getString("Bpos"), jSONObject6.getString("Bneg"), string3);
                arrayList.add(bloodStockItem4);
            }
            if (jSONObject2.has("Fresh Frozen Plasma")) {
                JSONObject jSONObject7 = new JSONObject(jSONObject2.getString("Fresh Frozen Plasma"));
                String string4 = jSONObject7.has("ABneg") ? jSONObject7.getString("ABneg") : "";
                BloodStock bloodStockItem5 = new BloodStock("Fresh Frozen Plasma", jSONObject7.getString("Oneg"), jSONObject7.getString("Aneg"), jSONObject7.getString("Opos"), jSONObject7.getString("Apos"), jSONObject7.getString("ABpos"), jSONObject7.getString("Bpos"), jSONObject7.getString("Bneg"), string4);
                arrayList.add(bloodStockItem5);
            }
            if (jSONObject2.has("Packed Red Blood Cells")) {
                JSONObject jSONObject8 = new JSONObject(jSONObject2.getString("Packed Red Blood Cells"));
                String string5 = jSONObject8.has("ABneg") ? jSONObject8.getString("ABneg") : "";
                BloodStock bloodStockItem6 = new BloodStock("Packed Red Blood Cells", jSONObject8.getString("Oneg"), jSONObject8.getString("Aneg"), jSONObject8.getString("Opos"), jSONObject8.getString("Apos"), jSONObject8.getString("ABpos"), jSONObject8.getString("Bpos"), jSONObject8.getString("Bneg"), string5);
                arrayList.add(bloodStockItem6);
            }
            if (jSONObject2.has("Plasma")) {
                JSONObject jSONObject9 = new JSONObject(jSONObject2.getString("Plasma"));
                String string6 = jSONObject9.has("ABneg") ? jSONObject9.getString("ABneg") : "";
                BloodStock bloodStockItem7 = new BloodStock("Plasma", jSONObject9.getString("Oneg"), jSONObject9.getString("Aneg"), jSONObject9.getString("Opos"), jSONObject9.getString("Apos"), jSONObject9.getString("ABpos"), jSONObject9.getString("Bpos"), jSONObject9.getString("Bneg"), string6);
                arrayList.add(bloodStockItem7);
            }
            if (jSONObject2.has("Platelet Concentrate")) {
                JSONObject jSONObject10 = new JSONObject(jSONObject2.getString("Platelet Concentrate"));
                String string7 = jSONObject10.has("ABneg") ? jSONObject10.getString("ABneg") : "";
                BloodStock bloodStockItem8 = new BloodStock("Platelet Concentrate", jSONObject10.getString("Oneg"), jSONObject10.getString("Aneg"), jSONObject10.getString("Opos"), jSONObject10.getString("Apos"), jSONObject10.getString("ABpos"), jSONObject10.getString("Bpos"), jSONObject10.getString("Bneg"), string7);
                arrayList.add(bloodStockItem8);
            }
            if (jSONObject2.has("Platelet Poor Plasma")) {
                JSONObject jSONObject11 = new JSONObject(jSONObject2.getString("Platelet Poor Plasma"));
                String string8 = jSONObject11.has("ABneg") ? jSONObject11.getString("ABneg") : "";
                BloodStock bloodStockItem9 = new BloodStock("Platelet Poor Plasma", jSONObject11.getString("Oneg"), jSONObject11.getString("Aneg"), jSONObject11.getString("Opos"), jSONObject11.getString("Apos"), jSONObject11.getString("ABpos"), jSONObject11.getString("Bpos"), jSONObject11.getString("Bneg"), string8);
                arrayList.add(bloodStockItem9);
            }
            if (jSONObject2.has("Platelet Rich Plasma")) {
                JSONObject jSONObject12 = new JSONObject(jSONObject2.getString("Platelet Rich Plasma"));
                String string9 = jSONObject12.has("ABneg") ? jSONObject12.getString("ABneg") : "";
                BloodStock bloodStockItem10 = new BloodStock("Platelet Rich Plasma", jSONObject12.getString("Oneg"), jSONObject12.getString("Aneg"), jSONObject12.getString("Opos"), jSONObject12.getString("Apos"), jSONObject12.getString("ABpos"), jSONObject12.getString("Bpos"), jSONObject12.getString("Bneg"), string9);
                arrayList.add(bloodStockItem10);
            }
            if (jSONObject2.has("Single Donor Plasma")) {
                JSONObject jSONObject13 = new JSONObject(jSONObject2.getString("Single Donor Plasma"));
                String string10 = jSONObject13.has("ABneg") ? jSONObject13.getString("ABneg") : "";
                BloodStock bloodStockItem11 = new BloodStock("Single Donor Plasma", jSONObject13.getString("Oneg"), jSONObject13.getString("Aneg"), jSONObject13.getString("Opos"), jSONObject13.getString("Apos"), jSONObject13.getString("ABpos"), jSONObject13.getString("Bpos"), jSONObject13.getString("Bneg"), string10);
                arrayList.add(bloodStockItem11);
            }
            if (jSONObject2.has("Single Donor Platelet")) {
                JSONObject jSONObject14 = new JSONObject(jSONObject2.getString("Single Donor Platelet"));
                String string11 = jSONObject14.has("ABneg") ? jSONObject14.getString("ABneg") : "";
                BloodStock bloodStockItem12 = new BloodStock("Single Donor Platelet", jSONObject14.getString("Oneg"), jSONObject14.getString("Aneg"), jSONObject14.getString("Opos"), jSONObject14.getString("Apos"), jSONObject14.getString("ABpos"), jSONObject14.getString("Bpos"), jSONObject14.getString("Bneg"), string11);
                arrayList.add(bloodStockItem12);
            }
            if (jSONObject2.has("Washed Blood Cell")) {
                JSONObject jSONObject15 = new JSONObject(jSONObject2.getString("Washed Blood Cell"));
                String string12 = jSONObject15.has("ABneg") ? jSONObject15.getString("ABneg") : "";
                BloodStock bloodStockItem13 = new BloodStock("Washed Blood Cell", jSONObject15.getString("Oneg"), jSONObject15.getString("Aneg"), jSONObject15.getString("Opos"), jSONObject15.getString("Apos"), jSONObject15.getString("ABpos"), jSONObject15.getString("Bpos"), jSONObject15.getString("Bneg"), string12);
                arrayList.add(bloodStockItem13);
            }
            // Reached only when every present block parsed. The adapter gets the collected rows,
            // which may be none if no known key appeared.
            bloodStockActivity.stockList.setAdapter(new RecordListAdapter(bloodStockActivity, arrayList, 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rethrows any throwable unchanged, including checked ones the caller does not declare.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable is
        // thrown. At the call site T is inferred as an unchecked type, so the compiler asks for no
        // throws clause.
        throw (T) thrown;
    }
}
