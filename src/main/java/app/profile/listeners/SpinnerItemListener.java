/*
 * One listener class serves both spinners, told apart by kind; any kind other than 1 is handled as
 * the state spinner. A state pick rebuilds the district adapter every time, so the district list
 * always belongs to the state at the same position.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;

import java.util.ArrayList;

/**
 * Spinners of the profile edit screen. Kind 1 (gender) keeps the chosen gender. Kind 2 (state)
 * keeps the chosen state and fills the district spinner with its districts (districtsByState runs
 * parallel to the states), preselecting the profile's district when the state holds it.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final EditAbhaProfileActivity activity;
    public final int kind;

    public SpinnerItemListener(EditAbhaProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 1) {
            // genders must be in the same order as the gender spinner's items, because the
            // position indexes it directly.
            activity.selectedGender = activity.genders[position];
            return;
        }
        activity.stateIndex = position;
        activity.selectedState = String.valueOf(activity.stateNames.get(position));
        ArrayList districts = (ArrayList) activity.districtsByState.get(position);
        ArrayAdapter districtAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.districtSpinner.setAdapter(districtAdapter);
        int districtIndex = activity.addressDetails == null ? -1 : districts.indexOf(activity.addressDetails.districtName);
        // indexOf gives -1 for a missing district, and -1 is also used when there are no address
        // details; either way the first district (index 0) is chosen.
        activity.districtIndex = Math.max(districtIndex, 0);
        // An empty district list leaves the selection and selectedDistrict as they were, since
        // get(0) would throw.
        if (!districts.isEmpty()) {
            activity.districtSpinner.setSelection(activity.districtIndex);
            activity.selectedDistrict = String.valueOf(districts.get(activity.districtIndex));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
