/*
 * Main dashboard that asks for notification permission, requests the Firebase messaging token, and
 * optionally starts loading reference data. Reference lists are fetched through request objects
 * added to a shared queue, each with its own response handlers. setLoading shows a progress card
 * and blocks touches, and showFetchError lifts the block and offers a retry. refreshCachedLists
 * rewrites the frequent drug and test lists in the PrescriptionDraft singleton, keeping only items
 * that still match the master lists. sendFcmToken reads the user profile from PrefsStore, so
 * session must already be set when it runs.
 */
package com.example.aiims_rx_creation.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.callbacks.DashboardCallback;
import app.callbacks.DashboardDialogClickListener;
import app.callbacks.DashboardRequest;
import app.callbacks.DashboardResponseCallback;
import app.callbacks.DoseListCallback;
import app.callbacks.FrequencyCallback;
import app.callbacks.ItemCodeMatcher;
import app.callbacks.TestNamesCallback;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import app.sysavan.ui.AppCallbacks;
import app.sysavan.ui.TaggedDelegate;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import app.model.DrugItem;
import app.model.DrugEntry;
import app.model.CodeItem;

import app.response2.ActivityHost;

import app.data.PrescriptionDraft;
import app.data.PrefsStore;
import app.data.ApiUrls;

import androidx.core.content.ContextCompat;

import app.errors.ErrorHandler;

import app.ui.handlers.MultiActionHandler;
import app.handlers.MultiTypeHandler;
import app.abha.link.ApiRequest2;
import app.registration.FcmTokenRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends ActivityHost {
    public PrefsStore session;
    public BottomNavigationView bottomNav;
    public CardView progressCard;

    public static final int NO_ITEM = 0;
    public final StringBuilder unitBuilder = new StringBuilder();
    /**
     * This is captured once at construction, so later appends to unitBuilder do not change
     * unitCode; only direct reassignment does.
     */
    public String unitCode = unitBuilder.toString();
    /**
     * registerForActivityResult must run before the activity starts, and a field initializer meets
     * that requirement.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new ErrorHandler(13));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        progressCard = findViewById(R.id.progressBarCardView);
        // The POST_NOTIFICATIONS runtime permission exists only from API 33; on older releases
        // this block is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request is made only when the permission is missing and the system does not want
            // a rationale shown; otherwise nothing is asked here.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED &&
                    !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {

                // Directly request permission (no custom dialog)
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // Fetch FCM token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new AppCallbacks(this,11));


        // Check if we should fetch all data immediately
        boolean fetchAllData = getIntent().getBooleanExtra("fetchAllData", true);
        // The extra defaults to true, so callers that omit it still get the data load.
        if (fetchAllData) {
            fetchAllData();
        }

        // Initialize bottom navigation
        bottomNav = findViewById(R.id.bottom_navigation);
        // sendFcmToken reads session.prefs, so it must not run before this assignment.
        session = new PrefsStore(DashboardActivity.this, 0);
        bottomNav.setOnNavigationItemSelectedListener(new TaggedDelegate(this,10));
        bottomNav.setSelectedItemId(R.id.home);
    }

    /**
     * Requests the frequent-data endpoint with two DashboardCallback handlers built with different
     * mode numbers, then adds the request through c_2.A with this activity.
     */
    public final void fetchPrescriptions() {

        ApiRequest2 freqDataCallback = new ApiRequest2 (this, ApiUrls.FREQUENT_DATA_URL, new DashboardCallback(this,1), new DashboardCallback(this,2), "0", "0", 0x7);
        com.facebook.imageutils.c_2.A(this).add(freqDataCallback);
    }

    /**
     * Requests the drug list URL, not appointments, and passes the application context to c_2.A
     * instead of the activity.
     */
    public final void fetchAppointments() {
        DashboardRequest druglist = new DashboardRequest(DashboardActivity.this,
                ApiUrls.DRUG_LIST_URL, new MultiActionHandler(this,8),
                new DoseListCallback(this), 4);
        com.facebook.imageutils.c_2.A(getApplicationContext()).add(druglist);
    }

    /**
     * Requests the dose-frequency URL, despite the method name.
     */
    public final void fetchReferrals() {
        DashboardRequest freqList = new DashboardRequest(DashboardActivity.this,
                ApiUrls.DOSE_FREQ_URL, new FrequencyCallback(this),
                new TestNamesCallback(this), 0);
        com.facebook.imageutils.c_2.A(getApplicationContext()).add(freqList);
    }

    /**
     * Only the investigation test-list request is started here. The loading overlay and the touch
     * block stay in place until setLoading(false) is called, as showFetchError does.
     */
    public final void fetchAllData() {
        setLoading(true);
        DashboardRequest invlist = new DashboardRequest(
                DashboardActivity.this,
                ApiUrls.INV_TEST_LIST_URL, new TestNamesCallback(this),
                new MultiTypeHandler(this,16), 2);
        com.facebook.imageutils.c_2.A(this).add(invlist);
    }

    /**
     * Clears the loading state before the dialog appears. Retry hands dataType to the click
     * listener, and Cancel has no listener, so it only dismisses the dialog.
     */
    public final void showFetchError(String dataType) {
        setLoading(false);
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Failed to fetch data from " + dataType + ". Would you like to retry?")
                .setPositiveButton("Retry", new DashboardDialogClickListener(this,dataType))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Rebuilds both frequent lists from the master lists. A frequent drug is kept only if
     * ItemCodeMatcher finds a DrugEntry for it, and the kept item is replaced by a new DrugItem
     * with that entry's id and name. For example, frequent drugs [A, B] with a master match only
     * for B become [B'] built from B's entry. Both frequent lists must be non-null, because they
     * are cleared unconditionally at the end.
     */
    public static void refreshCachedLists() {
        List<DrugItem> finalDrugList = new ArrayList<>();
        List<CodeItem> finalTestList = new ArrayList < >();

        if (PrescriptionDraft.getInstance().frequentDrugs != null &&
                !((List<DrugItem>) PrescriptionDraft.getInstance().frequentDrugs).isEmpty()) {
            for (DrugItem drugItem : (List<DrugItem>) PrescriptionDraft.getInstance().frequentDrugs) {
                // drugEntries must be non-null whenever frequentDrugs has items, because it is
                // streamed once for every frequent drug.
                DrugEntry drugEntry = (DrugEntry) ((List<DrugEntry>) PrescriptionDraft.getInstance().drugEntries).stream()
                        .filter(new ItemCodeMatcher(drugItem, 2))
                        .findFirst()
                        .orElse(null);
                if (drugEntry != null) {
                    DrugItem updatedDrugItem = new DrugItem();
                    updatedDrugItem.code = drugEntry.id;
                    updatedDrugItem.name = drugEntry.name;
                    finalDrugList.add(updatedDrugItem);
                }
            }
        }

        if (PrescriptionDraft.getInstance().frequentTests != null &&
                !((List<CodeItem>) PrescriptionDraft.getInstance().frequentTests).isEmpty()) {
            for (CodeItem codeItem : (List<CodeItem>) PrescriptionDraft.getInstance().frequentTests) {
                // Each test is matched against the raw JSON test names, and unmatched tests are
                // dropped just as drugs are.
                JSONObject testEntry = (JSONObject) ((List<JSONObject>) PrescriptionDraft.getInstance().testNames).stream()
                        .filter(new ItemCodeMatcher(codeItem, 0))
                        .findFirst()
                        .orElse(null);
                if (testEntry != null) {
                    try {
                        // A missing testcode or testname key throws, and the rethrow aborts the
                        // refresh before either frequent list is cleared, so both keep their old
                        // contents.
                        String testCode = testEntry.getString("testcode");
                        String testName = testEntry.getString("testname");
                        CodeItem updatedCodeItem = new CodeItem();
                        updatedCodeItem.code = testCode;
                        updatedCodeItem.name = testName;
                        finalTestList.add(updatedCodeItem);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        ((List<DrugItem>) PrescriptionDraft.getInstance().frequentDrugs).clear();
        ((List<DrugItem>) PrescriptionDraft.getInstance().frequentDrugs).addAll(finalDrugList);
        ((List<CodeItem>) PrescriptionDraft.getInstance().frequentTests).clear();
        ((List<CodeItem>) PrescriptionDraft.getInstance().frequentTests).addAll(finalTestList);
    }


    public final void sendFcmToken(String token) {
        Boolean writeLogData = ApiUrls.FALSE_VALUE;

        // Every profile value defaults to an empty string when the key is absent, so the body is
        // still sent with blank fields.
        String userId = session.prefs.getString("userId", "");
        String seatId = session.prefs.getString("username", "");
        String userDisplay = session.prefs.getString("userdisplayname", "");
        String seatId0 = session.getSeatId();
        String mobileNo = session.prefs.getString("mobileno", "");

        JSONObject jsonBody = new JSONObject ();
        try {
            jsonBody.put("userid", userId);
            jsonBody.put("username", seatId);
            jsonBody.put ("userdisplayname", userDisplay);
            jsonBody.put("seatid",seatId0);
            jsonBody.put("mobileno",mobileNo);
            jsonBody.put("fcmtoken", token);
            jsonBody.put("unitcode", unitCode);
            jsonBody.toString();

        } catch (JSONException e) {
            // If the body cannot be built, the user sees a toast and no request is queued.
            e.printStackTrace();
            Toast.makeText(this, "Failed to create JSON body", Toast.LENGTH_SHORT).show();
            return;
        }
        // Create the JsonObjectRequest to send FCM token
        FcmTokenRequest jsonObjectRequest = new FcmTokenRequest(jsonBody, new DashboardResponseCallback(this,token,1),
                new DashboardCallback(this,3), 1);

        // Add the request to the request queue
        com.facebook.imageutils.c_2.A(this).add(jsonObjectRequest);
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the activity window ignore touches while loading, so every true
     * call needs a matching false call to restore input.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            progressCard.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            progressCard.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }


}
