/*
 * Responds to a pick in one of the CreateHealthID dropdowns. It reads the item from the adapter at
 * the clicked position, copies its code and label onto the screen, and then hides the cursor and
 * the keyboard. Kind 0 expects StateLookupItem entries and fills gender and extraText1, and kind 1
 * expects DistrictLookupItem entries and fills state and extraText2. Any other kind expects
 * LookupItem entries and fills district and extraText3.
 */
package app.healthid;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID;

/**
 * Stores the selected lookup code/label and (for state) reloads districts.
 * */

public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    /** Selects which lookup the clicked item belongs to. */
    public final int kind;
    public final CreateHealthID activity;
    public final ArrayAdapter adapter;


    public SuggestionClickListener(CreateHealthID activity, ArrayAdapter adapter, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
        case 0:
            // The adapter must hold the item type matching its kind, or this cast throws
            // ClassCastException.
            StateLookupItem stateItem = (StateLookupItem) adapter.getItem(position);
            activity.gender = stateItem.code;
            activity.extraText1 = stateItem.label;
            activity.genderInput.setCursorVisible(false);
            activity.hideKeyboard();
            break;
        case 1:
            DistrictLookupItem districtItem = (DistrictLookupItem) adapter.getItem(position);
            activity.state = districtItem.code;
            activity.extraText2 = districtItem.label;
            activity.stateInput.setCursorVisible(false);
            activity.hideKeyboard();
            // Reload the districts list for the newly selected state.
            activity.loadDistricts(districtItem.code);
            break;
        default:
            LookupItem lookupItem = (LookupItem) adapter.getItem(position);
            activity.district = lookupItem.code;
            activity.extraText3 = lookupItem.label;
            activity.districtInput.setCursorVisible(false);
            activity.hideKeyboard();
            break;
        }
    }
}
