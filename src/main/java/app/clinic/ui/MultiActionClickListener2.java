package app.clinic.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.f_2;

import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patient_vitals;

import app.model.DrugEntry;
import app.sysavan.ui.AppCallbacks;
import app.model.PatientMessage;
import app.prescription.DiagnosisCallback;
import app.prescription.DrugAdviceHolder;
import app.prescription.SectionAdapter;
import app.prescription.ListItemViewHolder;
import app.prescription.PrescriptionAdapter;
import app.prescription.InnerItemViewHolder;
import app.prescription.InnerRowViewHolder;
import app.prescription.MultiTypeAdapter;
import app.consult.ConsultRequestList;
import app.consult2.ConsultRequest;
import app.data.ApiUrls;
import app.data.PrescriptionDraft;
import androidx.appcompat.app.AppCompatDialog;
import app.time.DateFormats;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener shared by several screens.
 *
 * <p>{@code action} routes to the matching handler:
 * <ul>
 *   <li>0 — ConsultRequestList (consult requests) Send Message button listener</li>
 *   <li>1 — newDepartmentVisit OK button listener</li>
 *   <li>2 — MultiTypeAdapter.InnerRowViewHolder listener (simple list item)</li>
 *   <li>3 — MultiTypeAdapter.InnerItemViewHolder listener (detailed item)</li>
 *   <li>any other value — SectionAdapter drug row listener</li>
 * </ul>
 */
public final class MultiActionClickListener2 implements View.OnClickListener {

    public final int    action;

    /**
     * Each field is cast per action as listed on the constructor; a mismatched argument throws
     * ClassCastException only when clicked.
     */
    public final Object host;
    public final Object input;
    public final Serializable data;
    public final Object extra;

    /**
     * Five-arg primary constructor.
     *
     * <ul>
     *   <li>action 0: host=ConsultRequestList, input=EditText, data=ConsultRequest,
     *       extra=Dialog</li>
     *   <li>action 1: host=AppCallbacks, input=the AppCompat alert dialog,
     *       data=String epicodeCode, extra=String visitNo</li>
     *   <li>action 2: host=MultiTypeAdapter, input=String name,  data=String id,
     *       extra=InnerRowViewHolder</li>
     *   <li>action 3: host=MultiTypeAdapter, input=String name,  data=String id,
     *       extra=InnerItemViewHolder</li>
     *   <li>other: host=SectionAdapter (drug rows), input=String drug name, data=String drug id,
     *       extra=ListItemViewHolder</li>
     * </ul>
     */
    public MultiActionClickListener2(Object host, Object input, Serializable data, Object extra, int action) {
        this.action = action;
        this.host   = host;
        this.input  = input;
        this.data   = data;
        this.extra  = extra;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:  sendConsultMessage(view);  break;
            case 1:  openVitals(view);  break;
            case 2:  selectComplaint(view);  break;
            case 3:  selectDiagnosis(view);  break;
            default: addDrug(view);  break;
        }
    }

    // -----------------------------------------------------------------------
    // Handler methods
    // -----------------------------------------------------------------------

    // MultiTypeAdapter: InnerRowViewHolder click listener.
    private void selectComplaint(View view) {
        // adp.source must implement DiagnosisCallback. Same as selectDiagnosis except for the holder
        // type.
        MultiTypeAdapter adp = (MultiTypeAdapter) host;
        String name = (String) input;
        String id   = (String) data;
        InnerRowViewHolder holder = (InnerRowViewHolder) extra;
        ((DiagnosisCallback) adp.source)
                .addSelection(name, id, holder.tickButton, holder.rowLayout);
    }

    // MultiTypeAdapter: InnerItemViewHolder click listener.
    private void selectDiagnosis(View view) {
        MultiTypeAdapter adp = (MultiTypeAdapter) host;
        String name = (String) input;
        String id   = (String) data;
        InnerItemViewHolder holder = (InnerItemViewHolder) extra;
        ((DiagnosisCallback) adp.source)
                .addSelection(name, id, holder.tickButton, holder.rowLayout);
    }

    /**
     * ConsultRequestList: Send Message button listener.
     * If {@code etSendMsg} is empty, shows a "Please enter a message." toast.
     * Otherwise calls {@code sendMessage(patientMessage, text, "0")} and
     * dismisses the dialog.
     */
    private void sendConsultMessage(View view) {
        ConsultRequestList prActivity = (ConsultRequestList) host;
        EditText etSendMsg   = (EditText) input;
        ConsultRequest     pm = (ConsultRequest) data;
        Dialog             d  = (Dialog) extra;
        String msg = etSendMsg.getText().toString();
        // Only a zero-length message is rejected; whitespace-only text is sent.
        if (msg.isEmpty()) {
            Toast.makeText(prActivity.context, "Please enter a message.", Toast.LENGTH_SHORT).show();
        } else {
            ConsultRequestList.sendMessage(prActivity, pm, msg, "0");
            // The dialog stays open when the message is empty, so the user can type again.
            d.dismiss();
        }
    }

    /**
     * newDepartmentVisit OK button listener.
     * Dismisses the alert dialog, finishes the visit screen and starts
     * {@code patient_vitals} with the patient details, the given
     * {@code epicodeCode} and {@code visitNo}.
     */
    private void openVitals(View view) {
        AppCallbacks appCallbacks = (AppCallbacks) host;
        AppCompatDialog alertDialog = (AppCompatDialog) input;
        String epicodeCode = (String) data;
        String visitNo     = (String) extra;
        // finish only schedules the visit screen to close, so its fields stay readable for the
        // extras below.
        alertDialog.dismiss();
        ((newDepartmentVisit) appCallbacks.target).finish();
        Intent returnIntent = new Intent(((newDepartmentVisit) appCallbacks.target), patient_vitals.class);
        // Locale.US keeps the month abbreviation in English on any device locale; the pattern
        // gives day, three-letter month and four-digit year.
        SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String format_date = formatter1.format(new Date());
        returnIntent.putExtra("patientDetails", ((newDepartmentVisit) appCallbacks.target).patientDetails);
        returnIntent.putExtra("epicodeCode", epicodeCode);
        returnIntent.putExtra("deptCode", ((newDepartmentVisit) appCallbacks.target).selectedDepartment.deptCode);
        returnIntent.putExtra("unitCode", ((newDepartmentVisit) appCallbacks.target).selectedDepartment.unitCode);
        returnIntent.putExtra("visitNo", visitNo);
        returnIntent.putExtra("deptName", ((newDepartmentVisit) appCallbacks.target).selectedDepartment.deptName);
        returnIntent.putExtra("unitName", ((newDepartmentVisit) appCallbacks.target).selectedDepartment.unitName);
        returnIntent.putExtra("lastVisitDate", format_date);
        returnIntent.putExtra("patVisitType", "");
        returnIntent.putExtra("seatId", ((newDepartmentVisit) appCallbacks.target).session.getSeatId());
        ((newDepartmentVisit) appCallbacks.target).startActivity(returnIntent);
    }

    /**
     * SectionAdapter: drug row listener.
     * In pick mode only shows the drug's name; otherwise adds the drug to the
     * prescription draft once, or tells the user it is already added.
     */
    private void addDrug(View view) {
        SectionAdapter adp = (SectionAdapter) host;
        String drugName = (String) input;
        String drugId   = (String) data;
        ListItemViewHolder holder = (ListItemViewHolder) extra;
        f_2 owner = (f_2) adp.key;
        PrescriptionAdapter screen = (PrescriptionAdapter) owner.b;
        DrugAdviceHolder panel = (DrugAdviceHolder) owner.c;
        ArrayList addedDrugIds = screen.drugCodes;
        // Duplicates are detected by drug id, not by name.
        boolean alreadyAdded = addedDrugIds.contains(drugId);
        String noDate = null;
        Context context = screen.context;
        if (!alreadyAdded) {
            // Unboxed below, so pickOnly must not be null.
            Boolean pickOnly = ApiUrls.FALSE_VALUE;
            // Pick-only mode shows the drug's name, looked up by id in drugEntries with Unknown
            // Drug as fallback, and returns without marking it added.
            if (pickOnly) {
                TextView nameText = panel.drugInput;
                Iterator iterator = screen.drugEntries.iterator();
                String foundName;
                while (true) {
                    if (!iterator.hasNext()) {
                        foundName = "Unknown Drug";
                        break;
                    }
                    DrugEntry entry = (DrugEntry) iterator.next();
                    if (entry.id.equals(drugId)) {
                        foundName = entry.name;
                        break;
                    }
                }
                nameText.setText(foundName);
                return;
            }
            // The id is recorded first, so a second tap on this row shows Already Added.
            addedDrugIds.add(drugId);
            ArrayList selectedDrugs = screen.drugCodes;
            selectedDrugs.toString();
            // Green background and check icon mark the row as added.
            int color = context.getColor(R.color.green);
            holder.rowLayout.setBackgroundColor(color);
            holder.tickButton.setImageResource(R.drawable.baseline_check_circle_outline_24);
            JSONObject drugJson = new JSONObject();
            try {
                // Below API 26 startDate stays null, and JSONObject.put with a null value removes
                // the key, so the entry has no startDate.
                String startDate = Build.VERSION.SDK_INT >= 26
                        ? LocalDate.now().format(DateFormats.dateFormatter()) : noDate;
                drugJson.put("drugName", pickOnly.booleanValue()
                        ? drugName.replaceAll("\\(Qty:.*\\)$", "").trim() : drugName);
                drugJson.put("drugId", drugId);
                // Dose, frequency, days and quantity start empty or zero; the schedule holds four
                // zero slots.
                drugJson.put("doseName", "");
                drugJson.put("doseId", "0");
                drugJson.put("freqName", "");
                drugJson.put("freqId", "0");
                drugJson.put("days", "0");
                drugJson.put("doesQty", "0");
                drugJson.put("startDate", startDate);
                drugJson.put("endDate", "");
                drugJson.put("remarks", "");
                drugJson.put("dosageSchedule", "0-0-0-0");
                ((JSONArray) PrescriptionDraft.getInstance().drugAdvice).put(drugJson);
                // The draft is a shared singleton; refresh after appending so the selected-drugs
                // list shows the new entry.
                screen.drugAdapter.e();
            } catch (JSONException e) {
                e.printStackTrace();
                selectedDrugs.toString();
            }
        } else {
            // Already added: the dialog's OK only closes it and nothing changes.
            new AlertDialog.Builder(context).setTitle("Already Added")
                    .setMessage("The item you are trying to add is already added")
                    .setPositiveButton("OK", null).show();
        }
    }

}
