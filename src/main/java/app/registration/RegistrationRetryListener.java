/*
 * Dialog button handler that resubmits a patient registration with the form values captured when
 * it was created. On click it locks the form and builds a PatientRegistrationRequest whose replies
 * go to RegistrationJsonCallback mode 0 and whose errors go to RegistrationResponseHandler action
 * 2. It then passes the request to the activity's shared ResponseHandler. Either of those handlers
 * re-enables the register button and hides the progress view.
 */
package app.registration;

import com.android.volley.Response;
import android.content.DialogInterface;
import android.view.View;

import app.response.AppConstants;
import app.response.ResponseHandler;

import com.lanrano.aiimsgeneric.RegistrationActivity;

public final class RegistrationRetryListener implements DialogInterface.OnClickListener {

    public final RegistrationActivity activity;
    public final String mobileNumber;
    public final String mobileNumberCopy;
    public final String patientName;
    public final String fatherName;
    public final String ageText;
    public final String genderText;
    public final String addressText;
    public final String regNumber;
    public final String dobText;
    public final String emailText;

    public RegistrationRetryListener(RegistrationActivity activity, String mobileNumber, String mobileNumberCopy,
                                     String patientName, String fatherName, String ageText, String genderText,
                                     String addressText, String regNumber, String dobText, String emailText) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.mobileNumberCopy = mobileNumberCopy;
        this.patientName = patientName;
        this.fatherName = fatherName;
        this.ageText = ageText;
        this.genderText = genderText;
        this.addressText = addressText;
        this.regNumber = regNumber;
        this.dobText = dobText;
        this.emailText = emailText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String mobile = mobileNumber;
        String mobileCopy = mobileNumberCopy;
        String name = patientName;
        String father = fatherName;
        String age = ageText;
        String gender = genderText;
        String address = addressText;
        String regNo = regNumber;
        String dob = dobText;
        String email = emailText;
        RegistrationActivity reg = activity;
        // Gender and marital status are read from the activity at click time, so changes made
        // after the dialog was built are sent, unlike the captured strings.
        String selectedGender = reg.selectedGender;

        String selectedMaritalStatus = reg.selectedMaritalStatus;

        // Locking the button first stops a second submission while this one is pending.
        reg.registerButton.setEnabled(false);
        reg.progressView.setVisibility(View.VISIBLE);

        // Retries use the same REGISTRATION_URL constant. The RegistrationJsonCallback receives
        // name, mobile and regNo in its mobileNumber, patientName and fatherName slots, which only
        // feed its dialog text.
        String url = AppConstants.REGISTRATION_URL;

        // Success listener
        RegistrationJsonCallback listener = new RegistrationJsonCallback(reg, name, mobile, regNo, 0);

        // Error listener
        RegistrationResponseHandler errorListener = new RegistrationResponseHandler(reg, 2);

        // Build request
        PatientRegistrationRequest sr = new PatientRegistrationRequest(
                reg,
                url,
                listener,
                errorListener,
                selectedGender,
                mobile,
                mobileCopy,
                name,
                father,
                age,
                gender,
                address,
                regNo,
                dob,
                email,
                selectedMaritalStatus,
                1
        );

        // Dispatch
        ResponseHandler handler = ResponseHandler.getInstance(reg);
        // setConfig receives the request object, and the shared instance comes from
        // ResponseHandler.getInstance with this activity.
        handler.setConfig(sr);
    }
}
