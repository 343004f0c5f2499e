/*
 * Decides which screen the app opens with. onCreate stores this build's version code and starts an
 * app-update check whose success goes to SplashResultHandler kind 1. fetchData is never called
 * inside this class. It downloads the hospital settings, and onSettings parses them. An outdated
 * build is then held behind a Retry dialog; otherwise the feature ids go to openNextScreen, which
 * starts one of three screens and finishes this one. appVersionCode is static, so it keeps the
 * last value read, across instances too.
 */
package com.lanrano.aiimsgeneric;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Response;
import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgeneric.onboarding.OnBoardingActivity;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handlers.SessionHandler;
import app.hint.HintClient;
import app.labreport.ClickDispatcher;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.registration.SplashResultHandler;
import app.response.AppConstants;
import app.response2.ActivityHost;

/**
 * The launcher screen. It first asks the update service whether a newer build must be installed
 * (SplashResultHandler type 1), then fetches the hospital's app settings: the features switched
 * off for this hospital and the lowest app version it still serves. A too old version is told to
 * update; otherwise the next screen opens: the patient home for a patient still logged in, the
 * onboarding slides on the first start, else the login screen.
 */
public class SplashScreen extends ActivityHost {
    /** The app settings of the hospital: {"minVersionCode": n, "features": [{"featureId": "EC"}, ...]}. */
    public static final String APP_SETTINGS_URL = "https://his.example/HISServices/service/appSettings/featureList?hospCode=";
    /** The version code of this build, read from the package at start. */
    public static int appVersionCode;

    public HintClient appUpdateManager;
    public SessionHandler session;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        progressBar = findViewById(R.id.splash_progress);
        // Declining a call from its notification opens this screen with action "103": the call's
        // notice is taken down, as RingActivity's reject does.
        if ("103".equals(getIntent().getAction())) {
            // cancel(null, 1) removes the notification that has no tag and id 1.
            NotificationManagerCompat.from(getApplicationContext()).cancel(null, 1);
        }
        session = new SessionHandler(this);
        try {
            // If the package lookup fails, the static field keeps its earlier value. On a fresh
            // process that is 0, which is below any positive minVersionCode.
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appUpdateManager = HintClient.create(this);
        // onCreate goes no further than this. The screen moves on only through the update-check
        // listener and whatever it triggers.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashResultHandler(this, 1));
    }

    /** Fetches the hospital's app settings; a failed request shows Retry/Exit. */
    public void fetchData() {
        progressBar.setVisibility(View.VISIBLE);
        // The same SplashResultHandler kind 1 that took the update result also receives errors
        // from this request. The hospital code is appended as the only query value.
        StringRequest request = new StringRequest(0, APP_SETTINGS_URL + AppConstants.HOSCODE,
                (Response.Listener<String>) this::onSettings, new SplashResultHandler(this, 1));
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    public void onSettings(String response) {
        progressBar.setVisibility(View.GONE);
        // Both values start at their defaults. A reply that fails to parse, or that lacks both
        // keys, therefore lets any build through with an empty feature list.
        ArrayList<String> featureIds = new ArrayList<>();
        int minVersionCode = 0;
        try {
            JSONObject settings = new JSONObject(response);
            minVersionCode = settings.optInt("minVersionCode", 0);
            JSONArray features = settings.optJSONArray("features");
            if (features != null) {
                for (int i = 0; i < features.length(); i++) {
                    // getString throws for an entry without featureId, which ends the loop, and
                    // the ids gathered before it are kept. For example, [{featureId: EC}, {}]
                    // yields [EC]. A minVersionCode read before the failure still applies.
                    featureIds.add(features.getJSONObject(i).getString("featureId"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: a build with code 12 against minVersionCode 14 gets the dialog. Equal codes
        // pass.
        if (appVersionCode < minVersionCode) {
            // Retry (ClickDispatcher kind 1) closes the dialog and fetches the settings again.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Update required")
                    .setMessage("This version of the app is no longer supported. Please install the latest version and retry.")
                    .setCancelable(false)
                    .create();
            // The no-op listener makes the dialog create its positive button. After show, the
            // button's listener is replaced, because a listener set through setButton makes the
            // dialog dismiss itself on every tap.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Retry", (d, which) -> { });
            dialog.show();
            // getButton returns the button view only after show, so this line must come after it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(1, this, dialog));
            return;
        }
        openNextScreen(featureIds);
    }

    public void openNextScreen(ArrayList<String> featureIds) {
        SharedPreferences prefs = getSharedPreferences("userinfo", 0);
        Intent intent;
        // A stored patient login takes priority, so onboarding and login are skipped while that
        // session lasts.
        if ("patientlogin".equals(session.getModuleName()) && session.getPatientDetails() != null) {
            intent = new Intent(this, PatientDrawerHomeActivity.class);
        } else if (!prefs.getBoolean("onboardingShown", false)) {
            // The flag is saved before the slides open, so onboarding appears only once even if
            // the user leaves the slides early.
            prefs.edit().putBoolean("onboardingShown", true).apply();
            intent = new Intent(this, OnBoardingActivity.class);
            // Only this branch forwards the feature ids. The key must match the one receivers
            // read, such as StatusActivity's getStringArrayListExtra.
            intent.putExtra("fetaureIdArrayList", featureIds);
        } else {
            intent = new Intent(this, LoginMainScreenActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
