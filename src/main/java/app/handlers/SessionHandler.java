/*
 * Keeps the session in the private "userinfo" preferences and also serves as the callback for
 * several other objects. A single untyped owner and an int kind hold its state, and each interface
 * method casts owner to the type it needs. The string setters write one key each through
 * PrefsUtil, the getters read it back with "" as the default, many methods are aliases of these,
 * and clearSession blanks the session keys in one commit. The Volley methods switch on kind to
 * choose which screen handles a response or an error. Text measuring, insets, bottom navigation
 * and ID3 peeking each expect their own owner type.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.util.Pools;

import app.compat.InsetsListener;
import app.compat.WindowInsetsData;
import app.dialog.DialogActionListener;
import app.util.ErrorHandler;
import app.fragment.ProfileFragment;
import app.home.HomeFragment;
import app.host.HostComponent;
import app.imagecache.IntExtractor;
import app.insets.InsetsHost;
import app.items.IndexedItem;
import app.measure.MeasureFunction;
import app.measure.MeasureMode;
import app.media.id3.FramePredicate;
import app.media.id3.Id3TagDecoder;
import app.media.input.PeekableInput;
import app.media.metadata.TagMetadata;
import app.media.util.ParsableBytes;
import app.model.PatientDetails;
import app.profile.listeners.PrefsUtil;
import app.rating.RatingListener;
import app.textmetrics.TextLineMetrics;
import app.prescription2.PrescriptionUploadFragment;
import app.upload.ImageUploadFragment;
import app.util.AppUtils;

import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.feedback.ViewFeedback;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.sbigateway.GatewayWebViewActivity;
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity;
import com.example.aiims_rx_creation.Nurse.NurseDashboardPage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactNoCrashSoftException;
import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.yoga.YogaMeasureOutput;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ServiceBindingReports;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.horcrux.svg.h1_2;
import com.razorpay.R;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback object; {@code kind} selects which behaviour applies to the wrapped {@code owner}.
 */
public final class SessionHandler implements Response.Listener<String>, Response.ErrorListener, BottomNavigationView.OnNavigationItemSelectedListener, RatingListener,
        IntExtractor, MeasureFunction, com.facebook.react.views.textinput.e_2,
        com.google.android.gms.common.internal.d_2, InsetsListener, Continuation {
    /**
     * Every method casts this to the type it needs and no method checks the type first, so calling
     * a method built for a different owner type throws ClassCastException.
     */
    public final Object owner;
    /**
     * Chooses the branch in onResponse and onErrorResponse. The constructors fix 21, 22, 13, 18 or
     * 24, and the two-argument constructor accepts any value. A kind that onResponse does not list
     * falls into its default holiday-list branch; in onErrorResponse it shows nothing.
     */
    public int kind;
    /**
     * The same "userinfo" preferences as owner; set only by the Context constructor.
     */
    public SharedPreferences preferences;

    /**
     * Kind 21 wraps a ParsableBytes built with 10, whose data array peekId3Data fills with each
     * ten-byte tag header.
     */
    public SessionHandler() {
        kind = 21;
        owner = new ParsableBytes(10);
    }

    /**
     * The int argument is ignored; kind 22 wraps an androidx Pools.SimplePool that holds at most
     * five instances.
     */
    public SessionHandler(int ignored) {
        kind = 22;
        owner = new Pools.SimplePool<>(5);
    }

    /**
     * Kind 13 is the session-store form, and mode 0 is Context.MODE_PRIVATE. Every preferences
     * getter and setter below needs owner to be a SharedPreferences, which this constructor
     * guarantees.
     */
    public SessionHandler(Context context) {
        kind = 13;
        owner = context.getSharedPreferences("userinfo", 0);
        preferences = (SharedPreferences) owner;
    }

    public SessionHandler(FabricUIManager manager) {
        this(manager, 18);
    }

    /**
     * Nothing ties kind to the type of owner, so the caller must pair them to match the branch
     * that kind selects in the listener methods.
     */
    public SessionHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 24 wraps a HostComponent; that kind takes the default branch of both onResponse and
     * onErrorResponse.
     */
    public SessionHandler(HostComponent owner) {
        kind = 24;
        this.owner = owner;
    }

    /**
     * Writes the flag as the string "1". clearSession later sets it to "" rather than removing it,
     * so readers have to treat "" as unset.
     */
    public final void setMultiCr() {
        PrefsUtil.putString((SharedPreferences) owner, "isMultiCr", "1");
    }

    public final void markMultiCr() {
        setMultiCr();
    }

    public final void setMobileNo(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "mobileno", str);
    }

    public final void setNdhmHealthId(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "ndhmHealthId", str);
    }

    /**
     * Stores the ABHA just linked (ConfirmLinking) as the session's ndhmHealthId.
     */
    public final void update(String healthId) {
        setNdhmHealthId(healthId);
    }

    public final void setPatName(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "patName", str);
    }

    /**
     * Gson turns the whole object into JSON under "PatientDetails". commit() writes synchronously
     * and blocks the calling thread until the write is done, so getPatientDetails can read the
     * value back at once.
     */
    public final void savePatientDetails(PatientDetails patientDetails) {
        SharedPreferences.Editor obj1 = ((SharedPreferences) owner).edit();
        obj1.putString("PatientDetails", new Gson().toJson(patientDetails));
        obj1.commit();
    }

    public final void setRegCardExp(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "regcardexp", str);
    }

    public final void setStrParaCode(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "strParaCode", str);
    }

    public final void setUserId(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "userId", str);
    }

    /**
     * Returns "" both when no userId was ever stored and after clearSession, so callers cannot
     * tell those two cases apart.
     */
    public final String getUserId() {
        return ((SharedPreferences) owner).getString("userId", "");
    }

    public final void setUsername(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "username", str);
    }

    /**
     * The same key the dashboard screens read the logged-in user's name from.
     */
    public final void setUserDisplayName(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "userdisplayname", str);
    }

    /**
     * setModuleName, setLoginType and getUserType all share the "moduleName" key, so writing
     * through any one of them changes what the others read.
     */
    public final void saveModuleName(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "moduleName", str);
    }

    public final void setModuleName(String str) {
        saveModuleName(str);
    }

    /**
     * The module name is the kind of login ("patientlogin", "healthworkerlogin").
     */
    public final void setLoginType(String str) {
        saveModuleName(str);
    }

    public final void setSeatId(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "seatid", str);
    }

    /**
     * Replaces the content of frame_layout with a new HomeFragment or ProfileFragment and adds the
     * change to the back stack, so Back restores the previous fragment. Any other item changes
     * nothing but still returns true, which lets the navigation view mark it as selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        Fragment fragment;
        if (itemId == R.id.home) {
            fragment = new HomeFragment();
        } else if (itemId == com.lanrano.aiimsgorakhpur.R.id.profile) {
            fragment = new ProfileFragment();
        } else {
            fragment = null;
        }
        // A new fragment is built on every tap, even when that tab is already showing, and each
        // tap adds one more back-stack entry.
        if (fragment != null) {
            // Requires owner to be a NurseDashboardPage, whose fragment manager runs the
            // transaction.
            FragmentActivity activity = (NurseDashboardPage) owner;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(com.lanrano.aiimsgorakhpur.R.id.frame_layout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
        return true;
    }

    /**
     * Reads the index from the item itself and never touches owner, so it works whatever kind this
     * object has.
     */
    @Override
    public final int extract(Object item) {
        return ((IndexedItem) item).getIndex();
    }

    /**
     * GMS BaseGmsClient's LegacyClientCallbackAdapter: on success asks the client for its remote
     * service, otherwise passes the failed outcome to the client's failure listener, if any.
     */
    @Override
    public final void c(ConnectionResult result) {
        ServiceBindingReports.report((BaseGmsClient<?>) owner, result);
    }

    /**
     * Stores the rating as decimal text in answer3 of the FeedbackActivity in owner; for example,
     * a rating of 4 is stored as "4".
     */
    @Override
    public final void setRatingValue(int ratingValue) {
        ((FeedbackActivity) owner).answers.answer3 = String.valueOf(ratingValue);
    }

    public final String getCrList() {
        return ((SharedPreferences) owner).getString("crlist", "");
    }

    /** The stored "sessionId" ("" when none is stored; no login step in this tree stores one). */
    public final String getSessionId() {
        return ((SharedPreferences) owner).getString("sessionId", "");
    }

    /**
     * getCrNumber and crNumber both delegate here, so all three methods read the same "crno" key.
     */
    public final String getCrNo() {
        return ((SharedPreferences) owner).getString("crno", "");
    }

    public final String getCrNumber() {
        return getCrNo();
    }

    public final String crNumber() {
        return getCrNo();
    }

    /**
     * Yoga measure callback for the node in owner. It lays out the node's spannable, may shrink
     * its size spans to fit, may send a topTextLayout event, then derives width and height from
     * the counted lines and packs them with YogaMeasureOutput.make.
     */
    @Override
    public final long measure(float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
        com.facebook.react.views.text.o_2 node = (com.facebook.react.views.text.o_2) owner;
        SpannableStringBuilder text = node.s0;
        AppUtils.checkNotNull(text, "Spannable element has not been prepared in onBeforeLayout");
        Layout layout = com.facebook.react.views.text.o_2.O(node, text, width, widthMode);
        // Each pass drops the size by one dp in pixels and relays out, until the text fits
        // both the line limit (Z of -1 means no limit) and, unless height is UNDEFINED, the given
        // height, or the size reaches the floor.
        if (node.k0) {
            // shrink the font until the text fits the line limit and the available height
            int initialSize = node.T.a();
            int currentSize = node.T.a();
            float minimumScale = node.l0;
            float initialFontSize = initialSize;
            // Floor is the larger of l0 times the starting size and four dp in pixels; with a
            // start of 20 and l0 of 0.5 the scale part gives 10.
            int minimumSize = (int) Math.max(minimumScale * initialFontSize,
                    PixelUtil.toPixelFromDIP(4.0F));
            while (currentSize > minimumSize
                    && (node.Z != -1 && layout.getLineCount() > node.Z
                    || heightMode != MeasureMode.UNDEFINED && layout.getHeight() > height)) {
                // The step is one dp converted to pixels and truncated to an int. At a density of
                // 2 each pass removes 2 px, so a start of 20 goes to 18, then 16, and so on, until
                // the loop condition stops it.
                currentSize -= (int) PixelUtil.toPixelFromDIP(1.0F);
                // The ratio is taken against the starting size. With a start of 20 and a current
                // size of 18 it is 0.9, so a 20 px span becomes 18 in that pass.
                float ratio = currentSize / initialFontSize;
                com.facebook.react.views.text.d_2[] spans = text.getSpans(0, text.length(),
                        com.facebook.react.views.text.d_2.class);
                int length = spans.length;
                for (int index = 0; index < length; index++) {
                    AbsoluteSizeSpan span = spans[index];
                    // The replacement span keeps the original start, end and flags, and its size
                    // is never set below minimumSize.
                    text.setSpan(new com.facebook.react.views.text.d_2((int) Math.max(span.getSize() * ratio, minimumSize)),
                            text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
                    text.removeSpan(span);
                }
                // Lays the text out again so the loop condition sees the line count and height
                // produced by the smaller spans.
                layout = com.facebook.react.views.text.o_2.O(node, text, width, widthMode);
            }
        }
        // When t0 is set, the line metrics of the final layout go to JS under "lines" in a
        // topTextLayout event addressed to node.a. With no active React instance a soft exception
        // is logged instead, and measuring still completes.
        if (node.t0) {
            ReactContext context = node.d;
            AppUtils.checkNotNull(context);
            WritableArray lines = TextLineMetrics.getFontMetrics(text, layout, com.facebook.react.views.text.o_2.u0, context);
            WritableMap event = Arguments.createMap();
            event.putArray("lines", lines);
            if (context.hasActiveReactInstance()) {
                context.getJSModule(RCTEventEmitter.class).receiveEvent(node.a, "topTextLayout", event);
            } else {
                ReactSoftExceptionLogger.logSoftException("ReactTextShadowNode",
                        new ReactNoCrashSoftException("Cannot get RCTEventEmitter, no CatalystInstance"));
            }
        }
        // Only the first lineCount lines count toward the width and height below; with Z of 3 and
        // five laid-out lines, lineCount is 3.
        int maxLines = node.Z;
        int lineCount;
        if (maxLines == -1) {
            lineCount = layout.getLineCount();
        } else {
            lineCount = Math.min(maxLines, layout.getLineCount());
        }
        MeasureMode exactly = MeasureMode.EXACTLY;
        MeasureMode atMost = MeasureMode.AT_MOST;
        // Unless the width mode is EXACTLY, the width becomes the widest counted line. Under
        // AT_MOST a widest line larger than the limit keeps the given width instead. For example,
        // AT_MOST 100 with lines of 80 and 60 gives 80, while a line of 120 leaves the width at
        // 100.
        if (widthMode != exactly) {
            float maxLineWidth = 0.0F;
            for (int line = 0; line < lineCount; line++) {
                float lineWidth;
                // The length check keeps charAt from reading index -1 when the text is empty and
                // the single line ends at 0.
                if (text.length() > 0 && text.charAt(layout.getLineEnd(line) - 1) == '\n') {
                    lineWidth = layout.getLineMax(line);
                } else {
                    lineWidth = layout.getLineWidth(line);
                }
                if (lineWidth > maxLineWidth) {
                    maxLineWidth = lineWidth;
                }
            }
            if (widthMode != atMost || !(maxLineWidth > width)) {
                width = maxLineWidth;
            }
        }
        // Above API 29 the width is rounded up to a whole pixel, so 80.3 becomes 81.
        if (Build.VERSION.SDK_INT > 29) {
            width = (float) Math.ceil(width);
        }
        float measuredHeight;
        if (heightMode != exactly) {
            lineCount--;
            measuredHeight = layout.getLineBottom(lineCount);
            if (heightMode == atMost && measuredHeight > height) {
                measuredHeight = height;
            }
        } else {
            measuredHeight = height;
        }
        return YogaMeasureOutput.make(width, measuredHeight);
    }

    public final String getEmployeeCode() {
        return ((SharedPreferences) owner).getString("employeeCode", "");
    }

    /**
     * Copies the left, top and right insets into the InsetsHost in owner and then asks it to apply
     * them. The bottom inset is not copied, and the same insets object is returned unchanged to
     * the caller.
     */
    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        ((InsetsHost) owner).insetLeft = insets.getLeftInset();
        ((InsetsHost) owner).insetTop = insets.getTopInset();
        ((InsetsHost) owner).insetRight = insets.getRightInset();
        ((InsetsHost) owner).applyInsets();
        return insets;
    }

    public final String getFcmToken() {
        return ((SharedPreferences) owner).getString("fcmToken", "");
    }

    public final String getHospCode() {
        return ((SharedPreferences) owner).getString("hospCode", "");
    }

    public final String getMobileNo() {
        return ((SharedPreferences) owner).getString("mobileno", "");
    }

    public final String getMobileNumber() {
        return getMobileNo();
    }

    public final String mobileNumber() {
        return getMobileNo();
    }

    public final String getNdhmHealthId() {
        return ((SharedPreferences) owner).getString("ndhmHealthId", "");
    }

    /**
     * The patient's ABHA address is kept as ndhmHealthId.
     */
    public final String getAbhaAddress() {
        return getNdhmHealthId();
    }

    public final String getPatName() {
        return ((SharedPreferences) owner).getString("patName", "");
    }

    public final String getPatientName() {
        return getPatName();
    }

    public final String getName() {
        return getPatName();
    }

    /**
     * Reads back the JSON written by savePatientDetails. With no stored value the null default
     * goes to Gson, which returns null. After clearSession the key holds "", which Gson also turns
     * into null, so callers must handle a null result.
     */
    public final PatientDetails getPatientDetails() {
        return new Gson().fromJson(((SharedPreferences) owner).getString("PatientDetails", null),
                PatientDetails.class);
    }

    public final PatientDetails getPatientInfo() {
        return getPatientDetails();
    }

    public final PatientDetails getPatient() {
        return getPatientDetails();
    }

    /**
     * The logged-in patient; its userId is the CR number.
     */
    public final PatientDetails getCurrentUser() {
        return getPatientDetails();
    }

    public final String getSeatId() {
        return ((SharedPreferences) owner).getString("seatid", "");
    }

    /**
     * Kinds 1, 2 and 3 hide the progress view of their screen and pass the error to ErrorHandler.
     * Kind 7 shows a connection toast on the login screen and hides its progress view, and kind 8
     * toasts the Volley message. Any other kind shows nothing.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        switch (kind) {
            case 1:
                ((sysaVanDeptUnitList) owner).progressBar.setVisibility(8);
                ErrorHandler.showError((sysaVanDeptUnitList) owner, requestError);
                return;
            case 2:
                ErrorHandler.showError((sysaVanRequestList) owner, requestError);
                requestError.printStackTrace();
                ((sysaVanRequestList) owner).progressCard.setVisibility(8);
                return;
            case 3:
                ((GalberaActivity) owner).progressView.setVisibility(8);
                ErrorHandler.showError((GalberaActivity) owner, requestError);
                return;
            case 7:
                Toast.makeText((HealthWorkerLoginActivity) owner, "please check your internet connection and try again.", 0)
                        .show();
                ((HealthWorkerLoginActivity) owner).progressView.setVisibility(8);
                return;
            case 8:
                // getMessage() can be null, in which case the toast reads "Volley Error: null".
                Toast.makeText(((PrescriptionUploadFragment) owner).getContext(), "Volley Error: " + requestError.getMessage(), 0)
                        .show();
                return;
            default:
                {
                    Objects.toString(requestError);
                    return;
                }
        }
    }

    public final String getUsername() {
        return ((SharedPreferences) owner).getString("username", "");
    }

    /**
     * Every kind ends in onResponse, which chooses its branch from the same kind. obj must be a
     * String or null, or the cast throws.
     */
    public final void setResult(Object obj) {
        switch (kind) {
            case 0:
                onResponse((String) obj);
                return;
            case 5:
                onResponse((String) obj);
                return;
            case 6:
                onResponse((String) obj);
                return;
            case 9:
                onResponse((String) obj);
                return;
            case 10:
                onResponse((String) obj);
                return;
            default:
                onResponse((String) obj);
                return;
        }
    }

    public final String getModuleName() {
        return ((SharedPreferences) owner).getString("moduleName", "");
    }

    public final String getUserType() {
        return getModuleName();
    }

    /**
     * Waits until the stored preferences have been read from disk.
     */
    public final void load() {
        ((SharedPreferences) owner).getAll();
    }

    /**
     * True when the element's a field equals the value that T.b() returns on owner; both casts
     * throw if either object is of another type.
     */
    @Override
    public final boolean test(Object o) {
        return ((com.facebook.react.views.text.a_2) o).a == ((com.facebook.react.views.textinput.g_2) owner).T.b();
    }

    /**
     * When the task failed, the Uri in owner is rebuilt through buildUpon with no changes and
     * returned.
     */
    @Override
    public final Object then(Task task) {
        Uri uri = (Uri) owner;
        Uri.Builder builder = uri.buildUpon();
        if (task.isSuccessful()) {
            h1_2.s(task.getResult());
            throw null;
        }
        task.getException().getMessage();
        return builder.build();
    }

    /**
     * Sets each listed session key to "" instead of removing it, all in one synchronous commit, so
     * the getters return the same "" they would for a missing key. "PatientDetails" becomes "",
     * which getPatientDetails turns into null. Keys not written here, such as "sessionId", keep
     * their values.
     */
    public final void clearSession() {
        SharedPreferences.Editor obj1 = ((SharedPreferences) owner).edit();
        obj1.putString("crno", "");
        obj1.putString("mobileno", "");
        obj1.putString("patientHasWallet", "");
        obj1.putString("isMultiCr", "");
        obj1.putString("crlist", "");
        obj1.putString("signupname", "");
        obj1.putString("patName", "");
        obj1.putString("newpatientcrno", "");
        obj1.putString("accountNumber", "");
        obj1.putString("fcmToken", "");
        obj1.putString("username", "");
        obj1.putString("seatid", "");
        obj1.putString("moduleName", "");
        obj1.putString("userId", "");
        obj1.putString("doctorusername", "");
        obj1.putString("employeeCode", "");
        obj1.putString("newPatientDetails", "");
        obj1.putString("fcmToken", "");
        obj1.putString("hospCode", "");
        obj1.putString("hospName", "");
        obj1.putString("PatientDetails", "");
        obj1.putString("ndhmHealthId", "");
        obj1.putString("userdisplayname", "");
        obj1.putString("strParaCode", "");
        obj1.putString("regcardexp", "");
        obj1.commit();
    }

    /**
     * logout and clearPreferences both go through clearSession, so a new session key is cleared on
     * logout only if clearSession blanks it.
     */
    public final void clearPreferences() {
        clearSession();
    }

    public final void logout() {
        clearSession();
    }

    /**
     * Chooses the handling by kind: 0 for WebViewActivity, 5 for the ViewFeedback chart, 6 and 9
     * for ImageUploadFragment, 10 for GatewayWebViewActivity, and every other kind for the
     * SlotSelectionActivity holiday list.
     */
    @Override
    public final void onResponse(String response) {
        int currentKind = kind;
        int holidayIndex = 0;
        switch (currentKind) {
            case 0:
                {
                    // The progress indicator is hidden before the body is checked, so it goes away
                    // on every path through this branch.
                    AppUtils.hideProgress();
                    WebViewActivity activity;
                    String message;
                    // A null or empty body shows "No response". A body containing "!ERROR!" is
                    // shown as the message itself. Any other body is kept in responseBody and
                    // passed to a new WebViewTask on owner.
                    if (response != null && !response.equals("")) {
                        ((WebViewActivity) owner).responseBody = response;
                        if (!response.contains("!ERROR!")) {
                            new WebViewTask((WebViewActivity) owner).execute(new Void[0]);
                            return;
                        }
                        activity = (WebViewActivity) owner;
                        message = activity.responseBody;
                    } else {
                        activity = (WebViewActivity) owner;
                        message = "No response";
                    }
                    activity.showMessage(message);
                    return;
                }
            case 5:
                ((ViewFeedback) owner).chartView.setVisibility(0);
                // The chart view is made visible before parsing, so it appears even if parsing
                // fails. A JSON error or a count that is not a number skips the dialog and shows
                // the toast instead.
                try {
                    JSONObject object = new JSONObject(response);
                    // STATUS must equal "1", ignoring case. Any other value plots nothing but
                    // still shows the dialog.
                    if (object.getString("STATUS").equalsIgnoreCase("1")) {
                        JSONArray ratings = object.getJSONArray("RATINGS");
                        String countOne = "";
                        String countTwo = "";
                        String countThree = "";
                        String countFour = "";
                        String countFive = "";
                        // Each count keeps the last value seen across entries; viewportOffset only grows
                        // and is not reset here.
                        for (int index = 0; index < ratings.length(); index++) {
                            // For entries such as {"1":"4"} and {"2":"9"}, countOne becomes "4"
                            // and countTwo "9", and viewportOffset is raised to 9 if it was below
                            // 9.
                            JSONObject rating = ratings.getJSONObject(index);
                            if (rating.has("1")) {
                                countOne = rating.getString("1");
                                int parseInt = Integer.parseInt(countOne);
                                ViewFeedback feedback = (ViewFeedback) owner;
                                if (parseInt > feedback.viewportOffset) {
                                    feedback.viewportOffset = Integer.parseInt(countOne);
                                }
                            }
                            if (rating.has("2")) {
                                countTwo = rating.getString("2");
                                int parseInt = Integer.parseInt(countTwo);
                                ViewFeedback feedback = (ViewFeedback) owner;
                                if (parseInt > feedback.viewportOffset) {
                                    feedback.viewportOffset = Integer.parseInt(countTwo);
                                }
                            }
                            if (rating.has("3")) {
                                countThree = rating.getString("3");
                                int parseInt = Integer.parseInt(countThree);
                                ViewFeedback feedback = (ViewFeedback) owner;
                                if (parseInt > feedback.viewportOffset) {
                                    feedback.viewportOffset = Integer.parseInt(countThree);
                                }
                            }
                            if (rating.has("4")) {
                                countFour = rating.getString("4");
                                int parseInt = Integer.parseInt(countFour);
                                ViewFeedback feedback = (ViewFeedback) owner;
                                if (parseInt > feedback.viewportOffset) {
                                    feedback.viewportOffset = Integer.parseInt(countFour);
                                }
                            }
                            if (rating.has("5")) {
                                countFive = rating.getString("5");
                                int parseInt = Integer.parseInt(countFive);
                                ViewFeedback feedback = (ViewFeedback) owner;
                                if (parseInt > feedback.viewportOffset) {
                                    feedback.viewportOffset = Integer.parseInt(countFive);
                                }
                            }
                        }
                        // A count that no entry carried stays "" when it is passed to plotGraph.
                        ViewFeedback.plotGraph((ViewFeedback) owner, countOne, countTwo, countThree, countFour, countFive);
                    }
                    ((ViewFeedback) owner).dialog.show();
                } catch (Exception e) {
                    Toast.makeText((ViewFeedback) owner, "Unsupported values to plot graph.", 0).show();
                    e.printStackTrace();
                }
                return;
            case 6:
                try {
                    // The body's characters are taken as ISO-8859-1 bytes and decoded again as
                    // UTF-8 before a case-insensitive comparison. Any other text leaves the screen
                    // unchanged.
                    if (new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                            .equalsIgnoreCase("image uploaded successfully !!")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(((ImageUploadFragment) owner).getContext());
                        builder.setMessage("Image Uploaded Successfully!!");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new DialogActionListener(this, 11));
                        builder.create().show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Re-enables the gallery, camera and upload buttons, shows the success text in green
            // and calls onUploadSuccess. The response body is not read at all.
            case 9:
                // Same screen as MultiTypeHandler kind 9, the error side of this upload.
                ((ImageUploadFragment) owner).galleryButton.setEnabled(true);
                ((ImageUploadFragment) owner).cameraButton.setEnabled(true);
                ((ImageUploadFragment) owner).uploadButton.setEnabled(true);
                ((ImageUploadFragment) owner).statusText.setText("Successfully Uploaded.");
                ((ImageUploadFragment) owner).statusText.setTextColor(Color.parseColor("#FF089C03"));
                ((ImageUploadFragment) owner).onUploadSuccess();
                return;
            // When status is "1", each transaction in the list is shown in turn through
            // showTransactionStatus. Every listed field must be present in each entry, since
            // getString throws on a missing key. Any other status, or any failure, shows the same
            // fallback toast.
            case 10:
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("1")) {
                        JSONArray transactions = object.getJSONArray("transaction_details");
                        for (int index = 0; index < transactions.length(); index++) {
                            JSONObject transaction = transactions.getJSONObject(index);
                            String firstName = transaction.getString("PAT_FIRST_NAME");
                            String lastName = transaction.getString("PAT_LAST_NAME");
                            String email = transaction.getString("EMAIL");
                            String mobileNo = transaction.getString("PAT_MOB_NO");
                            String transactionDate = transaction.getString("TRANSACTION_DATE");
                            String responseStatus = transaction.getString("RESPONSE_STATUS");
                            String payMode = transaction.getString("PAY_MODE");
                            String sbiId = transaction.getString("SBI_ID");
                            String clientTransactionId = transaction.getString("CLIENT_TRANSACTION_ID");
                            String amount = transaction.getString("AMOUNT");
                            String originalAmount = transaction.getString("ORG_TXN_AMOUNT");
                            GatewayWebViewActivity.showTransactionStatus((GatewayWebViewActivity) owner, firstName, lastName,
                                    email, mobileNo, transactionDate, responseStatus, payMode, sbiId, clientTransactionId,
                                    amount, originalAmount);
                        }
                    } else {
                        Toast.makeText((GatewayWebViewActivity) owner,
                                "Sorry! unable to fetch transaction status.You can view status of your transaction at My Transactions menu on home screen",
                                0).show();
                    }
                } catch (Exception e) {
                    Toast.makeText((GatewayWebViewActivity) owner,
                            "Sorry! unable to fetch transaction status.You can view status of your transaction at My Transactions menu on home screen",
                            0).show();
                    e.printStackTrace();
                }
                return;
            // "holiday_list" is read before the status check, so a missing list throws and skips
            // onHolidaysLoaded even when status is not "1". Each date is parsed with hh as the
            // 1–12 hour in Locale.US, then added twice: as a Calendar to holidayCalendars and as
            // dd-MMM-yyyy text to holidayDates. A parse failure stops at that entry, keeps the
            // entries already added and skips onHolidaysLoaded.
            default:
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    JSONArray holidays = object.getJSONArray("holiday_list");
                    SlotSelectionActivity activity;
                    if (status.equalsIgnoreCase("1")) {
                        for (; holidayIndex < holidays.length(); holidayIndex++) {
                            String holidayDate = holidays.getJSONObject(holidayIndex).getString("VARHOLIDAYDATE");
                            Locale locale = Locale.US;
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", locale);
                            DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                            Date date = format.parse(holidayDate);
                            System.out.println(dayFormat.format(date));
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(date);
                            ((SlotSelectionActivity) owner).holidayCalendars.add(instance);
                            DateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy", locale);
                            ((SlotSelectionActivity) owner).holidayDates.add(displayFormat.format(date));
                        }
                        activity = (SlotSelectionActivity) owner;
                    } else {
                        activity = (SlotSelectionActivity) owner;
                    }
                    SlotSelectionActivity.onHolidaysLoaded(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Scans consecutive ID3 tags from the current peek position. Each pass peeks a ten-byte header
     * into owner's buffer. Only the first tag is decoded with framePredicate; later tags are
     * skipped. The method returns null when the first header is missing or the input is too short.
     */
    public final TagMetadata peekId3Data(PeekableInput input, FramePredicate framePredicate) throws IOException {
        TagMetadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                input.peekFully(((ParsableBytes) owner).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ParsableBytes) owner).setPosition(0);
            // 4801587 is the "ID3" tag header
            if (((ParsableBytes) owner).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ParsableBytes) owner).skipBytes(3);
            int framesLength = ((ParsableBytes) owner).readSynchSafeInt();
            // The size covers only the frames, so the ten header bytes are added back; a
            // framesLength of 257 gives a tagLength of 267, which is also what peekedBytes grows
            // by.
            int tagLength = framesLength + 10;
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                // The decoder needs the whole tag, header included. The ten header bytes already
                // peeked are copied in, and only the frames are peeked after them.
                System.arraycopy(((ParsableBytes) owner).data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, framesLength);
                metadata = new Id3TagDecoder(framePredicate).decode(tagData, tagLength);
            } else {
                // Later tags are not decoded; their frames are skipped so the loop can look for
                // another header directly after them.
                input.advancePeekPosition(framesLength);
            }
            peekedBytes += tagLength;
        }
        // Resetting and then advancing leaves the peek position exactly peekedBytes past the read
        // position. This drops the ten bytes peeked for the header that ended the scan.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }

    public final void setCrList(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "crlist", str);
    }

    public final void setCrNo(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "crno", str);
    }

    public final void saveCrNumber(String str) {
        setCrNo(str);
    }

    /**
     * setHospitalCode and saveHospital write the same "hospCode" key, and clearSession blanks it.
     */
    public final void setHospCode(String str) {
        PrefsUtil.putString((SharedPreferences) owner, "hospCode", str);
    }

    public final void setHospitalCode(String str) {
        setHospCode(str);
    }

    public final void saveHospital(String str) {
        setHospCode(str);
    }
}
