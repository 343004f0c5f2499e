/*
 * Turns the profile form into the two serializable extras the address chooser reads. AbhaProfile
 * is built from the names, gender code and date of birth, and AbhaAddress from the address fields.
 */
package app.abha.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;

import model.AbhaAddress;
import model.AbhaProfile;

/**
 * Continue on the profile form of "create ABHA address with mobile number": keeps the form's
 * values as the pending ones and opens the address chooser for the same OTP session and mobile
 * number, with the profile as the "ABHA_PROFILE" and "ADDRESS_DETAILS" extras it registers.
 */
public final class CreateProfileClickListener implements View.OnClickListener {
    public final CreateProfile activity;

    public CreateProfileClickListener(CreateProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The trimmed field values are stored before the date check, so they stay on the activity
        // even when that check returns early.
        activity.pendingFirstName = activity.firstNameEdit.getText().toString().trim();
        activity.pendingMiddleName = activity.middleNameEdit.getText().toString().trim();
        activity.pendingLastName = activity.lastNameEdit.getText().toString().trim();
        activity.pendingAddress = activity.addressEdit.getText().toString().trim();
        activity.pendingPincode = activity.pincodeEdit.getText().toString().trim();
        // The date is split into the profile's day, month and year, so one must be chosen.
        if (TextUtils.isEmpty(activity.pendingDob)) {
            Toast.makeText(activity, "Please select the date of birth", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.pendingState = activity.selectedState;
        // The district is the spinner's current item as text. When the spinner has no selection,
        // the activity's selectedDistrict is used instead.
        activity.pendingDistrict = activity.districtSpinner.getSelectedItem() == null ? activity.selectedDistrict
                : String.valueOf(activity.districtSpinner.getSelectedItem());
        // The date picker writes pendingDob as dd-MM-yyyy. For example, 5 March 1990 is
        // "05-03-1990", which splits into "05", "03" and "1990", passed below in that order.
        String[] dob = activity.pendingDob.split("-");
        Intent intent = new Intent(activity, AbhaRegistrationActivity.class);
        intent.putExtras(activity.getIntent());
        intent.putExtra("ABHA_PROFILE", new AbhaProfile(activity.pendingFirstName, activity.pendingMiddleName,
                activity.pendingLastName, "", "", activity.genderCode, dob[0], dob[1], dob[2], true));
        intent.putExtra("ADDRESS_DETAILS", new AbhaAddress("India", activity.pendingState, activity.pendingDistrict,
                activity.pendingAddress, activity.pendingPincode));
        activity.startActivity(intent);
        // The form finishes after starting the chooser, so Back from the chooser does not return
        // to it.
        activity.finish();
    }
}
