/*
 * Lets a health worker choose the patient mobile number to act for: a ten-digit number is checked
 * on screen, the patients registered under it are fetched, and the number plus that patient list
 * are saved in the session before the data section replaces the entry field. Whether the entry
 * field or the data section shows at start depends only on whether the session already holds a
 * number. The status and teleconsultancy buttons refuse to open their screens until it does. The
 * back key asks before leaving when no fragment is stacked.
 */
package com.lanrano.aiimsgeneric.healthWorker;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.sysavan.ui.TaggedDelegate;
import app.handlers.SessionHandler;
import app.ui.handlers.DialogFinishListener;
import app.response2.ActivityHost;
import app.model.PatientDetails;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.util.ErrorHandler;

import com.facebook.imageutils.c_2;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthWorkerActivity extends ActivityHost
{
  public SessionHandler session;
  public LinearLayout mobileLayout;
  public LinearLayout dataLayout;
  public EditText mobileInput;
  public static final int MODE_DEFAULT;

  /**
   * Bottom-navigation handler, bound to the view in onCreate and built with this activity and the
   * tag 2.
   */
  public final TaggedDelegate navListener = new TaggedDelegate(this, 2);

  static {
    MODE_DEFAULT = 0;
  }

  /**
   * Checks run in order: empty text, length 10, then the first character compared as a char code
   * (48 is '0', 54 is '6'). "9876543210" passes and triggers loadPatients; "0987654321" shows the
   * remove-0 toast and then, since '0' is below '6', the begin-with toast too; "987654321" fails
   * the length check.
   */
  public void btnSearch(View v) {
    String mobile = mobileInput.getText().toString();
    if (!mobile.equals("") && !mobile.equals(null)) {
      if (mobile.length() == 10) {
        if (mobile.charAt(0) == 48)
          showToast("Please remove 0 before mobile number and enter the 10 digit mobile number!");
        if (mobile.charAt(0) >= 54) {
          loadPatients(mobileInput.getText().toString());
        } else {
          showToast("Mobile number should begin with 6,7, 8 or 9!");
        }
      } else {
        showToast("Mobile Number should be of 10 digits!");
      }
    }
    else {
      showToast("Mobile Number is mandatory!");
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_health_worker);
    ((BottomNavigationView) findViewById(R.id.health_worker_navigation)).setOnNavigationItemSelectedListener(navListener);
    mobileInput = (EditText) findViewById(R.id.edt_mobile_no);
    session = new SessionHandler(this);
    mobileLayout = (LinearLayout) findViewById(R.id.ll_mobile_no);
    dataLayout = (LinearLayout) findViewById(R.id.ll_data);
    // A number saved by an earlier search skips the entry step and shows the data section at once.
    if (session.getMobileNo().isEmpty()) {
      showMobileInput();

      return;
    }
    dataLayout.setVisibility(0);
    mobileLayout.setVisibility(8);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Key code 4 is the back key; it is consumed in both branches, so the superclass never sees
    // it.
    if (keyCode == 4) {
      if (getFragmentManager().getBackStackEntryCount() == 0) {
        // With no fragment on the back stack, exit is confirmed by a dialog whose two buttons
        // share one listener class, told apart by 1 for Yes and 0 for No.
        new AlertDialog.Builder(this).setMessage("Do you want to exit application?").setPositiveButton("Yes", new DialogFinishListener(this, 1)).setNegativeButton("No", new DialogFinishListener(this, 0)).show();
      } else {
        getFragmentManager().popBackStack();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Stores the number and the patients registered under it (the CR list the screening and status
   * screens offer), with a last "Someone else" entry without CR number for a new patient; then the
   * data section replaces the mobile-number entry.
   */
  public final void loadPatients(String mobile) {
    StringRequest request = new StringRequest(0, AppConstants.otpUrl + mobile + "&smsFlag=0", response -> {
      try {
        ArrayList<PatientDetails> list = LoginMainScreenActivity.patients(
            new JSONObject((String) response).getJSONArray("patientdetails"), mobile);
        // The extra entry has no CR number (null first argument) and reuses the same mobile, and
        // it is appended after the fetched patients so it is always last in the saved list.
        list.add(new PatientDetails(null, mobile, "Someone", "Else", "", "", "", "", "", "", "", "", "", "", ""));
        // The session is written only after parsing succeeds; a JSON or parse failure leaves the
        // stored number and list untouched and the visible layout as it was.
        session.setMobileNo(mobile);
        session.setCrList(new Gson().toJson(list));
        // 0 is View.VISIBLE and 8 is View.GONE.
        dataLayout.setVisibility(0);
        mobileLayout.setVisibility(8);
      } catch (JSONException | ParseException e) {
        showToast("Unable to read the patient details. Please try again.");
      }
    }, error -> ErrorHandler.showError(this, error));
    request.setRetryPolicy(new RetryPolicy(50000));
    c_2.A(this).add(request);
  }

  public final void showToast(String text) {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this, text, 0).show();
  }

  /**
   * Inverse of the success path in loadPatients: hides the data section and shows the entry row.
   */
  public final void showMobileInput() {
    dataLayout.setVisibility(8);
    mobileLayout.setVisibility(0);
  }

  /**
   * Both request buttons gate on a stored number: without one they switch back to the entry row
   * and prompt instead of opening the next screen.
   */
  public void btnRequestStatus(View v) {
    if (session.getMobileNo().isEmpty()) {
      showMobileInput();
      Toast.makeText(this, "Please Enter Mobile Number", 0).show();

    } else {
      Intent in = new Intent(this, StatusActivity.class);
      startActivity(in);
    }
  }

  public void btnTeleconsultancy(View v) {
    if (session.getMobileNo().isEmpty()) {
      showMobileInput();
      Toast.makeText(this, "Please Enter Mobile Number", 0).show();
    } else {
      Intent in = new Intent(this, ScreeningActivity.class);
      startActivity(in);
    }
  }
}
