/*
 * Serves many unrelated roles from one class: the int kind picks a role, and the untyped owner and
 * target fields hold whatever that role needs, cast on each use. As a Volley listener, it routes
 * each response body by kind to a parser that reads JSON and updates a screen held in owner,
 * usually collecting records into a list held in target. Other roles wrap a cache store so a
 * listener hears about puts and lookups, wrap a transport factory, settle a promise for bundle
 * loads, and merge window insets across a ViewPager's children. It can also serialize metadata
 * messages into a reused buffer and build a shared request queue once through getInstance. A
 * handler must be built with the constructor and kind its caller expects, because calling a method
 * meant for another role fails at a cast or on a null field.
 */
package app.data;

import app.booking.AppointmentDetails2;
import app.appointments.DepartmentDetails;
import app.billing.RecordAdapter;
import app.billing.RecordListAdapter;
import buffers.PaymentCache;
import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.Pool;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;
import app.bundles.BundleError;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import app.events.EventRecord;
import app.fetch.ErrorHandler;
import app.flags.FlagCollection;
import androidx.core.graphics.Insets;
import app.handlers.SessionHandler;
import app.home.HomeFragment;
import app.http.ResponseParser;
import app.imagecache.CacheListener;
import app.imagecache.CacheStore;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import app.labreport.ReportAdapter;
import app.labreport.TestResultItem;
import app.messages.MetadataMessage;
import app.model.SpinnerOptionItem;
import app.patient.PatientDetails;
import app.prescription2.PrescriptionUploadFragment;
import app.registration.DialogDismissListener;
import com.android.volley.VolleyLog;
import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.response.AppConstants;
import app.sorting.ItemComparator;
import app.trace.TraceHelper;
import app.transport.TransportConfig;
import app.transport.TransportFactory;
import app.transport.TransportRequest;
import app.ui2.ReportTableFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;
import com.lanrano.aiimsgeneric.LabReports.ParameterView;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendEntry;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendParameter;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendReading;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.facebook.imagepipeline.producers.d0_2;
import com.facebook.imagepipeline.producers.x0_2;
import com.facebook.react.bridge.Promise;
import com.facebook.react.devsupport.interfaces.DevSplitBundleCallback;
import com.horcrux.svg.h1_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves many roles. kind selects which interface method is meaningful, and owner and
 * target are cast to whatever that role expects, so a method meant for another kind throws
 * ClassCastException.
 */
public final class ResponseHandler implements OnApplyWindowInsetsListener, Response.Listener, CacheStore, DevSplitBundleCallback, TransportFactory {
    /**
     * Role selector read by onResponse, handleResponse and toString. Some constructors fix it (2,
     * 3, 23, 26, 28); the others take it from the caller.
     */
    public int kind;
    /**
     * Untyped slots whose meaning depends on kind. For kind 3, owner is the ViewPager and target a
     * scratch Rect; for kind 28, target is the byte buffer and owner the data stream writing into
     * it.
     */
    public Object owner, target;

    /**
     * Argument order is target then owner, the reverse of the Object, Object, int constructor;
     * both slots are plain Objects, so a swapped call still compiles and only fails later at a
     * cast.
     */
    public ResponseHandler(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }
    /**
     * Stores first as target and second as owner under kind 23 by delegating to the kind-first
     * constructor.
     */
    public ResponseHandler(app.response3.PairedValue first, app.response3.PairedValue second) {
        this(23, (Object) first, (Object) second);
    }

    /**
     * Shared handler returned by getInstance; it is only assigned there, under the class lock.
     */
    public static ResponseHandler instance;

    /**
     * Same fields as the kind-first constructor, but owner comes first and kind last.
     */
    public ResponseHandler(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Unless kind is 4, owner is assigned before getNetworkClient runs because that method reads
     * owner as a Context; with target still null, the client is built right here. Kind 4 leaves
     * target null so getCacheDirectory can later fill it with a File.
     */
    public ResponseHandler(Context context, int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.owner = context;
            this.target = getNetworkClient();
        } else {
            this.owner = context;
            this.target = null;
        }
    }

    /**
     * Kind 25 starts with an empty string as target and an empty list as owner. Kind 28 sets up
     * the buffer pair used by serializeRequest. Any other kind leaves both fields null.
     */
    public ResponseHandler(int kind) {
        this.kind = kind;
        if (kind != 25) {
            if (kind == 28) {
                // The byte stream is kept as target so serializeRequest can reset it and read the
                // bytes back, while the DataOutputStream kept in owner writes into it; 512 is only
                // the starting capacity and the buffer grows as needed.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.target = byteArrayOutputStream;
                this.owner = new DataOutputStream(byteArrayOutputStream);
                return;
            }
            return;
        }
        this.target = "";
        this.owner = new ArrayList();
    }


    /**
     * Builds one kind 0 handler for the first Context passed and returns it from then on; later
     * calls ignore their context. synchronized keeps two threads from each building a client on
     * the first call.
     */
    public static synchronized ResponseHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ResponseHandler(context, 0);
        }
        return instance;
    }

    /**
     * Kind 2 stores the animation bounds as compat Insets, lower in target and upper in owner,
     * which toString prints.
     */
    public ResponseHandler(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 2;
        this.target = Insets.toCompatInsets(bounds.getLowerBound());
        this.owner = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Kind 3 listens for insets on the pager; the Rect in target is reused and overwritten on
     * every call to onApplyWindowInsets.
     */
    public ResponseHandler(ViewPager viewPager) {
        this.kind = 3;
        this.owner = viewPager;
        this.target = new Rect();
    }

    /**
     * Kind 26 keeps the flag collection in target and builds, in owner, a SparseArray mapping each
     * flag to its event record.
     */
    public ResponseHandler(FlagCollection flagCollection, SparseArray eventRecords) {
        this.kind = 26;
        this.target = flagCollection;
        SparseBooleanArray flags;
        // Capacity is the number of entries in the flag array, so no resizing is needed while
        // filling.
        SparseArray records = new SparseArray<>((flags = flagCollection.flags).size());
        // Keep only the records of the flags that are set
        for (int i = 0; i < flags.size(); i++) {
            int flag = flagCollection.flagAt(i);
            EventRecord record = (EventRecord) eventRecords.get(flag);
            // A flag with no record in eventRecords throws NullPointerException here, so the
            // caller must supply a record for every flag. append is cheapest when flags arrive in
            // ascending key order.
            Objects.requireNonNull(record);
            records.append(flag, record);
        }
        this.owner = records;
    }

    /**
     * Plain delegation to the wrapped store in target; only puts and lookups notify the listener.
     */
    @Override
    public final boolean canHandle(app.response.ResponseHandler requestHandler) {
        return ((CacheStore) this.target).canHandle(requestHandler);
    }

    @Override
    public final CloseableReference putEntry(CacheKey key, CloseableReference value) {
        ((CacheListener) this.owner).onAdded(key);
        return ((CacheStore) this.target).putEntry(key, value);
    }

    /**
     * Delegates counting to the wrapped store without telling the listener.
     */
    @Override
    public final int getCount(app.network.RtspHeaders responseHeader) {
        return ((CacheStore) this.target).getCount(responseHeader);
    }

    /**
     * Each lookup fires exactly one callback on the listener: onEvicted when the store returns
     * null, onPromoted on a hit. The value is returned unchanged either way.
     */
    @Override
    public final CloseableReference getEntry(CacheKey key) {
        CloseableReference value = ((CacheStore) this.target).getEntry(key);
        CacheListener mediaCacheListener = (CacheListener) this.owner;
        if (value == null) {
            mediaCacheListener.onEvicted(key);
        } else {
            mediaCacheListener.onPromoted(key);
        }
        return value;
    }

    /**
     * Wraps the parser made by the factory in target in a kind 27 handler of the other
     * ResponseHandler class, handing it owner as its List.
     */
    @Override
    public final ResponseParser create(TransportRequest request, TransportConfig config) {
        return new app.callback2.ResponseHandler(((TransportFactory) this.target).create(request, config), (List) this.owner, 27);
    }


    /**
     * Turns Volley's debug log off before queueing the request, using the same lazily built client.
     */
    public final void setNetworkConfig(Request request) {
        VolleyLog.DEBUG = false;
        getNetworkClient().add(request);
    }

    /**
     * Same wrapping as create, applied to the delegate's default parser.
     */
    @Override
    public final ResponseParser createDefault() {
        return new app.callback2.ResponseHandler(((TransportFactory) this.target).createDefault(), (List) this.owner, 27);
    }


    /**
     * Lets the pager consume insets first, then offers the same remaining insets to every child
     * and keeps, per side, the smallest inset any child handed back. Example: the pager has 50 at
     * the top; child A returns 0 and child B returns 50, so top becomes min(0, 50) = 0.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat childInsets;
        WindowInsetsCompat appliedInsets = ViewCompat.onApplyWindowInsets(view, insets);
        // Consumed insets are returned as-is and no child is offered them.
        if (appliedInsets.isConsumed()) {
            return appliedInsets;
        }
        Rect rect = (Rect) this.target;
        rect.left = appliedInsets.getSystemWindowInsetLeft();
        rect.top = appliedInsets.getSystemWindowInsetTop();
        rect.right = appliedInsets.getSystemWindowInsetRight();
        rect.bottom = appliedInsets.getSystemWindowInsetBottom();
        // With no children, the Rect keeps the pager's own values, and those are what is returned.
        int childCount = ((ViewPager) this.owner).getChildCount();
        for (int i = 0; i < childCount; i++) {
            childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) this.owner).getChildAt(i), appliedInsets);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        // The builder starts from the pager's insets so all other inset types pass through; only
        // the system window insets are replaced with the merged values.
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(appliedInsets);
        Insets values = Insets.of(left, top, right, bottom);
        builder.setSystemWindowInsets(values);
        return builder.build();
    }

    /**
     * Kind 26 only. A flag never stored in the array reads false.
     */
    public final boolean isFlagSet(int flag) {
        return ((FlagCollection) this.target).flags.get(flag);
    }

    /**
     * Kind 28 only. Layout: scheme bytes, a zero byte, value bytes (nothing when null), a zero
     * byte, durationMs and id as 8-byte big-endian longs, then the raw payload. Example: scheme
     * "ab", null value, 3-byte payload gives 2+1+0+1+8+8+3 = 23 bytes. writeBytes keeps only the
     * low 8 bits of each char.
     */
    public final byte[] serializeRequest(MetadataMessage message) {
        ((ByteArrayOutputStream) this.target).reset();
        try {
            ((DataOutputStream) this.owner).writeBytes(message.scheme);
            ((DataOutputStream) this.owner).writeByte(0);
            String str = message.value;
            if (str == null) {
                str = "";
            }
            ((DataOutputStream) this.owner).writeBytes(str);
            ((DataOutputStream) this.owner).writeByte(0);
            ((DataOutputStream) this.owner).writeLong(message.durationMs);
            ((DataOutputStream) this.owner).writeLong(message.id);
            ((DataOutputStream) this.owner).write(message.payload);
            ((DataOutputStream) this.owner).flush();
            // toByteArray returns a fresh copy, so the next reset does not change arrays already
            // handed out.
            return ((ByteArrayOutputStream) this.target).toByteArray();
        } catch (IOException e) {
            // The stream writes to memory, so an IOException is not expected; it is wrapped
            // unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Kind 4 only, where target starts null. The first call fixes target to a "volley" subfolder
     * of the app cache dir, and later calls return the same File. The folder itself is not created
     * here.
     */
    public final File getCacheDirectory() {
        if (((File) this.target) == null) {
            this.target = new File(((Context) this.owner).getCacheDir(), "volley");
        }
        return (File) this.target;
    }

    /**
     * The client is built once, on first use, so target must be null or already a RequestQueue.
     * Before building, it installs a default SSL socket factory for every HttpsURLConnection in
     * the process. If that fails, the error is only printed and the client is still built. The
     * application context is passed so the stored client does not keep a shorter-lived context.
     */
    public final RequestQueue getNetworkClient() {
        if (((RequestQueue) this.target) == null) {
            VolleyLog.DEBUG = false;
            try {
                HttpsURLConnection.setDefaultSSLSocketFactory(com.facebook.imagepipeline.nativecode.c_2.l((Context) this.owner));
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            this.target = com.facebook.imageutils.c_2.A(((Context) this.owner).getApplicationContext());
        }
        return (RequestQueue) this.target;
    }

    /**
     * Reads owner and target as in streamResponse. getClass on the manager only forces a
     * NullPointerException early if owner is null.
     */
    public final void onFetchFailed(Throwable error) {
        x0_2 douneSampleManager = (x0_2) this.owner;
        d0_2 fetchState = (d0_2) this.target;
        douneSampleManager.getClass();
        fetchState.a().k(fetchState.b, "NetworkFetchProducer", error, null);
        fetchState.a().d(fetchState.b, "NetworkFetchProducer", false);
        ((com.facebook.imagepipeline.producers.d_2) fetchState.b).i("network");
        fetchState.a.e(error);
    }

    /**
     * Copies the body into a pooled output stream through a borrowed byte buffer, reporting
     * progress after every non-empty read, and hands the result on only after end of stream.
     */
    public final void streamResponse(InputStream inputStream, int contentLength) throws IOException {
        TraceHelper.isEnabled();
        x0_2 douneSampleManager = (x0_2) this.owner;
        d0_2 fetchState = (d0_2) this.target;
        PaymentCache douneSampleBuilder = (PaymentCache) douneSampleManager.b;
        douneSampleBuilder.getClass();
        // A positive contentLength presizes the stream to that many bytes; zero or a negative
        // value uses the stream's default size.
        MemoryPooledByteBufferOutputStream outputStream = contentLength > 0 ? new MemoryPooledByteBufferOutputStream(douneSampleBuilder.pool, contentLength) : new MemoryPooledByteBufferOutputStream(douneSampleBuilder.pool);
        Pool pool = (ByteArrayPool) douneSampleManager.c;
        // The borrowed buffer goes back to the pool and the stream is closed in finally, even when
        // a read throws.
        byte[] buffer = (byte[]) pool.get(16384);
        try {
            // read returns -1 at end of stream, which ends the loop; a zero-byte read is skipped
            // without a progress update.
            for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                if (read > 0) {
                    outputStream.write(buffer, 0, read);
                    douneSampleManager.e(outputStream, fetchState);
                    // With a known length, progress is bytes so far over total, e.g. 25,000 of
                    // 100,000 gives 0.25. Without one, it is 1 - e^(-size/50000): 50,000 bytes
                    // gives about 0.632, and the value nears 1 without reaching it.
                    float f = contentLength > 0 ? (1.0f * outputStream.size()) / contentLength : 1.0f - ((float) Math.exp((-outputStream.size()) / 50000.0d));
                    fetchState.a.i(f);
                }
            }
            ((ErrorHandler) douneSampleManager.d).finish(fetchState);
            // Reached only after the stream ends; if a read throws, neither the finish call nor
            // this hand-off runs, and the exception propagates after cleanup.
            douneSampleManager.d(outputStream, fetchState);
        } finally {
            pool.release(buffer);
            outputStream.close();
        }
        TraceHelper.isEnabled();
    }

    /**
     * A BundleError supplies its own message; any other error gets a message from h1_2.j with str
     * between the two fixed parts. Either way, the promise in target is rejected with code
     * E_BUNDLE_LOAD_ERROR and the original throwable.
     */
    @Override
    public final void onError(String str, Throwable error) {
        String message;
        if (error instanceof BundleError) {
            message = ((BundleError) error).message;
        } else {
            message = h1_2.j("Unknown error fetching '", str, "'.");
        }
        ((Promise) this.target).reject("E_BUNDLE_LOAD_ERROR", message, error);
    }

    /**
     * target must be the same Promise used by onError; a successful load resolves it with
     * Boolean.TRUE.
     */
    @Override
    public final void onSuccess() {
        ((Promise) this.target).resolve(Boolean.TRUE);
    }

    /**
     * Kind 5. The dialog is dismissed before parsing, so it closes on every outcome. target is the
     * identifier passed on to requestOtp.
     */
    private void handleHealthIdResponse(String response) {
        ((LoginWithAbhaNumber) this.owner).progressDialog.dismiss();
        try {
            // healthIdNumber is stored into year before authMethods is read, so it stays
            // set even if that read fails.
            JSONObject jsonObject = new JSONObject(response);
            ((LoginWithAbhaNumber) this.owner).year = jsonObject.getString("healthIdNumber");
            JSONArray jsonArray = jsonObject.getJSONArray("authMethods");
            // The check is a substring search of the array's JSON text, and MOBILE_OTP is tested
            // first, so ["MOBILE_OTP","AADHAAR_OTP"] picks MOBILE_OTP.
            if (jsonArray.toString().contains("MOBILE_OTP")) {
                LoginWithAbhaNumber.requestOtp((LoginWithAbhaNumber) this.owner, (String) this.target, "MOBILE_OTP");
            } else if (jsonArray.toString().contains("AADHAAR_OTP")) {
                LoginWithAbhaNumber.requestOtp((LoginWithAbhaNumber) this.owner, (String) this.target, "AADHAAR_OTP");
            } else {
                Toast.makeText((LoginWithAbhaNumber) this.owner, "Invalid Auth", 0).show();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            // The fallback parse reads the error shape: when isSuccess is 0, the first details
            // message is toasted. An empty details array or a nonzero isSuccess shows nothing.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("isSuccess") == 0) {
                    JSONArray jsonArray = jsonObject.getJSONObject("Error").getJSONArray("details");
                    if (jsonArray.length() > 0) {
                        String message = jsonArray.getJSONObject(0).getString("message");
                        Toast.makeText((LoginWithAbhaNumber) this.owner, message, 0).show();
                    }
                }
            } catch (JSONException e3) {
                // Reached when the body is not JSON or lacks the error keys, so the user still
                // sees a generic message.
                Toast.makeText((LoginWithAbhaNumber) this.owner, "Something went Wrong Please try again", 0).show();
                e3.printStackTrace();
            }

        }
    }

    /**
     * Kind 7. Picks the first test whose DATA holds a parameter named like the first test result's
     * parameter name, ignoring case. With no match, testObj ends as the last test. With an empty
     * array it stays an empty object, and the TESTNAME read throws, which is caught and printed.
     * Readings are appended to target, which is not cleared here.
     */
    private void handleLabParameters(String response) {
        ((ParameterView) this.owner).progressLayout.setVisibility(8);
        try {
            JSONArray testsArray = new JSONArray(response);
            String currentTestName;
            JSONObject testObj = new JSONObject();
            // Stop at the first test that contains the selected parameter
            search:
            for (int j = 0; j < testsArray.length(); ++j) {
                testObj = testsArray.getJSONObject(j);
                JSONArray dataArray = testObj.getJSONArray("DATA");
                ArrayList<TrendParameter> parameters = TrendParameter.parseParameters(dataArray);
                for (int i2 = 0; i2 < parameters.size(); ++i2) {
                    String parameterName = parameters.get(i2).getParameterName();
                    ArrayList testResults = ((ParameterView) this.owner).reportDetails.testResults;
                    // The test-result list is read again on every inner pass. With no test results
                    // the name is empty, which only matches a parameter whose name is empty.
                    String currentAbbreviation = testResults.size() > 0 ? ((TestResultItem) testResults.get(0)).parameterName : "";
                    if (currentAbbreviation.equalsIgnoreCase(parameterName)) {
                        break search;
                    }
                }
            }
            currentTestName = testObj.getString("TESTNAME");
            ((ParameterView) this.owner).testNameView.setText(currentTestName);

            // Parse parameters and details
            JSONArray parametersArray = testObj.getJSONArray("DATA");
            ArrayList<TrendParameter> parameters = TrendParameter.parseParameters(parametersArray);

            for (int j = 0; j < parameters.size(); j++) {
                TrendParameter parameter = parameters.get(j);
                String parameterName = parameter.getParameterName();
                String parameterCode = parameter.getParameterCode();
                List<TrendEntry> details = parameter.getDetails();

                for (int k = 0; k < details.size(); k++) {
                    TrendEntry entry = details.get(k);
                    String date = entry.getEntryDate();
                    String value = entry.getValue();
                    String range = entry.getRange();
                    // Every character except digits and dots is dropped, e.g. "12.5 mg/dL" becomes
                    // "12.5"; a value with no digits becomes empty.
                    value = value.replaceAll("[^0-9.]", "");
                    TrendReading trendReading = new TrendReading(parameterCode, parameterName, value, range, date);
                    ((ArrayList) target).add(trendReading);
                    // Only a parameter's first reading carries its name; later readings of the
                    // same parameter get an empty name.
                    parameterName = "";
                }

            }
            ((ParameterView) this.owner).reportItems = new ReportAdapter((ParameterView) this.owner, (ArrayList) target,0);
            ((ParameterView) this.owner).parametersList.setAdapter(((ParameterView) this.owner).reportItems);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
    /**
     * Kind 8. The test is taken at the index held in the fragment's testValue instead of being
     * searched for. An index out of range throws JSONException, which is printed, and nothing is
     * added to target. Values are kept exactly as received, unlike kind 7.
     */
    private void handleTrendsResponse(String response) {
        ((ReportTableFragment) this.owner).progressLayout.setVisibility(8);

        try {
            JSONArray testsArray = new JSONArray(response);
            String currentTestName;
            JSONObject testObj = testsArray.getJSONObject(((ReportTableFragment) this.owner).testValue);
            currentTestName = testObj.getString("TESTNAME");
            ((ReportTableFragment) this.owner).testNameText.setText(currentTestName);

            JSONArray jsonArray = testObj.getJSONArray("DATA");
            ArrayList<TrendParameter> parameters = TrendParameter.parseParameters(jsonArray);

            for (int j = 0; j < parameters.size(); j++) {
                TrendParameter parameter = parameters.get(j);
                String parameterName = parameter.getParameterName();
                String parameterCode = parameter.getParameterCode();
                List<TrendEntry> details = parameter.getDetails();

                for (int k = 0; k < details.size(); k++) {
                    TrendEntry entry = details.get(k);
                    String date = entry.getEntryDate();
                    String value = entry.getValue();
                    String range = entry.getRange();

                    TrendReading trendReading = new TrendReading(parameterCode, parameterName, value, range, date);
                    ((ArrayList) target).add(trendReading);
                    // As in kind 7, the parameter name appears only on its first reading.
                    parameterName = "";
                }

            }
            // The adapter is built only while the fragment is attached to an activity; the
            // readings are still appended to target when it is not.
            if(((ReportTableFragment) this.owner).getActivity()!=null) {
                ((ReportTableFragment) this.owner).reportAdapter = new ReportAdapter(((ReportTableFragment) this.owner).getActivity(), (ArrayList) target, 1);
                ((ReportTableFragment) this.owner).listView.setAdapter(((ReportTableFragment) this.owner).reportAdapter);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Kind 10. An empty appointments_list shows the empty state; otherwise each entry becomes an
     * appointment record appended to target. Every key read below must exist in every entry, or
     * JSONException sends the screen to the empty state, with records from earlier entries left in
     * target and no adapter set.
     */
    private void handleAppointmentsResponse(String response) {

        try {
            JSONObject responseObject = new JSONObject(response);
            JSONArray appointmentsArray = responseObject.getJSONArray("appointments_list");
            if (appointmentsArray.length() == 0) {
                ((StatusActivity) this.owner).showNoAppointments();
            } else {
                for (int i = 0; i < appointmentsArray.length(); i++) {
                    JSONObject jsonObject = appointmentsArray.getJSONObject(i);

                    String appointmentNo = jsonObject.getString("APPOINTMENTNO");
                    String patientCRNo = jsonObject.getString("PATCRNO");
                    String episodeCode = jsonObject.getString("EPISODECODE");
                    String patientFirstName = jsonObject.getString("PATFIRSTNAME");
                    String patientMiddleName = jsonObject.getString("PATMIDDLENAME");
                    String patientLastName = jsonObject.getString("PATLASTNAME");
                    String patientGuardianName = jsonObject.getString("PATGUARDIANNAME");
                    String patientGenderCode = jsonObject.getString("PATGENDERCODE");
                    String emailId = jsonObject.getString("EMAILID");
                    String mobileNo = jsonObject.getString("MOBILENO");
                    String appointmentQueueNo = jsonObject.getString("APPOINTMENTQUEUENO");
                    String appointmentTime = jsonObject.getString("APPOINTMENTTIME");
                    String appointmentStatus = jsonObject.getString("APPOINTMENTSTATUS");
                    String statusRemarks = jsonObject.getString("STATUSREMARKS");
                    String slotType = jsonObject.getString("SLOTTYPE");
                    String remarks = jsonObject.getString("REMARKS");
                    String appointmentTypeId = jsonObject.getString("APPOINTMENTTYPEID");
                    String moduleSpecificCode = jsonObject.getString("MODULESPECIFICCODE");
                    String appointmentMode = jsonObject.getString("APPOINTMENTMODE");
                    String moduleSpecificKeyName = jsonObject.getString("MODULESPECIFICKEYNAME");
                    String patientAge = jsonObject.getString("PATAGE");
                    String spouseName = jsonObject.getString("PATSPOUSENAME");
                    String appointmentDate = jsonObject.getString("APPOINTMENTDATE");
                    String actualAppointmentForId = jsonObject.getString("APPOINTMENTFORID");
                    String actualAppointmentForName = jsonObject.getString("APPOINTMENTFORNAME");
                    String actualParameterId1 = jsonObject.getString("ACTUALPARAID1");
                    String actualParameterId2 = jsonObject.getString("ACTUALPARAID2");
                    String actualParameterId3 = jsonObject.getString("ACTUALPARAID3");
                    String actualParameterId4 = jsonObject.getString("ACTUALPARAID4");
                    String actualParameterId5 = jsonObject.getString("ACTUALPARAID5");
                    String actualParameterId6 = jsonObject.getString("ACTUALPARAID6");
                    String actualParameterId7 = jsonObject.getString("ACTUALPARAID7");
                    String actualParameterName1 = jsonObject.getString("ACTUALPARANAME1");
                    String actualParameterName2 = jsonObject.getString("ACTUALPARANAME2");
                    String actualParameterName3 = jsonObject.getString("ACTUALPARANAME3");
                    String actualParameterName4 = jsonObject.getString("ACTUALPARANAME4");
                    String actualParameterName5 = jsonObject.getString("ACTUALPARANAME5");
                    String actualParameterName6 = jsonObject.getString("ACTUALPARANAME6");
                    String actualParameterName7 = jsonObject.getString("ACTUALPARANAME7");
                    String is_fees_paid = jsonObject.getString("IS_FEES_PAID");
                    Integer appCode = AppConstants.appCode;
                    ((ArrayList) this.target).add(new AppointmentDetails2(appointmentNo, patientCRNo, patientFirstName, patientMiddleName, patientLastName, patientGuardianName, patientGenderCode, emailId, mobileNo, appointmentQueueNo, appointmentTime, appointmentStatus, remarks, patientAge, spouseName, appointmentDate, actualParameterId1, actualParameterName1, is_fees_paid));
                }
                // Built only after the whole array parses, so the list never shows a partial set
                // from this response.
                RecordListAdapter recordListAdapter = new RecordListAdapter((StatusActivity) this.owner, (ArrayList) target, 0);
                ((StatusActivity) this.owner).appointmentList.setAdapter(recordListAdapter);
                ((StatusActivity) this.owner).showAppointments();
            }

        } catch (JSONException e) {
            ((StatusActivity) this.owner).showNoAppointments();
            e.printStackTrace();
        }
    }

    /**
     * Parses a string body according to kind. onResponse sends every kind except 14 here, and any
     * kind without its own case falls to the default patient lookup, which expects a HomeFragment
     * owner.
     */
    public void handleResponse(String response) {
        switch (this.kind) {
            case 5: {
                handleHealthIdResponse(response);
                break;
            }
            // Kind 6 follows kind 5's flow for the address-creation screen. The id number goes to
            // abhaNumber before auth methods are read, MOBILE_OTP wins over AADHAAR_OTP, and the
            // fallback parse toasts the first error detail.
            case 6: {
                System.out.println("searchWithHealthIdNumber" + response.toString());
                ((CreateAbhaAddressWithAbhaNumberActivity) this.owner).progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ((CreateAbhaAddressWithAbhaNumberActivity) this.owner).abhaNumber = jsonObject.getString("healthIdNumber");
                    JSONArray jsonArray = jsonObject.getJSONArray("authMethods");
                    if (jsonArray.toString().contains("MOBILE_OTP")) {
                        CreateAbhaAddressWithAbhaNumberActivity.sendOtpRequest((CreateAbhaAddressWithAbhaNumberActivity) this.owner, (String) this.target, "MOBILE_OTP");
                    } else if (jsonArray.toString().contains("AADHAAR_OTP")) {
                        CreateAbhaAddressWithAbhaNumberActivity.sendOtpRequest((CreateAbhaAddressWithAbhaNumberActivity) this.owner, (String) this.target, "AADHAAR_OTP");
                    } else {
                        Toast.makeText((CreateAbhaAddressWithAbhaNumberActivity) this.owner, "Invalid Auth", 0).show();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("isSuccess") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONObject("Error").getJSONArray("details");
                            if (jsonArray.length() > 0) {
                                String message = jsonArray.getJSONObject(0).getString("message");
                                Toast.makeText((CreateAbhaAddressWithAbhaNumberActivity) this.owner, message, 0).show();
                            }
                        }
                    } catch (JSONException e3) {
                        Toast.makeText((CreateAbhaAddressWithAbhaNumberActivity) this.owner, "Something went Wrong Please try again", 0).show();
                        e3.printStackTrace();
                    }
                }
                break;
            }
            case 7: {
                handleLabParameters(response);
                break;
            }
            case 8: {
                handleTrendsResponse(response);
                break;
            }
            // Kind 9. The token in target is saved under fcmToken only when status is the string
            // "1"; any other status, or a body that fails to parse, leaves the stored token as it
            // was. commit writes synchronously on the calling thread.
            case 9: {
                try {
                    if ((new JSONObject(response).getString("status")).equals("1")) {
                        SessionHandler userSession = ((PatientDrawerHomeActivity) this.owner).userSession;
                        SharedPreferences.Editor editor = ((SharedPreferences) userSession.preferences).edit();
                        editor.putString("fcmToken", (String) this.target);
                        editor.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 10: {
                handleAppointmentsResponse(response);
                break;
            }
            // Kind 11. The progress bar is hidden first. An empty dept_list shows the empty view;
            // otherwise each department is appended to target, which is re-sorted with
            // ItemComparator mode 5 as entries arrive.
            case 11: {
                ((OPDAppointmentActivity) this.owner).progressBar.setVisibility(8);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    JSONArray deptArray = responseObject.getJSONArray("dept_list");
                    if (deptArray.length() == 0) {
                        Toast.makeText((OPDAppointmentActivity) this.owner, "No departments found.", Toast.LENGTH_SHORT).show();
                        ((OPDAppointmentActivity) this.owner).departmentList.setVisibility(View.GONE);
                        ((OPDAppointmentActivity) this.owner).emptyView.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < deptArray.length(); i++) {
                            JSONObject jsonObject = deptArray.getJSONObject(i);

                            String unitTypeCode = jsonObject.getString("UNIT_TYPE_CODE");
                            String unitCode = jsonObject.getString("UNITCODE");
                            String locCode = jsonObject.getString("LOCCODE");
                            String locName = jsonObject.getString("LOCNAME");
                            String deptName = jsonObject.getString("DEPTNAME");
                            String workingDays = jsonObject.getString("WORKINGDAYS");
                            String newPatPortalLimit = jsonObject.getString("NEWPATPORTALLIMIT");
                            String oldPatPortalLimit = jsonObject.getString("OLDPATPORTALLIMIT");
                            String lowerAgeLimit = jsonObject.getString("LOWERAGELIMIT");
                            String isRefer = jsonObject.getString("ISREFER");
                            String actualParameterReferenceId = jsonObject.getString("ACTUALPARAMETERREFERENCEID");
                            String isTeleconsUnit = jsonObject.getString("IS_TELECONS_UNIT");
                            String unitType = jsonObject.getString("UNIT_TYPE");
                            String tariffId = jsonObject.getString("TARIFF_ID");
                            String charge = jsonObject.getString("CHARGE");
                            // An empty CHARGE is stored as "0.00", but a missing CHARGE key throws
                            // and aborts the whole list.
                            if (charge.isEmpty()) {
                                charge = "0.00";
                            }

                            String maxLimit = "";
                            if (jsonObject.has("MAXAGELIMIT")) {
                                maxLimit = jsonObject.getString("MAXAGELIMIT");
                            }

                            String genderCode = "";
                            if (jsonObject.has("BOUNDGENDERCODE")) {
                                genderCode = jsonObject.getString("BOUNDGENDERCODE");
                            }


                            ((ArrayList) this.target).add(new DepartmentDetails(
                                    unitCode, locCode, locName, deptName,
                                    actualParameterReferenceId, tariffId, charge));
                            Collections.sort((ArrayList) this.target, new ItemComparator(this, 5));
                        }
                        // getSelectedItem returns null when nothing is selected, and that null is
                        // passed to the adapter as is.
                        app.model.PatientDetails selectedItem = (app.model.PatientDetails) ((OPDAppointmentActivity) this.owner).patientSpinner.getSelectedItem();
                        RecordAdapter recordAdapter = new RecordAdapter((OPDAppointmentActivity) this.owner, (ArrayList) target, selectedItem);
                        ((OPDAppointmentActivity) this.owner).departmentList.setAdapter(recordAdapter);
                        // target is not cleared in this method, so a second response adds its
                        // departments to those already held.
                        if (((ArrayList) target).size() != 0) {
                            ((OPDAppointmentActivity) this.owner).departmentList.setVisibility(View.VISIBLE);
                            ((OPDAppointmentActivity) this.owner).emptyView.setVisibility(View.GONE);
                        } else {
                            ((OPDAppointmentActivity) this.owner).departmentList.setVisibility(View.GONE);
                            ((OPDAppointmentActivity) this.owner).emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    ((OPDAppointmentActivity) this.owner).progressBar.setVisibility(8);
                    e.printStackTrace();
                }
                break;
            }
            // Kind 12. owner's inflater field is treated as a CardView and hidden before parsing.
            // The text at discharge.content.content_base64 is passed with the name in target to
            // savePdf. Any exception, including a missing key, is printed and nothing is saved.
            case 12: {
                ((CardView) ((app.clinic.ui.RecordListAdapter) this.owner).inflater).setVisibility(8);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dischargeObject = jsonObject.getJSONObject("discharge");
                    JSONObject contentObject = dischargeObject.getJSONObject("content");
                    String base64Content = contentObject.getString("content_base64");
                    System.out.println("Base64: "+base64Content);
                    ((app.clinic.ui.RecordListAdapter) this.owner).savePdf(base64Content, (String) this.target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Kind 13. The raw body is saved as a report named by target followed by the current
            // date, formatted as two-digit day, two-digit month and four-digit year joined by
            // dashes, in the default time zone.
            case 13: {
                ((sysaVanRequestList) this.owner).progressCard.setVisibility(View.GONE);
                try {
                    System.out.println("DownloadPDF response: " + response);
                    Date c = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                    String strDate = df.format(c);
                    ((sysaVanRequestList) this.owner).saveReport(response, ((String) this.target) + strDate);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((sysaVanRequestList) this.owner).progressCard.setVisibility(View.GONE);
                }
                break;
            }
            // Kind 15. The array name comes from target. slno "1", "2" and "3" mark the three
            // documents when isDocUploaded is "1"; other values are ignored. The flags are only
            // ever set to 1 here, so a document marked by an earlier response stays marked.
            case 15: {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray((String) this.target);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject requestObject = jsonArray.getJSONObject(i);
                        String type = requestObject.getString("slno");
                        String isDocUploaded = requestObject.getString("isDocUploaded");
                        if (!isDocUploaded.equals("1"))
                            continue;
                        if (type.equalsIgnoreCase("1"))
                            ((DocumentUploadActivity) this.owner).docOneUploaded = 1;
                        if (type.equalsIgnoreCase("2"))
                            ((DocumentUploadActivity) this.owner).docTwoUploaded = 1;
                        if (type.equalsIgnoreCase("3"))
                            ((DocumentUploadActivity) this.owner).docThreeUploaded = 1;
                    }

                    // A missing slno or isDocUploaded in any entry throws before this point, so no
                    // icon is updated for that response.
                    if (((DocumentUploadActivity) this.owner).docOneUploaded == 1)
                        ((DocumentUploadActivity) this.owner).docOneStatus.setImageResource(R.drawable.right);
                    if (((DocumentUploadActivity) this.owner).docTwoUploaded == 1)
                        ((DocumentUploadActivity) this.owner).docTwoStatus.setImageResource(R.drawable.right);
                    if (((DocumentUploadActivity) this.owner).docThreeUploaded == 1)
                        ((DocumentUploadActivity) this.owner).docThreeStatus.setImageResource(R.drawable.right);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            // Kind 16. Each ID and NAME pair is appended to target and shown in districtSpinner.
            // ArrayAdapter displays each item's toString, and the same text is compared, ignoring
            // case, with a fixed district name.
            case 16:
                try {
                    JSONArray res_array = new JSONArray(response);

                    for (int i = 0; i < res_array.length(); i++) {
                        JSONObject json_obj = res_array.getJSONObject(i);

                        String id = json_obj.getString("ID");
                        String name = json_obj.getString("NAME");

                        ((ArrayList) this.target).add(new SpinnerOptionItem(id, name));
                    }

                    ArrayAdapter<SpinnerOptionItem> dataModel_3 = new ArrayAdapter<>(((ScreeningActivity) this.owner), R.layout.new_patient_custom_layout, ((ArrayList) target));
                    ((ScreeningActivity) this.owner).districtSpinner.setAdapter(dataModel_3);
                    AdapterView province_country_sp = ((ScreeningActivity) this.owner).districtSpinner;
                    // Preselect the default district, else the first entry
                    int desiredPosition = 0;
                    for (int i = 0; i < province_country_sp.getCount(); i++) {
                        if (province_country_sp.getItemAtPosition(i).toString().equalsIgnoreCase("Rae Bareli")) {
                            desiredPosition = i;
                            break;
                        }
                    }
                    province_country_sp.setSelection(desiredPosition);

                } catch (Exception e3) {
                    // Any failure, including a missing key, is caught without logging. Items added
                    // before the failure stay in target.
                    e3.toString();
                }
                break;
            // Patient lookup from a HomeFragment. The loader and card are hidden first, so they go
            // away on every outcome, then the first entry of patientdetails is used when status is
            // "1".
            default: {
                // The loading animation stops with its view hidden.
                ((View) ((HomeFragment) this.owner).get_binding().loader).setVisibility(View.GONE);

                ((CardView) ((HomeFragment) this.owner).get_binding().cardView2).setVisibility(View.GONE);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.getString("status");
                    // A status other than "1", or no patientdetails key, shows the not-found
                    // toast; an empty patientdetails array shows nothing at all.
                    if ("1".equals(status) && jsonObject.has("patientdetails")) {
                        JSONArray patientDetails = jsonObject.getJSONArray("patientdetails");

                        if (patientDetails.length() > 0) {
                            JSONObject patient = patientDetails.getJSONObject(0);
                            String CaseRecord_No = patient.optString("HRGNUM_PUK", ""); // HRGNUM_PUK
                            // The age key depends on ApiUrls.FALSE_VALUE: PATAGEFROMDOB when it is
                            // true, HRGSTR_AGE otherwise. optString gives an empty string when a
                            // key is absent, so these reads never throw.
                            String age = patient.optString(ApiUrls.FALSE_VALUE ? "PATAGEFROMDOB" : "HRGSTR_AGE", ""); // HRGSTR_AGE
                            String name = patient.optString("HRGSTR_FNAME", ""); // HRGSTR_FNAME
                            String entryDate = patient.optString("GDT_ENTRY_DATE", ""); // GDT_ENTRY_DATE
                            String gender = patient.optString("GSTR_GENDER_CODE", ""); // GSTR_GENDER_CODE
                            String isDead = patient.optString("HRGNUM_IS_DEAD", ""); // HRGNUM_IS_DEAD

                            // The value is cut at its first space, so a date-time keeps only the
                            // date. Then yyyy-MM-dd is rewritten as dd-MMM-yyyy with a month
                            // abbreviation in the default locale. An empty or non-matching value
                            // throws ParseException, which is printed and the record is not opened.
                            String onlyDate = entryDate.split(" ")[0];


                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = inputFormat.parse(onlyDate);
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
                            String formattedDate = outputFormat.format(date);

                            // The nurse screens read the patient as app.model.PatientDetails.
                            app.model.PatientDetails details = new app.model.PatientDetails(CaseRecord_No, "", name, "",
                                    age, gender, "", "", "", "", "", "", "", "", "");

                            // Only the exact string "1" blocks the record. That case shows a
                            // dialog and keeps the typed input; any other value opens the
                            // demographic screen with the details and clears the search field.
                            if ("1".equals(isDead)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(((HomeFragment) this.owner).requireContext());
                                builder.setTitle("Patient Status");
                                builder.setMessage("This patient is marked as deceased.");
                                builder.setPositiveButton("Dismiss", new DialogDismissListener(3));
                                builder.show();
                            } else {
                                Intent intent = new Intent(((HomeFragment) this.owner).requireContext(), patientDemographic.class);
                                intent.putExtra("patientDetails", details);
                                ((HomeFragment) this.owner).startActivity(intent);
                                ((EditText) ((HomeFragment) this.owner).get_binding().inputField).getText().clear();
                            }

                        }
                    } else {
                        Toast.makeText(((HomeFragment) this.owner).requireContext(), "No patient found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    String exceptionMessage = e.getMessage();
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Volley delivery point. Every kind but 14 casts the body to String before handleResponse, so
     * those requests must deliver a String; kind 14 expects a JSONObject.
     */
    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 5: {
                handleResponse((String) obj);
                return;
            }
            case 6: {
                handleResponse((String) obj);
                return;
            }
            case 7: {
                handleResponse((String) obj);
                return;
            }
            case 8: {
                handleResponse((String) obj);
                return;
            }
            case 9: {
                handleResponse((String) obj);
                return;
            }
            case 10: {
                handleResponse((String) obj);
                return;
            }
            case 11: {
                handleResponse((String) obj);
                return;
            }
            case 12: {
                handleResponse((String) obj);
                return;
            }
            case 13: {
                handleResponse((String) obj);
                return;
            }
            // Kind 14. Each DOC_TYPE is added to the list in target and stored with its
            // DOC_TYPE_CODE in the fragment's docTypeCodes, so the spinner label can be turned
            // back into a code.
            case 14: {
                JSONObject response = (JSONObject) obj;
                try {
                    // Parse the response JSON
                    JSONArray docDetailsArray = response.getJSONArray("doc_details");

                    for (int i = 0; i < docDetailsArray.length(); i++) {
                        JSONObject docDetailObject = docDetailsArray.getJSONObject(i);
                        String docType = docDetailObject.getString("DOC_TYPE");
                        String docTypeCode = docDetailObject.getString("DOC_TYPE_CODE");
                        ((PrescriptionUploadFragment) this.owner).docTypeCodes.put(docType, docTypeCode);
                        ((List) this.target).add(docType);
                    }

                    // Set up the spinner with the doc types
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(((PrescriptionUploadFragment) this.owner).getActivity(), android.R.layout.simple_spinner_dropdown_item, (List) this.target);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ((PrescriptionUploadFragment) this.owner).docTypeSpinner.setAdapter(adapter);

                } catch (JSONException e) {
                    // A JSONException partway through leaves the earlier entries in target and
                    // docTypeCodes, and the spinner gets no adapter.
                    e.printStackTrace();
                }
                return;
            }
            case 15: {
                handleResponse((String) obj);
                return;
            }
            case 16: {
                handleResponse((String) obj);
                return;
            }
            default: {
                handleResponse((String) obj);
                return;
            }
        }
    }

    /**
     * Only kind 2 has a custom form, printing the lower and upper insets; every other kind uses
     * Object's default string.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "Bounds{lower=" + ((Insets) this.target) + " upper=" + ((Insets) this.owner) + "}";
            default:
                return super.toString();
        }
    }
}
