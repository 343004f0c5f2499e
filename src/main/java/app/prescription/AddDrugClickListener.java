/*
 * Adds one drug from the prescription form to the shared prescription draft. Every field of the
 * DrugAdviceHolder is read, blank fields get defaults, and, when ApiUrls.FALSE_VALUE is set, dose,
 * frequency, stock, days and quantity are checked. The drug, dose and frequency ids are then
 * resolved from the PrescriptionAdapter's lookup lists. A drug whose id is not yet in drugCodes
 * becomes a JSON object in PrescriptionDraft's drugAdvice. Both list adapters are then refreshed
 * and the host activity receives all four draft arrays.
 */
package app.prescription;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import app.data.ApiUrls;
import app.data.PrescriptionDraft;
import app.time.DateFormats;
import app.util.StringUtils;
import app.model.DoseItem;
import app.model.DrugEntry;
import app.model.FrequencyItem;

import com.example.aiims_rx_creation.CreateRxActivity;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Validates the drug form and appends one drug entry as JSON to PrescriptionDraft's drugAdvice
 * array. It then clears the form unless a check returned early.
 */
public final class AddDrugClickListener implements View.OnClickListener {
    /**
     * Source of the dialog context, the drug, dose and frequency lookup lists, the set of added
     * drug ids, the drug list adapter and the host listener.
     */
    public final PrescriptionAdapter fragment;
    /**
     * Form whose inputs are read here and emptied at the end.
     */
    public final DrugAdviceHolder form;
    /**
     * Refreshed through e() together with fragment.drugAdapter once the entry is in drugAdvice.
     */
    public final SectionAdapter drugListUpdater;

    public AddDrugClickListener(PrescriptionAdapter createRxFragment, DrugAdviceHolder drugEntryForm, SectionAdapter drugListUpdater) {
        this.fragment = createRxFragment;
        this.form = drugEntryForm;
        this.drugListUpdater = drugListUpdater;
    }

    /**
     * Steps run in a fixed order: read and default the fields, run the optional checks, look up
     * the ids, test for a duplicate, append and notify, then clear the form.
     */
    @Override
    public void onClick(View view) {
        // Only the drug name is trimmed; the other inputs are used exactly as typed.
        String string = form.drugInput.getText().toString().trim();
        String string2 = form.doseInput.getText().toString();
        String string3 = form.frequencyInput.getText().toString();
        String string4 = form.dateInput.getText().toString();
        // An empty date defaults to today and is written back into dateInput before any check, so
        // a rejected click still leaves today's date in the field.
        if (string4.isEmpty()) {
            // LocalDate exists only from API 26; older devices build the date from Calendar with a
            // fixed yyyy-MM-dd pattern in the US locale.
            if (Build.VERSION.SDK_INT >= 26) {
                string4 = LocalDate.now().format(DateFormats.dateFormatter());
            } else {
                Calendar calendar = Calendar.getInstance();
                string4 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
            }
            form.dateInput.setText(string4);
        }
        String string5 = form.remarksInput.getText().toString();
        String stringTextValue = StringUtils.textOf(form.quantityInput);
        String string6 = form.daysInput.getText().toString();
        String string7 = form.morningInput.getText().toString();
        String string8 = form.eveningInput.getText().toString();
        String string9 = form.noonInput.getText().toString();
        String string10 = form.nightInput.getText().toString();
        // Drop the "(Qty: ...)" suffix of the suggestion text
        String strReplaceAll = string.replaceAll("\\(Qty:.*\\)$", "").trim();


        // Empty schedule, quantity and days fields become "0", so the dosage schedule always has
        // four parts and Integer.parseInt never sees an empty quantity.
        String str21 = string7.isEmpty() ? "0" : string7;
        if (string9.isEmpty()) {
            string9 = "0";
        }
        if (string8.isEmpty()) {
            string8 = "0";
        }
        if (string10.isEmpty()) {
            string10 = "0";
        }
        if (stringTextValue.isEmpty()) {
            stringTextValue = "0";
        }
        if (string6.isEmpty()) {
            string6 = "0";
        }


        // All of the checks in this block run only when ApiUrls.FALSE_VALUE is true; otherwise the
        // flow goes straight to the drug id lookup.
        if (ApiUrls.FALSE_VALUE) {
            if (string2.isEmpty()) {
                new AlertDialog.Builder(fragment.context)
                        .setTitle("Select Dosage")
                        .setMessage("Please select a dosage.")
                        .setPositiveButton("OK", null)
                        .show();
                return;
            } else if (string3.isEmpty()) {
                new AlertDialog.Builder(fragment.context)
                        .setTitle("Select Frequency")
                        .setMessage("Please select a frequency.")
                        .setPositiveButton("OK", null)
                        .show();
                return;
            } else {
                // Stays "0" when the drug is not found in fragment.drugEntries, so any positive
                // quantity is then rejected.
                String availableQuantity = "0";

                // Matching ignores case and outer spaces and stops at the first match. This
                // differs from the suggestionCodes lookup below, which needs the exact cleaned
                // name.
                Iterator it2 = fragment.drugEntries.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        DrugEntry drugEntry = (DrugEntry) it2.next();
                        if (drugEntry.name.trim().equalsIgnoreCase(strReplaceAll.trim())) {
                            availableQuantity = drugEntry.quantity;
                            break;
                        }
                    } else {
                        break;
                    }
                }

                // Example: with available "10", an entered "12" gives 12 > 10 and the dialog shows
                // (10); an entered "10" passes.
                int i3 = Integer.parseInt(stringTextValue);
                int i4 = Integer.parseInt(availableQuantity);
                if (i3 > i4) {
                    new AlertDialog.Builder(fragment.context)
                            .setTitle("Insufficient Quantity")
                            .setMessage("The entered quantity exceeds the available quantity (" + availableQuantity + ").")
                            .setPositiveButton("OK", null)
                            .show();
                    return;
                }
                // An empty days field was turned into "0" above, so it fails here. Days are
                // checked before quantity, so a form with both empty reports only the days error.
                if (string6.equals("0")) {
                    new AlertDialog.Builder(fragment.context)
                            .setTitle("Insert days ")
                            .setMessage("Please select drug days.")
                            .setPositiveButton("OK", null)
                            .show();
                    return;
                }if (stringTextValue.equals("0")) {
                    new AlertDialog.Builder(fragment.context)
                            .setTitle("Invalid Quantity")
                            .setMessage("Please enter a valid drug quantity.")
                            .setPositiveButton("OK", null)
                            .show();
                    return;
                }
            }
        }

                        // The key is the cleaned name exactly as entered, so a name that differs
                        // in case from the stored suggestion finds no id and stops here, before
                        // the form is cleared.
                        String drugId = (String) fragment.suggestionCodes.get(strReplaceAll);
                        if (drugId == null) {
                            new AlertDialog.Builder(fragment.context)
                                    .setTitle("Drug ID Missing")
                                    .setMessage("No drug ID found for the selected drug: " + strReplaceAll)
                                    .setPositiveButton("OK", null)
                                    .show();
                            return;
                        }

                        // The dose id stays "0" unless some dose name equals the entered text
                        // exactly; the first equal name is used.
                        String doseId = "0";
                        Iterator it = fragment.doses.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            DoseItem doseItem = (DoseItem) it.next();
                            if (doseItem.name.equals(string2)) {
                                doseId = doseItem.id;
                                // Only the part before '^' is the dose id
                                String[] strArrSplit = doseId.split("\\^");
                                // Example: "12^mg" gives "12". An id made only of '^' characters
                                // splits into an empty array, and the length check then keeps the
                                // whole id.
                                if (strArrSplit.length > 0) {
                                    doseId = strArrSplit[0];
                                }
                                break;
                            }

                        }

                        // Same exact-name search as the dose lookup, but without splitting on '^';
                        // an unmatched frequency keeps the id "0".
                        String freqId = "0";
                        Iterator it2 = fragment.frequencies.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            FrequencyItem freqItem = (FrequencyItem) it2.next();
                            if (freqItem.name.equals(string3)) {
                                freqId = freqItem.id;
                                break;
                            }
                        }


                        // The entry is built only when fragment.drugCodes (the added drug IDs) does
                        // not contain the drug's ID.
                        if (!fragment.drugCodes.contains(drugId)) {
                            try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("drugName", strReplaceAll);
                                jSONObject.put("drugId", drugId);
                                jSONObject.put("doseName", string2);
                                jSONObject.put("doseId", doseId);
                                jSONObject.put("freqName", string3);
                                jSONObject.put("freqId", freqId);
                                jSONObject.put("days", string6);
                                jSONObject.put("doesQty", stringTextValue);
                                jSONObject.put("startDate", string4);
                                // startDate is the entered or defaulted date; endDate is always
                                // stored as an empty string.
                                jSONObject.put("endDate", "");
                                jSONObject.put("remarks", string5);
                                // The order is morning, noon, evening, night (str21, string9,
                                // string8, string10). For example, 1, empty, 1, empty gives
                                // "1-0-1-0".
                                jSONObject.put("dosageSchedule", str21 + "-" + string9 + "-" + string8 + "-" + string10);
                                // The id is recorded here, so clicking again with the same drug
                                // leads to the Already Added dialog.
                                fragment.drugCodes.add(drugId);
                                fragment.chiefComplaintCodes.toString();
                                ((JSONArray) PrescriptionDraft.getInstance().drugAdvice).put(jSONObject);
                                // Both e() calls come after the entry is already in drugAdvice.
                                drugListUpdater.e();
                                fragment.drugAdapter.e();
                                RxCallback rxCallback = fragment.listener;
                                // Without a listener the draft still changes and only the host
                                // notification is skipped. The cast requires the listener to be a
                                // CreateRxActivity.
                                if (rxCallback != null) {
                                    JSONArray jSONArray = (JSONArray) PrescriptionDraft.getInstance().chiefComplaints;
                                    JSONArray jSONArray2 = (JSONArray) PrescriptionDraft.getInstance().diagnoses;
                                    JSONArray jSONArray3 = (JSONArray) PrescriptionDraft.getInstance().investigations;
                                    JSONArray jSONArray4 = (JSONArray) PrescriptionDraft.getInstance().drugAdvice;
                                    ((CreateRxActivity) rxCallback).onComplaintsUpdated(
                                            jSONArray,
                                            jSONArray2,
                                            jSONArray3,
                                            jSONArray4
                                    );
                                }
                            } catch (JSONException e) {
                                // After a JSONException is printed, the method still falls through
                                // and clears the form.
                                e.printStackTrace();
                            }
                        } else {
                            // A duplicate only shows this dialog; nothing is appended, but the
                            // form is still cleared below.
                            new AlertDialog.Builder(fragment.context)
                                    .setTitle("Already Added")
                                    .setMessage("The drug you are trying to add is already in the list.")
                                    .setPositiveButton("OK", null)
                                    .show();
                        }

        // This is reached after a successful add, a duplicate or a JSON error. The morning, noon,
        // evening and night inputs are not reset here.
        form.drugInput.setText("");
        form.doseInput.setText("");
        form.frequencyInput.setText("");
        form.sosLayout.setVisibility(View.GONE);
        form.dateInput.setText("");
        form.remarksInput.setText("");
        form.quantityInput.setText("");
        form.daysInput.setText("");

    }
}
