/*
 * Shows blood stock. onCreate binds the hospital detail fields, the stock list and the progress
 * view, then issues one string request to the fixed blood stock URL. A MultiTaskCallback takes the
 * reply and an app.callbacks2.ResponseHandler takes errors, both bound to this activity. The
 * request is then handed to the shared ResponseHandler's setConfig. The toolbar up arrow closes
 * the screen.
 */
package com.lanrano.aiimsgeneric.bloodstock;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import app.response.ResponseHandler;
import app.response.AppConstants;
import app.callback.MultiTaskCallback;
import app.network2.StringRequest;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

import net.bohush.geometricprogressview.GeometricProgressView;

public class BloodStockActivity extends ActivityHost {
    public TextView hospitalNameText, addressText, phoneText, emailText, lastUpdatedText;
    public ListView stockList;
    public GeometricProgressView progressView;

    public static final int DEFAULT_MODE = 0;


    public String stockFilter="";
    public String contactNumber = "";


    // ===== LIFECYCLE =====
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_stock);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views are bound first, so every field is set before the request is issued and before any
        // callback that holds this activity can run.
        initUI();
        callBloodStockAPI();
    }


    // ============================================================
    // UI SETUP
    // ============================================================

    private void initUI() {
        hospitalNameText = findViewById(R.id.tv_hospital_name);
        addressText = findViewById(R.id.tv_address);
        phoneText = findViewById(R.id.tv_phone_number);
        emailText = findViewById(R.id.tv_email);
        lastUpdatedText = findViewById(R.id.tv_last_updated);
        stockList = findViewById(R.id.lv);
        progressView = findViewById(R.id.progress_view);
    }

    private void callBloodStockAPI() {

        String stockAPI = AppConstants.bloodStockUrl;


        // Unlike the passbook request, the reply and error listeners here are of different types,
        // each given this activity and its own integer.
        Request stockRequest = new StringRequest(
                0,
                stockAPI, new MultiTaskCallback(this, 10),
                new app.callbacks2.ResponseHandler(this, 28)
        );

        stockRequest.setRetryPolicy(new RetryPolicy(50000));


        // Hands the request to setConfig on the ResponseHandler singleton rather than calling
        // addToRequestQueue as the passbook screen does.
        ResponseHandler.getInstance(BloodStockActivity.this).setConfig(stockRequest);
    }





    // ============================================================
    // OPTION MENU HANDLING
    // ============================================================

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the up arrow is handled here; every other item goes to the default handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
