/*
 * Shows a health ID profile handed over in intent extras and, when the user confirms, sends it as
 * a GET to the linking endpoint. onCreate copies the extras into fields and fills the text views,
 * showing "NA" where address, state or district hold the literal text "null". btn_ConfirmLinking
 * later reads the same fields to build the query string. An f_2 built with 3, this activity and
 * the health ID, and a MultiTaskCallback with code 6, are given to the request as its two
 * listeners.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.f_2;

import app.callback.MultiTaskCallback;
import app.util.ErrorHandler;
import app.handlers.SessionHandler;
import app.response.AppConstants;
import app.response.ResponseHandler;

import com.lanrano.aiimsgorakhpur.R;



import java.util.Objects;

public class ConfirmLinking extends AppCompatActivity {

    //Data
    public String name, healthId, gender, yob, mobileNo, address, state, district, crNo, actionFlag;

    //UI's
    public TextView nameView, healthIdView, genderView, dobView, mobileView, addressView, stateView, districtView;
    public Button confirmButton;
    public SessionHandler requestQueue;

    public static final int methodGet = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_confirmlinking);
        Toolbar s_tool = findViewById(R.id.patient_toolbar);
        setSupportActionBar(s_tool);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        requestQueue = new SessionHandler(ConfirmLinking.this);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            name = extras.getString("name");
            healthId = extras.getString("healthid");
            if(extras.containsKey("healthidnumber"))
                extras.getString("healthidnumber");
            gender = extras.getString("gender");
            yob = extras.getString("yob");
            mobileNo = extras.getString("mobileno");
            address = extras.getString("address");
            state = extras.getString("state");
            district = extras.getString("district");
            crNo = extras.getString("crno");
            actionFlag = extras.getString("actionflag");
        }

        nameView = findViewById(R.id.name);
        healthIdView = findViewById(R.id.healthid);
        healthIdView = findViewById(R.id.healthid);
        genderView = findViewById(R.id.gender);
        dobView = findViewById(R.id.dob);
        mobileView = findViewById(R.id.mobno);
        addressView = findViewById(R.id.address);
        stateView = findViewById(R.id.state);
        districtView = findViewById(R.id.district);

        confirmButton = findViewById(R.id.btn_abdm_confirmlinking);

        nameView.setText(name);
        healthIdView.setText(healthId);
        // The date-of-birth view shows the year of birth exactly as it was passed.
        dobView.setText(yob);
        mobileView.setText(mobileNo);
        // Only these three exact forms, ignoring case, become "NA"; a partly filled address such
        // as "Main Road null null" is shown as given.
        if(address.equalsIgnoreCase("null null null null") || address.equalsIgnoreCase("null null null") || address.equalsIgnoreCase("null")) {
            addressView.setText("NA");
        } else {
            addressView.setText(address);
        }
        if(state.equalsIgnoreCase("null")) {
            stateView.setText("NA");
        } else {
            stateView.setText(state);
        }
        // Same "null" to "NA" rule as for state, written as a conditional.
        districtView.setText(district.equalsIgnoreCase("null") ? "NA" : district);
        genderView.setText(gender);
    }

    public void btn_ConfirmLinking(View v) {
        Request HIDLink;
        // The values are copied at tap time, so the query reflects the fields as onCreate left
        // them.
        String hname = name;
        String hid = healthId;
        String hyob = yob;
        String hmobno = mobileNo;
        String haddress = address;
        String hstate = state;
        String hdistrict = district;
        String hgender = gender;
        String hcrno = crNo;
        String hactionflag = actionFlag;
        StringBuilder SbHIDLink = new StringBuilder();
        // Disabled before the request is built so repeated taps send only one link request; this
        // class never enables it again.
        confirmButton.setEnabled(false);

        // Each value is form-encoded (a name or address with spaces would not make a valid URL).
        // A null field becomes the text "null" in the query.
        SbHIDLink.append(AppConstants.CONFIRM_LINKING_URL);
        // The health ID follows CONFIRM_LINKING_URL with no parameter name of its own, so the
        // constant must end with that first parameter's name. For health ID "ab.c" and mobile 98,
        // the URL continues "ab.c&mobileNo=98&name=...".
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hid)));
        SbHIDLink.append("&mobileNo=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hmobno)));
        SbHIDLink.append("&name=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hname)));
        SbHIDLink.append("&yob=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hyob)));
        SbHIDLink.append("&gender=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hgender)));
        SbHIDLink.append("&address=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(haddress)));
        SbHIDLink.append("&state=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hstate)));
        SbHIDLink.append("&district=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hdistrict)));
        SbHIDLink.append("&crno=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hcrno)));
        SbHIDLink.append("&actionflag=");
        SbHIDLink.append(ErrorHandler.encode(String.valueOf(hactionflag)));
        // The request carries no body; every value travels in the query string built above.
        HIDLink = new StringRequest(methodGet, SbHIDLink.toString(), new f_2(3, ConfirmLinking.this, hid), new MultiTaskCallback(ConfirmLinking.this, 6));
        // A retry policy built with 500000 is attached before the request is passed to
        // ResponseHandler.
        HIDLink.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(ConfirmLinking.this).setConfig(HIDLink);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Share goes to ErrorHandler.shareApp, and the home (up) arrow closes this screen; other
        // items fall through to the superclass.
        final int id = item.getItemId();

        //Handle presses on the action bar items
        switch (id) {
            case R.id.action_share:
                ErrorHandler.shareApp(this);
                return true;
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
