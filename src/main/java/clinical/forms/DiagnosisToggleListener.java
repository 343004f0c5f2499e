/*
 * Handles a switch in one of two ways chosen by mode. Mode 0 shows or hides a DiagnosisFragment's
 * final diagnosis field and disables or re-enables the provisional text field. Any other mode
 * treats target as a ReportListAdapter: it adds or removes one tariff in the adapter's selected
 * list, then rebuilds the total cost and the "@"-joined tariff ids and writes both to the
 * TariffBilling the adapter holds.
 */
package clinical.forms;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.billing.handlers.TariffDetailsModel;
import app.labreport.ReportListAdapter;

import com.lanrano.aiimsgeneric.billing.TariffBilling;

import java.util.ArrayList;

public final class DiagnosisToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Untyped so one class serves both modes: a DiagnosisFragment in mode 0, a ReportListAdapter
     * otherwise.
     */
    public final Object target;
    /**
     * The provisional EditText in mode 0, the toggled TariffDetailsModel otherwise.
     */
    public final Object value;

    public DiagnosisToggleListener(int mode, Object target, Object value) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        Object target = this.target;
        Object value = this.value;

        switch (i) {
            case 0:
                if (isChecked) {
                    ((DiagnosisFragment) target).finalDiagnosisField.setVisibility(View.VISIBLE);
                    EditText et = (EditText) value;
                    et.setEnabled(false);
                    // While checked, the provisional field is locked and holds only " \n".
                    et.setText(" \n");
                } else {
                    ((DiagnosisFragment) target).finalDiagnosisField.setVisibility(View.GONE);
                    EditText et = (EditText) value;
                    et.setEnabled(true);
                    String oldDiagnosis = et.getText().toString().replace("Final Diagnosis:", "Provisional Diagnosis:\n");
                    et.setText("");
                    et.append("\n");
                }
                break;
            default:
                // Updates the selected tariffs and recomputes the total amount
                if (isChecked) {
                    ((ArrayList) ((ReportListAdapter) target).extra).add((TariffDetailsModel) value);

                } else {
                    ((ArrayList) ((ReportListAdapter) target).extra).remove((TariffDetailsModel) value);
                }
                // The adapter's listView field holds the TariffBilling screen whose total is
                // updated below.
                TariffBilling billingBase = (TariffBilling) ((ReportListAdapter) target).listView;
                ((StringBuilder) ((ReportListAdapter) target).cardHolder).setLength(0);
                ((StringBuilder) ((ReportListAdapter) target).nestedAdapter).setLength(0);
                // The total is recomputed from the whole selected list each time, not adjusted by
                // the one toggled item.
                double sum = 0.0;
                for (TariffDetailsModel t : (ArrayList<TariffDetailsModel>) ((ReportListAdapter) target).extra) {
                    // totNetCost must parse as a number, or Double.parseDouble throws
                    // NumberFormatException; a tariff added twice is counted twice.
                    sum += Double.parseDouble(t.totNetCost);
                    ((StringBuilder) ((ReportListAdapter) target).nestedAdapter).append(t.hblNumTariffId + "@");
                }
                // Drops the trailing "@": ids 7 and 9 build "7@9@", trimmed to "7@9". An empty
                // list skips this and yields "".
                if (((StringBuilder) ((ReportListAdapter) target).nestedAdapter).length() > 0) {
                    StringBuilder ids = (StringBuilder) ((ReportListAdapter) target).nestedAdapter;
                    ids.deleteCharAt(ids.length() - 1);
                }
                ((ReportListAdapter) target).cardHolder = new StringBuilder(sum + "");
                String tariffName = ((StringBuilder) ((ReportListAdapter) target).nestedAdapter).toString();
                // The amount takes Double's string form, so costs 100 and 50.5 give "150.5", and
                // no tariffs give "0.0".
                String amount = ((StringBuilder) ((ReportListAdapter) target).cardHolder) + "";

                TariffBilling tariffBilling = (TariffBilling) billingBase;
                tariffBilling.totalAmountView.setText(amount);
                tariffBilling.totalAmount = amount;
                tariffBilling.tariffIds.setLength(0);
                tariffBilling.tariffIds.append(tariffName);

                break;

        }
    }
}
