/*
 * Handles taps on a visit card's buttons, reading the card's VisitRecord and the owning adapter's
 * mode 0 fields. Action 0 starts patient_vitals with the patient, the stored seat id and the
 * visit's department, unit, visit number and episode code as Intent extras. Other actions check
 * visitAllowed. If the visit is allowed, a VisitReasonBottomSheet opens with the visit in its
 * arguments. If visitAllowed equals "0", an alert dialog shows reasonNotAllowed, with a button
 * handled by ClickDispatcher.
 */
package app.visits;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.Nurse.patient_vitals;

import app.clicks.ClickDispatcher;
import app.data.PrefsStore;
import app.model.PatientDetails;
import app.model.VisitRecord;
import app.ui.sheet.VisitReasonBottomSheet;
import androidx.appcompat.app.AlertDialog;
import app.response2.ActivityHost;

/**
 * Tap handler for one visit card. Action 0 opens vitals capture for the visit; any other action
 * value runs the sysaVan branch.
 */
public final class VisitCardClickListener implements View.OnClickListener {
    public final VisitRecord item;
    public final VisitAdapter adapter;
    public final int action;


    /**
     * The adapter must be in mode 0, since onClick casts its fields to Context, PatientDetails,
     * PrefsStore and ActivityHost.
     */
    public VisitCardClickListener(VisitAdapter adapter, VisitRecord item,int action) {
        this.adapter = adapter;
        this.action = action;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                String vDept_Name = item.deptName;
                String vUnit_Name = item.unitName;
                String vUnit_Code = item.unitCode;
                String vDept_Code = item.deptCode;
                String vLastVisitDate = item.visitDate;
                String vVisitNo = item.visitNo;

                Intent i = new Intent((Context) adapter.context, patient_vitals.class);
                i.putExtra("patientDetails", (PatientDetails) adapter.patient);
                // The receiving screen looks up these extras by key name, so the keys must stay
                // exactly as spelled.
                i.putExtra("epicodeCode", item.episodeCode);
                i.putExtra("deptCode", vDept_Code);
                i.putExtra("unitCode", vUnit_Code);
                i.putExtra("visitNo", vVisitNo);
                i.putExtra("deptName", vDept_Name);
                i.putExtra("unitName", vUnit_Name);
                i.putExtra("lastVisitDate", vLastVisitDate);
                // This path always sends an empty visit type.
                i.putExtra("patVisitType", "");
                i.putExtra("seatId", ((PrefsStore) adapter.seatHelper).getSeatId());
                ((Context) adapter.context).startActivity(i);
                break;
            }
            default:
                // visitAllowed is compared with "0" ignoring case. Any other value, including
                // empty, opens the reason sheet, and a null visitAllowed throws
                // NullPointerException.
                if (!item.visitAllowed.equalsIgnoreCase("0")) {

                    String vDept_Name = item.deptName;
                    String vUnit_Code = item.unitCode;
                    String vDept_Code = item.deptCode;
                    String vTariff_ID = item.tariffId;
                    String vCharges = item.charges;
                    String vUnit_Name = item.unitName;
                    String vLastVisitDate = item.visitDate;
                    String vVisitNo = item.visitNo;

                    VisitReasonBottomSheet visitReasonBottomSheet = new VisitReasonBottomSheet();


                    // The sheet receives the visit as these string arguments plus the serialized
                    // patient.
                    Bundle args = new Bundle();
                    args.putString("DEPT_NAME", vDept_Name);
                    args.putString("UNIT_CODE", vUnit_Code);
                    args.putString("DEPT_CODE", vDept_Code);
                    args.putString("TARIFF_ID", vTariff_ID);
                    args.putString("CHARGES", vCharges);
                    args.putString("UNIT_NAME", vUnit_Name);
                    args.putString("lastVisitDate", vLastVisitDate);
                    args.putString("VisitNo", vVisitNo);
                    // Put the Serializable object into the Bundle
                    args.putSerializable("patientDetails", (PatientDetails) adapter.patient);

                    visitReasonBottomSheet.setArguments(args);
                    // adapter.context must also be an ActivityHost to reach the support fragment
                    // manager. getTag() is still null here because the sheet has not been added
                    // yet.
                    visitReasonBottomSheet.show(((ActivityHost) adapter.context).getSupportFragmentManager(), visitReasonBottomSheet.getTag());
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Context) adapter.context);

                    alertDialogBuilder.setCancelable(true);

                    LayoutInflater inflater = LayoutInflater.from((Context) adapter.context);
                    // Inflating with a null root drops the layout parameters set on the layout's
                    // root view.
                    View view = inflater.inflate(R.layout.save_alartbox, null);

                    alertDialogBuilder.setView(view);
                    // The dialog is created before the button is wired so that the listener can be
                    // given the dialog.
                    final Dialog alertDialog = alertDialogBuilder.create();

                    ImageView imageView = view.findViewById(R.id.dialog_icon);
                    TextView titleTextView = view.findViewById(R.id.dialog_title);
                    TextView messageTextView = view.findViewById(R.id.dialog_message);
                    // Set the icon, title, and message
                    imageView.setImageResource(R.drawable.cancel);


                    String title = "sysaVan Unavailable";
                    String message = item.reasonNotAllowed;

                    titleTextView.setText(title);
                    messageTextView.setText(message);




                    // The button id comes from com.razorpay.R, so save_alartbox must contain a
                    // view with that id. Otherwise findViewById returns null and the next line
                    // throws.
                    Button alertDismiss = view.findViewById(com.razorpay.R.id.dialog_button);
                    // ClickDispatcher is handed this dialog and the value 10.
                    alertDismiss.setOnClickListener(new ClickDispatcher(alertDialog, 10));

                    alertDialog.show();
                }
                break;
        }

    }
}
