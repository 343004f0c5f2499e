/*
 * Screen for picking a department and unit after login. onCreate binds the input and progress bar
 * and wires continue and skip to ChooseDepartmentClickListener kinds 0 and 1. It then blocks the
 * screen and sends a request to LoginDrDesk.LOGIN_URL, with one DepartmentCallback for the reply
 * and another for the error. deptNames and deptCodes are public and never written by this class,
 * so they are there for those listeners to fill and read.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import app.callbacks.ChooseDepartmentClickListener;
import app.callbacks.DepartmentCallback;
import app.data.PrefsStore;
import app.dialog.ApiRequest;
import app.network.RetryPolicy;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

/**
 * Lets a doctor with several units pick the one to work in. The unit list comes from the login
 * reply, asked for again with the stored credentials; the pick is saved as department and
 * deptCode before the dashboard opens.
 */
public class ChooseDepartmentActivity extends ActivityHost {

    public static final int requestCode = 3;

    /**
     * The views of the screen that the listeners reach.
     */
    public static final class Binding {
        public AutoCompleteTextView deptInput;
        public View progressBar;
    }

    public Binding binding;
    public PrefsStore session;
    /**
     * Labels ("department / unit") and unit codes, filled in step.
     */
    public final ArrayList deptNames = new ArrayList();
    /**
     * A label and its code are meant to sit at the same index, so both lists have to grow
     * together.
     */
    public final ArrayList deptCodes = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_department);
        session = new PrefsStore(this, 0);
        binding = new Binding();
        binding.deptInput = findViewById(R.id.deptInput);
        binding.progressBar = findViewById(R.id.progressBar);
        Button continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(new ChooseDepartmentClickListener(this, 0));
        Button skipButton = findViewById(R.id.skipButton);
        skipButton.setOnClickListener(new ChooseDepartmentClickListener(this, 1));

        // Touches stay blocked until some callback calls setLoading(false); nothing in this class
        // does.
        setLoading(true);
        // Reply and error each get their own DepartmentCallback instance; 24 is passed to
        // ApiRequest as given.
        ApiRequest request = new ApiRequest(this, 1, LoginDrDesk.LOGIN_URL, new DepartmentCallback(this),
                new DepartmentCallback(this), 24);
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /**
     * Shows the progress bar and blocks touches while the units load.
     */
    public final void setLoading(boolean loading) {
        // setLoading(false) both hides the bar and clears flag 16, so one call undoes the whole
        // blocked state.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            getWindow().setFlags(16, 16);
        } else {
            getWindow().clearFlags(16);
        }
    }
}
