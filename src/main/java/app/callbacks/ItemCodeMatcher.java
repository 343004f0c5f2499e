/*
 * A predicate that tests list elements against a target item's code. Types 0 and 1 compare a
 * JSONObject's "testcode" with a CodeItem's code; any other type compares a DrugEntry's id with a
 * DrugItem's code. Target and element are cast on every test, so the wrong types throw
 * ClassCastException.
 */
package app.callbacks;

import app.model.CodeItem;
import app.model.DrugEntry;
import app.model.DrugItem;
import app.prescription.PrescriptionAdapter;

import com.example.aiims_rx_creation.activity.DashboardActivity;

import java.util.function.Predicate;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemCodeMatcher implements Predicate {
    public final int matchType;
    public final Object target;

    public ItemCodeMatcher(Object obj, int i) {
        this.matchType = i;
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.matchType) {
            case 0:
                CodeItem codeItem = (CodeItem) this.target;
                JSONObject jSONObject = (JSONObject) obj;
                int i = DashboardActivity.NO_ITEM;
                try {
                    // A JSONObject without "testcode" throws, and because test cannot declare
                    // checked exceptions, the caller gets it as a RuntimeException.
                    return jSONObject.getString("testcode").equals(codeItem.code);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Compares exactly as case 0 does.
            case 1:
                CodeItem codeItem2 = (CodeItem) this.target;
                JSONObject jSONObject2 = (JSONObject) obj;
                String[] strArr = PrescriptionAdapter.durationUnits;
                try {
                    return jSONObject2.getString("testcode").equals(codeItem2.code);
                } catch (JSONException e2) {
                    throw new RuntimeException(e2);
                }
            default:
                DrugItem drugItem = (DrugItem) this.target;
                DrugEntry drugEntry = (DrugEntry) obj;
                int i2 = DashboardActivity.NO_ITEM;
                // equals is called on the entry's id, so a null id throws, while a null drug code
                // just returns false.
                return drugEntry.id.equals(drugItem.code);
        }
    }
}
