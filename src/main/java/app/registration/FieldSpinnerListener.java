/*
 * Turns spinner selections on the registration screen into the codes that the registration
 * activity stores. The type picks the field: 0 for gender, 1 for the age unit, and any other value
 * for marital status. The label at the selected position in itemName is matched
 * case-insensitively, so the array must list labels in the same order as the spinner's adapter.
 */
package app.registration;

import android.view.View;
import android.widget.AdapterView;

import com.lanrano.aiimsgeneric.RegistrationActivity;

public final class FieldSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int type;
    public final String[] itemName;
    public final RegistrationActivity activity;

    public FieldSpinnerListener(RegistrationActivity activity, String[] itemName, int type) {
        this.type = type;
        this.activity = activity;
        this.itemName = itemName;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        switch (type) {

            case 0:
                // The placeholder label first sets "-1". The chain below leaves that value in
                // place because the placeholder matches none of the named options. For example,
                // "Female" gives "F", and any unlisted label keeps the previous value.
                if (itemName[position].equalsIgnoreCase("Select Gender"))
                    activity.selectedGender = "-1";
                activity.selectedGender = itemName[position].equalsIgnoreCase("Male") ? "M"
                        : itemName[position].equalsIgnoreCase("Female") ? "F"
                        : itemName[position].equalsIgnoreCase("Transgender") ? "T"
                        : activity.selectedGender;
                break;

            case 1:
                // The suffix is later appended to the typed age in PatientRegistrationRequest. For
                // example, "25" with "Years" is sent as "25 Yr", and "3" with "Weeks" as "3 Wk".
                activity.ageUnitSuffix = itemName[position].equalsIgnoreCase("Years") ? " Yr"
                        : itemName[position].equalsIgnoreCase("Months") ? " Mth"
                        : itemName[position].equalsIgnoreCase("Weeks") ? " Wk"
                        : itemName[position].equalsIgnoreCase("Days") ? " D"
                        : activity.ageUnitSuffix;
                break;

            default:
                if (itemName[position].equalsIgnoreCase("Select Marital Status"))
                    activity.selectedMaritalStatus = "-1";
                // Statuses map to the codes "1" to "6" in list order. For example, "Widow /
                // Widower" gives "3", and the placeholder again leaves "-1".
                activity.selectedMaritalStatus = itemName[position].equalsIgnoreCase("Unmarried") ? "1"
                        : itemName[position].equalsIgnoreCase("Married") ? "2"
                        : itemName[position].equalsIgnoreCase("Widow / Widower") ? "3"
                        : itemName[position].equalsIgnoreCase("Divorced") ? "4"
                        : itemName[position].equalsIgnoreCase("Separated") ? "5"
                        : itemName[position].equalsIgnoreCase("Other") ? "6"
                        : activity.selectedMaritalStatus;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
