/*
 * Routes many unrelated callbacks through one class: each instance holds an integer kind and a
 * target object, and every method casts target to the type it needs. Some methods switch on kind
 * to pick the target type (error responses, navigation, upload responses, toString), while others
 * assume one target type whatever the kind. Constructors set kind and target; several build the
 * target themselves, such as an EnumMap of consent statuses, an XmlPullParserFactory or an
 * AudioAttributes. The d1_2 methods treat target as an array of loaders and combine their answers.
 * A network success flows from onResponse into onUploadResponse, which may queue a follow-up
 * request.
 */
package app.sysavan.ui;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.SubcolumnValue;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.data.ResponseHandler;
import app.util.ErrorHandler;
import app.fragment.HomeFragment;
import app.fragment.ProfileFragment;
import app.handlers.SessionHandler;
import app.profile.listeners.PrefsUtil;
import app.response.AppConstants;
import app.response.RequestQueueSingleton;
import app.ui.handlers.MultiActionHandler;
import app.upload.PageUploadStatus;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;
import com.lanrano.aiimsgeneric.feedback.ViewFeedback;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerActivity;
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.facebook.imagepipeline.cache.MemoryCacheTracker;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.reactnativegooglesignin.RNGoogleSigninModule;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Objects;
import java.util.WeakHashMap;

import app.http.DataStream;
import app.http.ResponseParser;

import o0.b1_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import pf.d1_2;

import yh.t1_2;

// Shared callback implementation; "kind" selects which behaviour applies to "target".
public final class TaggedDelegate implements Response.ErrorListener, ss.a_2, ji.d_2, Response.Listener, ActivityResultCallback, BottomNavigationView.OnNavigationItemSelectedListener, MemoryCacheTracker, com.facebook.react.views.textinput.e_2, com.facebook.react.uimanager.d_2, d1_2, ResponseParser, com.google.android.gms.common.api.internal.RemoteCall, OnApplyWindowInsetsListener, pj.c_2, Continuation, ObjectConstructor, OnCompleteListener, ColumnChartOnValueSelectListener {
    /**
     * Selects the branch in the switching methods; the values used here are 0, 1, 2, 3, 4, 5, 7,
     * 16, 20, 22, 24 and 28. Kind and target must match, or the cast in the chosen branch throws
     * ClassCastException.
     */
    public int kind;
    /**
     * Its runtime type depends on kind and on which method is called; several constructors leave
     * it null.
     */
    public Object target;
    /** The insets stored by onApplyWindowInsets (AppBarLayout target); null until insets apply. */
    public WindowInsetsCompat lastInsets;

    /**
     * Uses kind 1 with the feedback screen as target, which is what onValueSelected casts it to.
     */
    public TaggedDelegate(ViewFeedback feedback) {
        this(feedback, 1);
    }

    /**
     * Sets kind 24 but stores no target, so target stays null; any method here that casts or
     * dereferences target would fail on this instance.
     */
    public TaggedDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 24;
        // A null behaviour fails here with NullPointerException before any setter runs.
        Objects.requireNonNull(swipeDismissBehavior);
        // The alpha distances are fractions of the view width: fading starts at 0.1 and ends at
        // 0.6, and direction 0 is SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Target must be a no-argument Constructor; each call makes a new instance, and each failure
     * is rethrown as an unchecked RuntimeException that names the constructor.
     */
    @Override // ObjectConstructor
    public Object construct() {
        try {
            return ((Constructor) this.target).newInstance();
        } catch (InstantiationException exception) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.target) + "' with no args", exception);
        } catch (InvocationTargetException exception) {
            // The wrapped cause is passed on rather than the InvocationTargetException itself, so
            // the trace shows the constructor's own failure.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.target) + "' with no args", exception.getCause());
        } catch (IllegalAccessException exception2) {
            lq.c_2 accessFilter = jl.c_2.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", exception2);
        }
    }

    @Override
    public void B() {
    }

    /**
     * Forwards the position to each loader in array order.
     */
    @Override // pf.d1_2
    public void C(long positionUs) {
        for (d1_2 loader : (d1_2[]) this.target) {
            loader.C(positionUs);
        }
    }

    /**
     * Kind 5 expects a PageUploadStatus target; every other kind expects a DocumentUploadActivity.
     */
    public void onUploadResponse(String str) {
        switch (this.kind) {
            case 5:
                // Marks each page reported in "pat_details" as uploaded and shows its success icon.
                try {
                    JSONArray jSONArray = new JSONObject(str).getJSONArray("pat_details");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // Compared as strings, ignoring case; page counts other than 1, 2 or 3 are
                        // skipped. Flags are only ever set to 1 here and never cleared, so pages
                        // marked by earlier responses stay marked.
                        if (jSONObject.getString("HRGT_PAGE_COUNT").equalsIgnoreCase("1")) {
                            ((PageUploadStatus) this.target).firstPageUploaded = 1;
                        } else if (jSONObject.getString("HRGT_PAGE_COUNT").equalsIgnoreCase("2")) {
                            ((PageUploadStatus) this.target).secondPageUploaded = 1;
                        } else if (jSONObject.getString("HRGT_PAGE_COUNT").equalsIgnoreCase("3")) {
                            ((PageUploadStatus) this.target).thirdPageUploaded = 1;
                        }
                    }
                    // Icons are set after the loop, so a page listed several times changes its
                    // icon once. Example: pat_details [{"HRGT_PAGE_COUNT":"2"}] on fresh flags
                    // sets only secondPageUploaded and only the second icon.
                    PageUploadStatus uploadStatus = (PageUploadStatus) this.target;
                    if (uploadStatus.firstPageUploaded == 1) {
                        uploadStatus.firstPageStatusIcon.setImageResource(R.drawable.successicon);
                    }
                    if (((PageUploadStatus) this.target).secondPageUploaded == 1) {
                        ((PageUploadStatus) this.target).secondPageStatusIcon.setImageResource(R.drawable.successicon);
                    }
                    if (((PageUploadStatus) this.target).thirdPageUploaded == 1) {
                        ((PageUploadStatus) this.target).thirdPageStatusIcon.setImageResource(R.drawable.successicon);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            // Success for a document upload: re-enables all four buttons, shows a green status,
            // then reloads the list of uploaded documents.
            default:
                ((DocumentUploadActivity) this.target).uploadButton.setEnabled(true);
                ((DocumentUploadActivity) this.target).firstDocumentButton.setEnabled(true);
                ((DocumentUploadActivity) this.target).secondDocumentButton.setEnabled(true);
                ((DocumentUploadActivity) this.target).thirdDocumentButton.setEnabled(true);
                ((DocumentUploadActivity) this.target).statusText.setText("Successfully Uploaded.");
                ((DocumentUploadActivity) this.target).statusText.setTextColor(Color.parseColor("#FF089C03"));
                DocumentUploadActivity documentUploadActivity = (DocumentUploadActivity) this.target;
                String recordId = documentUploadActivity.requestId;
                // Method 0 is Volley's GET; the URL is the base plus the request id followed by
                // "&hospCode=" and the hospital code. Results go to ResponseHandler with kind 15
                // and errors to MultiActionHandler with kind 4.
                Request stringRequest = new StringRequest(0, AppConstants.UPLOADED_DOCUMENTS_URL + recordId + "&hospCode=" + documentUploadActivity.config.hospCode, new ResponseHandler(documentUploadActivity, recordId, 15), new MultiActionHandler(documentUploadActivity, 4));
                // The project's RetryPolicy with 50000 replaces Volley's default retry policy for
                // this request.
                stringRequest.setRetryPolicy(new RetryPolicy(50000));
                RequestQueueSingleton.getInstance(documentUploadActivity).addToRequestQueue(stringRequest);
                return;
        }
    }

    /**
     * Maps a numeric code to a status and stores it for the consent type, overwriting any earlier
     * entry. -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and
     * any other code, such as 5, leaves UNSET.
     */
    public void setStatusFromCode(t1_2 consentType, int code) {
        yh.i_2 status = yh.i_2.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    status = yh.i_2.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        status = yh.i_2.INITIALIZATION;
                    }
                } else {
                    status = yh.i_2.API;
                }
            } else {
                status = yh.i_2.API;
            }
        } else {
            status = yh.i_2.TCF;
        }
        ((EnumMap) this.target).put(consentType, status);
    }

    /**
     * Stores the status as given, without mapping; a null status is allowed by EnumMap and later
     * reads as UNSET in toString.
     */
    public void putStatus(t1_2 consentType, yh.i_2 status) {
        ((EnumMap) this.target).put(consentType, status);
    }

    /**
     * Kind 2 expects a HealthWorkerActivity target; every other kind expects a DashboardActivity.
     */
    @Override // BottomNavigationView.OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 2:
                int itemId = menuItem.getItemId();
                if (itemId == R.id.navigation_home) {
                    HealthWorkerActivity healthWorkerActivity = (HealthWorkerActivity) this.target;
                    int i = HealthWorkerActivity.MODE_DEFAULT;
                    healthWorkerActivity.showMobileInput();
                } else if (itemId != R.id.navigation_logout) {
                    return false;
                } else {
                    // Logout clears the stored session, opens the login screen and finishes this
                    // activity so back does not return to it.
                    new SessionHandler((HealthWorkerActivity) this.target).clearPreferences();
                    ((HealthWorkerActivity) this.target).startActivity(new Intent((HealthWorkerActivity) this.target, LoginMainScreenActivity.class));
                    ((HealthWorkerActivity) this.target).finish();
                }
                return true;
            default:
                int itemId2 = menuItem.getItemId();
                Fragment fragment = null;
                if (itemId2 == com.razorpay.R.id.home) {
                    fragment = new HomeFragment();
                } else if (itemId2 == R.id.profile) {
                    fragment = new ProfileFragment();
                }
                // An id that matches neither item creates no fragment, yet the method still
                // returns true and the item shows as selected.
                if (fragment != null) {
                    DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                    int i2 = DashboardActivity.NO_ITEM;
                    FragmentManager supportFragmentManager = dashboardActivity.getSupportFragmentManager();
                    Objects.requireNonNull(supportFragmentManager);
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Replace swaps out whatever fragment is in frame_layout; commit is
                    // asynchronous, so the swap happens on a later main-thread pass.
                    transaction.replace(R.id.frame_layout, fragment);
                    transaction.commit();
                }
                return true;
        }
    }

    /**
     * Writes target into a parcel from the service and sends it with transaction code 1, then
     * completes the task with null. A RemoteException from the send propagates before setResult,
     * so the task is not completed here.
     */
    @Override // RemoteCall
    public void accept(Object obj, Object obj2) throws RemoteException {
        fh.c_2 client = (fh.c_2) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        fh.a_2 service = (fh.a_2) client.getService();
        Parcel parcel = service.zaa();
        zac.zaa(parcel, (com.google.android.gms.common.internal.y_2) this.target);
        service.zad(1, parcel);
        taskCompletionSource.setResult(null);
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        String str;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled or failed scans do nothing.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            // A missing intent or a missing "scanResult" extra gives an empty string; otherwise
            // surrounding whitespace is trimmed.
            String trim = (intent == null || intent.getStringExtra("scanResult") == null) ? "" : activityResult.getData().getStringExtra("scanResult").trim();
            app.home.HomeFragment homeFragment = (app.home.HomeFragment) this.target;
            int i = app.home.HomeFragment.DEFAULT_MODE;
            Objects.requireNonNull(homeFragment);
            // A 15-character value fills the input field and is stored under "crno" before the
            // dashboard loads.
            if (!trim.equalsIgnoreCase("") && trim.length() == 15) {
                ((EditText) ((app.home.HomeFragment) this.target).get_binding().inputField).setText(trim);
                PrefsUtil.putString(((app.home.HomeFragment) this.target).sessionStore.prefs, "crno", trim);
            } else {
                // Values of 15 or more characters are cut to their first 15 before the second
                // length check.
                if (trim.length() >= 15) {
                    // Example: a 17-character scan becomes its first 15 characters and is stored
                    // under "crno", but unlike an exact 15-character scan it is not placed in the
                    // input field.
                    str = trim.substring(0, 15);
                } else {
                    str = trim;
                }
                Objects.requireNonNull((app.home.HomeFragment) this.target);
                if (!str.equalsIgnoreCase("") && str.length() == 15) {
                    PrefsUtil.putString(((app.home.HomeFragment) this.target).sessionStore.prefs, "crno", str);
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT; a value shorter than 15 characters,
                    // including an empty one, ends here without loading the dashboard.
                    Toast.makeText(((app.home.HomeFragment) this.target).getContext(), "Invalid Cr Number", 0).show();
                    return;
                }
            }
            ((app.home.HomeFragment) this.target).loadDashboard();
        }
    }

    /**
     * Only calls getClass on target, so no statistic is recorded; a null target raises
     * NullPointerException.
     */
    @Override // MemoryCacheTracker
    public void onCacheHit(Object cacheKey) {
        ((com.facebook.imagepipeline.cache.ImageCacheStatsTracker) this.target).getClass();
    }

    /**
     * Increments the counter F on target's a before reading it, so each call reports a count one
     * higher than the last; opaqueCacheId carries a.getId().
     */
    @Override
    public WritableMap f() {
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putInt("mostRecentEventCount", ++((com.facebook.react.views.textinput.q_2) this.target).a.F);
        writableNativeMap.putInt("opaqueCacheId", ((com.facebook.react.views.textinput.q_2) this.target).a.getId());
        return writableNativeMap;
    }

    /**
     * Returns the smallest position among loaders, skipping those that report Long.MIN_VALUE.
     * Example: 500, MIN_VALUE and 300 give 300; an empty array or all MIN_VALUE gives MIN_VALUE.
     */
    @Override // pf.d1_2
    public long h() {
        long minPosition = Long.MAX_VALUE;
        for (d1_2 loader : (d1_2[]) this.target) {
            long position = loader.h();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        return minPosition == Long.MAX_VALUE ? Long.MIN_VALUE : minPosition;
    }

    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        Objects.requireNonNull(appBarLayout);
        WeakHashMap weakHashMap = b1_2.a;
        WindowInsetsCompat newInsets = null;
        // Insets are kept only when the app bar fits system windows; otherwise null is stored and
        // the top inset counts as 0.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        }
        // Relayout happens only when the stored insets change. Drawing is enabled only when the
        // status bar foreground is set and the top inset is positive. AppBarLayout keeps its own
        // copy private, so this listener compares against the insets it stored last.
        if (!Objects.equals(this.lastInsets, newInsets)) {
            this.lastInsets = newInsets;
            int topInset = newInsets != null ? newInsets.getSystemWindowInsetTop() : 0;
            appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && topInset > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unconsumed, so children still receive them.
        return insets;
    }

    @Override
    public void k() {
    }

    /**
     * Repeats passes while any loader reports progress. Each pass recomputes the overall next
     * position, then lets each loader that is at that position, or whose own position is at or
     * before positionUs, continue; the loop ends when a pass makes no progress or every loader
     * reports MIN_VALUE.
     */
    @Override // pf.d1_2
    public boolean m(long positionUs) {
        long nextLoadPosition;
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            nextLoadPosition = h();
            if (nextLoadPosition == Long.MIN_VALUE) {
                break;
            }
            madeProgressThisIteration = false;
            for (d1_2 loader : (d1_2[]) this.target) {
                long loaderNextLoadPosition = loader.h();
                // Example: with positionUs 400 and loaders at 300, 350 and 900, the overall
                // minimum is 300, so the first two continue and the loader at 900 waits.
                if (loaderNextLoadPosition == nextLoadPosition || (loaderNextLoadPosition != Long.MIN_VALUE && loaderNextLoadPosition <= positionUs)) {
                    madeProgressThisIteration |= loader.m(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        // True if any pass made progress, even when the final pass made none.
        return madeProgress;
    }

    /**
     * Stops at the first loader that returns true; an empty array gives false.
     */
    @Override // pf.d1_2
    public boolean n() {
        for (d1_2 loader : (d1_2[]) this.target) {
            if (loader.n()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call makes a fresh parser from the shared factory in target; a null encoding lets the
     * parser detect it from the stream.
     */
    @Override // ResponseParser
    public Object parse(Uri uri, DataStream inputStream) throws IOException {
        try {
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.target).newPullParser();
            newPullParser.setInput(inputStream, null);
            return new zf.g_2(uri.toString()).e(newPullParser);
        } catch (XmlPullParserException e) {
            // The parser exception is handed to me.t1_2.b and the result is thrown, so callers
            // never receive XmlPullParserException directly.
            throw me.t1_2.b(null, e);
        }
    }

    /**
     * Target is a DeferredTask whose own target is the sign-in module; the finished task is passed
     * on unchanged.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ((RNGoogleSigninModule) ((app.tasks.DeferredTask) this.target).target).handleSignInTaskResult(task);
    }

    @Override // MemoryCacheTracker
    public void onCacheMiss(Object cacheKey) {
        ((com.facebook.imagepipeline.cache.ImageCacheStatsTracker) this.target).getClass();
    }

    /**
     * Kinds 0 and 3 hide their progress card (8 is View.GONE) before showing the error; kind 7
     * closes the slot screen; kind 4 shows the error on the fragment's host activity; every other
     * kind expects a TeleAppointmentSlotSelectionActivity.
     */
    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError requestError) {
        switch (this.kind) {
            case 0:
                ((sysaVanRequestList) this.target).progressCard.setVisibility(8);
                ErrorHandler.showError((sysaVanRequestList) this.target, requestError);
                return;
            case 3:
                ((LabEnquiryActivity) this.target).progressBarCard.setVisibility(8);
                ErrorHandler.showError((LabEnquiryActivity) this.target, requestError);
                return;
            case 4:
                ErrorHandler.showError(((app.prescription2.PrescriptionImageFragment) this.target).getActivity(), requestError);
                return;
            case 7:
                ((SlotSelectionActivity) this.target).finish();
                Toast.makeText((SlotSelectionActivity) this.target, "Error Loading Calendar.", 0).show();
                return;
            default:
                ErrorHandler.showError((TeleAppointmentSlotSelectionActivity) this.target, requestError);
                return;
        }
    }

    /**
     * Both branches pass the response to onUploadResponse, which picks the target type by kind; a
     * non-String response fails the cast.
     */
    @Override // Response.Listener
    public void onResponse(Object obj) {
        switch (this.kind) {
            case 5:
                onUploadResponse((String) obj);
                return;
            default:
                onUploadResponse((String) obj);
                return;
        }
    }

    /**
     * True when the item's getSize() equals textAttributes.a() on target; target must be a g_2 and
     * obj a d_2.
     */
    @Override
    public boolean test(Object obj) {
        return ((com.facebook.react.views.text.d_2) obj).getSize() == ((com.facebook.react.views.textinput.g_2) this.target).textAttributes.a();
    }

    /**
     * On success the task's result is passed to Y0 as a String; on failure the exception goes to
     * d3.c_2.v and "NO_RECAPTCHA" is passed instead, so Y0 is called in both cases.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Object result;
        d3.c_2 caller = (d3.c_2) this.target;
        if (task.isSuccessful()) {
            result = task.getResult();
        } else {
            d3.c_2.v(task.getException());
            task.getException().getMessage();
            result = "NO_RECAPTCHA";
        }
        return caller.Y0((String) result);
    }

    /**
     * Kind 20 gives "1" followed by each consent type's code, in enum declaration order; types
     * with no entry count as UNSET. Every other kind uses Object's default string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                StringBuilder sb = new StringBuilder("1");
                for (t1_2 consentType : t1_2.values()) {
                    yh.i_2 status = (yh.i_2) ((EnumMap) this.target).get(consentType);
                    if (status == null) {
                        status = yh.i_2.UNSET;
                    }
                    sb.append(status.a);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override // MemoryCacheTracker
    public void onCachePut(Object cacheKey) {
        ((com.facebook.imagepipeline.cache.ImageCacheStatsTracker) this.target).getClass();
    }

    /**
     * The int cast truncates the float toward zero, so a value of 3.9 shows as "Responses: 3".
     */
    @Override // ColumnChartOnValueSelectListener
    public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
        // Kind 1, target the ViewFeedback: a touched column shows its count of responses.
        Toast.makeText((ViewFeedback) this.target, "Responses: " + ((int) value.getValue()), Toast.LENGTH_SHORT).show();
    }

    @Override // ColumnChartOnValueSelectListener
    public void onValueDeselected() {
    }

    /**
     * Forwards the index to h on target's a and returns its result.
     */
    @Override
    public w7.b_2 x(int i) {
        return ((y8.a_2) this.target).a.h(i);
    }

    /**
     * Same combining rule as h, applied to each loader's y: the smallest position, ignoring
     * MIN_VALUE, or MIN_VALUE when none remain.
     */
    @Override // pf.d1_2
    public long y() {
        long minPosition = Long.MAX_VALUE;
        for (d1_2 loader : (d1_2[]) this.target) {
            long position = loader.y();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        return minPosition == Long.MAX_VALUE ? Long.MIN_VALUE : minPosition;
    }

    /**
     * Reads the context through target's nested fields; a null context throws NullPointerException
     * with the given message. Each call builds a new oj.k_2.
     */
    @Override // pj.c_2
    public Object zza() {
        Context context = ((oj.e_2) this.target).a.a;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return new oj.k_2(context);
    }

    /**
     * General constructor: stores both values without checking that they match.
     */
    public TaggedDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Copies the entries into a new EnumMap, so later puts on either map do not affect the other.
     */
    public TaggedDelegate(EnumMap enumMap) {
        this.kind = 20;
        this.target = new EnumMap(t1_2.class);
        ((EnumMap) this.target).putAll(enumMap);
    }

    /**
     * Kind 20 starts with an empty status map; kind 22 leaves target null; kind 28 uses qm.a_2.e;
     * every other kind gets a new XmlPullParserFactory, and a failure to create one is rethrown
     * unchecked.
     */
    public TaggedDelegate(int i) throws XmlPullParserException {
        switch (i) {
            case 20:
                this.kind = i;
                this.target = new EnumMap(t1_2.class);
                return;
            case 22:
                this.kind = i;
                return;
            case 28:
                this.kind = i;
                this.target = qm.a_2.e;
                return;
            default:
                this.kind = i;
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
        }
    }

    /**
     * The int argument is ignored; kind is always 16.
     */
    public TaggedDelegate(oe.f_2 attributes, int i) {
        this(attributes);
    }

    /**
     * Builds the platform AudioAttributes from the fields of attributes. The extra setting behind
     * the check at 29 is applied only at that level or higher, and the one behind 32 only at 32 or
     * higher.
     */
    public TaggedDelegate(oe.f_2 attributes) {
        this.kind = 16;
        AudioAttributes.Builder contentType = new AudioAttributes.Builder().setContentType(attributes.a);
        contentType.setFlags(attributes.b);
        contentType.setUsage(attributes.c);
        int sdkInt = ng.d0_2.a;
        if (sdkInt >= 29) {
            oe.d_2.a(contentType, attributes.d);
        }
        if (sdkInt >= 32) {
            oe.e_2.a(contentType, attributes.e);
        }
        this.target = contentType.build();
    }

    @Override
    public void r() {
    }
}
