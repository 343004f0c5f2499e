/*
 * Signs a health worker in against a chosen hospital. onCreate sends a user whose saved type is
 * healthworkerlogin straight to HealthWorkerActivity, requests the hospital list for the spinner
 * and wires its selection listener. login hashes the password with the username and sends a
 * pre-login request whose handlers receive this activity. sendLogin issues the login request with
 * the given pass and salt plus the hospitalCode field as it stands at call time.
 */
package com.lanrano.aiimsgeneric.healthWorker;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.sysavan.ui.AppCallbacks;
import app.handlers.SessionHandler;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.common2.PrescriptionCardViewHolder;
import app.common2.ScannerCallbacks;
import app.task.SpinnerSelectionListener;



import app.response2.ActivityHost;

import app.util.ErrorHandler;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

import app.util.KeyboardUtils;

import app.ui.handlers.MultiActionHandler;

import net.bohush.geometricprogressview.TYPE;

public class HealthWorkerLoginActivity extends ActivityHost
{
  public EditText usernameInput;
  public EditText passwordInput;
  public String hospitalCode;
  public GeometricProgressView progressView;
  public String pendingValue;
  /**
   * Set by login from password plus username; if hashing throws, it keeps its previous value, null
   * on the first attempt, and the pre-login request is still sent.
   */
  public String hashedPassword;
  public SessionHandler session;
  public LinearLayout dataLayout;

  public Spinner hospitalSpinner;

  public void login(View v) {
    KeyboardUtils.hideKeyboard(this);
    // The progress view is made visible before any request goes out.
    progressView.setVisibility(0);
    final String username = usernameInput.getText().toString();
    String password = passwordInput.getText().toString();
    try {
      // The hash input is the password followed directly by the username, e.g. "pw12" and "asha"
      // give "pw12asha".
      hashedPassword = ErrorHandler.computeHash(password + username);
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    final String url = AppConstants.PRE_LOGIN_URL;
    // The pre-login response goes to MultiActionHandler with tag 0 and errors go to
    // ScannerCallbacks with tag 1; both are built with this activity.
    Request strReq = new StringRequest(0, url, new MultiActionHandler(this, 0), new ScannerCallbacks(this, 1));
    strReq.setRetryPolicy(new RetryPolicy(50000));
    ResponseHandler.getInstance(this).setConfig(strReq);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_health_worker_login);
    dataLayout = (LinearLayout) findViewById(R.id.ll_data);
    KeyboardUtils.hideKeyboard(this);
    usernameInput = (EditText) findViewById(R.id.edt_username);
    passwordInput = (EditText) findViewById(R.id.edt_password);
    progressView = (GeometricProgressView) findViewById(R.id.progress_view);
    progressView.setType(TYPE.KITE);

    progressView.setNumberOfAngles(10);
    progressView.setColor(Color.parseColor("#FF9F00"));
    session = new SessionHandler(this);
    // Any exception while loading the saved session is only printed, leaving the user on this
    // screen. After finish the method keeps going, so the hospital request below is still sent.
    try {
      SessionHandler helper = new SessionHandler(this);
      helper.load();
      if (helper.getUserType() != null &&
        helper.getUserType().equalsIgnoreCase("healthworkerlogin")) {
        startActivity(new Intent(this, HealthWorkerActivity.class));
        finish();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    hospitalSpinner = (Spinner) findViewById(R.id.hosp_spinner);
    ArrayList hospitalList = new ArrayList();
    String strHosRequestUrl = AppConstants.HOSPITAL_LIST_URL;
    // The empty list instance is passed with tag 14 to the response handler, alongside this
    // activity; the spinner is given no adapter in this method.
    Request hosReq = new StringRequest(0, strHosRequestUrl, new app.handler.ResponseHandler(this, hospitalList, 14), new AppCallbacks(this, 3));
    hosReq.setRetryPolicy(new RetryPolicy(50000));
    ResponseHandler.getInstance(this).setConfig(hosReq);

    hospitalSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 10));
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == 4) {
      // Back with no stacked fragment returns to the main login screen and closes this one; with
      // stacked fragments the key is consumed and nothing else happens.
      if (getFragmentManager().getBackStackEntryCount() == 0) {
        startActivity(new Intent(this, LoginMainScreenActivity.class));
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public final void sendLogin(String pass, String salt) {
    final int role = 6;
    // Only the username is Uri-encoded; pass and salt go in as given, so callers must supply
    // URL-safe text. A null hospitalCode would be appended as the text null, and the role is
    // always 6 for this screen.
    Request strReq = new StringRequest(0, new StringBuilder().append(AppConstants.LOGIN_URL).append("?user=").append(Uri.encode(usernameInput.getText().toString())).append("&pass=").append(pass).append("&salt=").append(salt).append("&hcode=").append(hospitalCode).append("&role=").append(role).toString(), new PrescriptionCardViewHolder(this, 1), new SessionHandler(this, 7));
    strReq.setRetryPolicy(new RetryPolicy(50000));
    ResponseHandler.getInstance(this).setConfig(strReq);
  }
}
