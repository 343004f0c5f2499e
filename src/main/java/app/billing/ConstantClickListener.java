/*
 * A click listener whose branch is fixed by the kind given at construction: kinds 0 and 3 read
 * static values from RecordListAdapter and QrPaymentFragment, kinds 1 and 2 have empty branches,
 * and any other kind reads ThemeValues.
 */
package app.billing;

import android.util.TypedValue;
import android.view.View;

import app.checkout.QrPaymentFragment;
import theme.ThemeValues;

public final class ConstantClickListener implements View.OnClickListener {
    public final int kind;

    public ConstantClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = RecordListAdapter.DEFAULT_VIEW_TYPE;
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                int i2 = QrPaymentFragment.DEFAULT_RESULT_CODE;
                break;
            default:
                TypedValue value = ThemeValues.themeValue;
        }
    }
}
