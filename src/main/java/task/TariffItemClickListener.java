/*
 * On every tap, rebuilds the activity's selection string from scratch. It reads the list's checked
 * positions and the tariff items, both owned by the activity, so the string always reflects the
 * list's state after the latest tap.
 */
package task;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrano.aiimsgeneric.billing.TariffDetails;

/**
 * Tap on a row of the multiple-choice tariff list (kind 2): the tariffs to pay (selectionBuilder,
 * ids joined by '@') become the checked rows, or every tariff when no row is checked, as the list
 * reply set them.
 */
public final class TariffItemClickListener implements AdapterView.OnItemClickListener {
    public final TariffDetails activity;
    public final int kind;

    public TariffItemClickListener(TariffDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView list = activity.tariffList;
        SparseBooleanArray checked = list.getCheckedItemPositions();
        boolean any = false;
        // checked is null when the list has no choice mode; any then stays false and every tariff
        // is taken.
        for (int i = 0; checked != null && i < checked.size(); i++) {
            any |= checked.valueAt(i);
        }
        StringBuilder sb = activity.selectionBuilder;
        // Cleared first so the result reflects only the current checks, not earlier taps.
        sb.setLength(0);
        for (int i = 0; i < activity.tariffItems.size(); i++) {
            String tariffId = activity.tariffItems.get(i).hblNumTariffId;
            // Row i is matched to item i. Tariffs with id "NA" are always left out, checked or
            // not; e.g. ids A, NA and C with no row checked give "A@C".
            if ((any && !checked.get(i)) || "NA".equals(tariffId)) {
                continue;
            }
            // A separator goes only between ids, so there is no leading or trailing '@'.
            if (sb.length() > 0) {
                sb.append("@");
            }
            sb.append(tariffId);
        }
    }
}
