/*
 * Shows a prescription in a WebView by appending the intent's params extra to a fixed print-mode
 * query on the hospital desk URL. JavaScript, DOM storage and multiple windows are enabled. File
 * access is off, and caching is disabled so each open fetches fresh content. takeScreenshot sends
 * the loaded page to the Android print service, and the up arrow closes the screen.
 */
package com.lanrano.aiimsgeneric.webprescription;

import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.response.AppConstants;

import app.registration.LoadingWebViewClient;

import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

import java.util.Objects;

public class ViewPrescriptionActivity extends ActivityHost {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_web_prescription);
        progressBar = findViewById(R.id.pb);
        Toolbar toolbar = findViewById (R.id.toolbar_prescription);
        setSupportActionBar (toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        webView = findViewById (R.id.wb_prescription);
        Intent i = getIntent();

        if (i != null) {
            // If the extra is absent, Java string concatenation appends the literal text "null" to
            // the query instead of failing.
            String prescription_params = i.getStringExtra ("params");
            WebView prescriptionView = webView;
            Integer appCode = AppConstants.appCode;
            // The extra is appended as it is, so it must already be a URL-encoded query fragment
            // such as a=1&b=2.
            String channelwithquery = "https://hospital.example/HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt?hmode=MOBILEPRINTPRESC&" + prescription_params;
            prescriptionView.getSettings().setDomStorageEnabled(true);
            prescriptionView.getSettings().setSaveFormData(true);
            prescriptionView.getSettings().setAllowContentAccess(true);
            prescriptionView.getSettings().setAllowFileAccess(false);
            prescriptionView.getSettings().setAllowFileAccessFromFileURLs(false);
            prescriptionView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            prescriptionView.getSettings().setSupportMultipleWindows(true);
            prescriptionView.getSettings().setBuiltInZoomControls(true);
            prescriptionView.getSettings().setDisplayZoomControls(false);
            prescriptionView.getSettings().setJavaScriptEnabled(true);
            prescriptionView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // The WebViewClient receives this activity, so it can work with the activity's views
            // while pages load.
            prescriptionView.setWebViewClient(new LoadingWebViewClient (this,1));
            webView.getSettings().setSaveFormData(true);
            // LOAD_NO_CACHE ignores cached copies, so a reopened prescription always reflects the
            // server's current version.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Loading happens only inside the intent check, so a null intent leaves the WebView
            // blank.
            webView.loadUrl(channelwithquery);
        }

    }

    /**
     * Despite the name, this prints rather than captures. The public void signature taking a View
     * lets a layout's onClick attribute call it. The print adapter snapshots whatever the WebView
     * currently shows, so printing before the page loads gives a partial or empty document. If no
     * PrintManager is available, nothing happens.
     */
    public void takeScreenshot(View v) {
        String JOB_NAME = getString(R.string.app_name) + "Print";
        //the object used to print the webview
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        //creates a printDocumentAdapter object: use it to create a PrintJob
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

        // Create a print job with name and adapter instance
        if (printManager != null)
            printManager.print(JOB_NAME, printAdapter,
                    new PrintAttributes.Builder().build());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity and returns to the caller.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
