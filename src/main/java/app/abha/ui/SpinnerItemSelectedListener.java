/*
 * Writes the profile form's spinner choices straight into the CreateProfile activity it was built
 * with. A gender pick maps the row position through GENDER_CODES. A state pick records the state,
 * rebuilds the district spinner's adapter from the parallel districtsByState list and resets the
 * district choice to the first row, so the district fields always belong to the current state.
 */
package app.abha.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;

import java.util.ArrayList;

/**
 * Spinners of the profile form. Kind 0 (gender) keeps the code of the chosen gender ("M", "F",
 * "O", in the order of CreateProfile.genders). Kind 1 (state) keeps the chosen state and fills
 * the district spinner with that state's districts, which run parallel to the states list.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public static final String[] GENDER_CODES = {"M", "F", "O"};
    public final CreateProfile activity;
    public final int kind;

    public SpinnerItemSelectedListener(CreateProfile activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            // Positions outside the three codes leave genderCode unchanged; for example, a fourth
            // spinner row would set nothing.
            if (position >= 0 && position < GENDER_CODES.length) {
                activity.genderCode = GENDER_CODES[position];
            }
            return;
        }
        // Every kind other than 0 takes this state path, and position indexes both states and
        // districtsByState.
        activity.stateIndex = position;
        activity.selectedState = String.valueOf(activity.states.get(position));
        // Each entry of districtsByState must be an ArrayList, or this cast throws
        // ClassCastException.
        ArrayList districts = (ArrayList) activity.districtsByState.get(position);
        ArrayAdapter districtAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.districtSpinner.setAdapter(districtAdapter);
        // A new adapter starts its selection at row 0, so the fields are set to match it. An empty
        // district list leaves selectedDistrict as "".
        activity.districtIndex = 0;
        activity.selectedDistrict = districts.isEmpty() ? "" : String.valueOf(districts.get(0));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
