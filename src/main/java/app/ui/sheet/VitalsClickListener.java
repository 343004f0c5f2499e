/*
 * Handles the back and save buttons of the patient vitals screen. Value 0 of the int given at
 * construction closes the screen. Any other value reads nine vital inputs and the visit data that
 * ProceedClickListener put in the starting Intent. If at least one vital is filled, it sends a
 * VitalsRequest with a RetryPolicy of 30000, whose reply and error go to VitalsResponseListener
 * variants 0 and 1.
 */
package app.ui.sheet;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.aiims_rx_creation.Nurse.patient_vitals;

import app.data.ApiUrls;
import app.model.PatientDetails;
import app.util.StringUtils;


public final class VitalsClickListener implements View.OnClickListener {
    public final int switching_field;
    public final patient_vitals activity;

    public VitalsClickListener(patient_vitals activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Holds the respiratory rate after an empty value is replaced by 0.
        String rrText;
        switch (this.switching_field) {
            case 0:
                int flags = patient_vitals.NO_FLAGS;
                this.activity.finish();
                return;
            default:
                // The isEmpty checks below call methods on each returned value, so textOf must
                // give a string, never null, for every input.
                String RRVALUE = StringUtils.textOf((EditText) this.activity.binding.respiratoryRateInput);
                String HRVALUE = StringUtils.textOf(this.activity.binding.heartRateInput);
                String BPVALUE = StringUtils.textOf(this.activity.binding.bloodPressureInput);
                String SPO2VALUE = StringUtils.textOf((EditText) this.activity.binding.spo2Input);
                String TEMPVALUE = StringUtils.textOf((EditText) this.activity.binding.temperatureInput);
                String HEIGHTVALUE = StringUtils.textOf((EditText) this.activity.binding.heightInput);
                String WEIGHTVALUE = StringUtils.textOf((EditText) this.activity.binding.weightInput);
                String BMIVALUE = StringUtils.textOf(this.activity.binding.bmiInput);
                String HEADVALUE = StringUtils.textOf(this.activity.binding.headInput);
                // patientDetails on the activity is overwritten from the Intent on every save
                // click.
                this.activity.patientDetails = (PatientDetails) this.activity.getIntent().getSerializableExtra("patientDetails");
                // The key epicodeCode must match the one ProceedClickListener writes.
                String EpicodeCode = this.activity.getIntent().getStringExtra("epicodeCode");
                String dptc = this.activity.getIntent().getStringExtra("deptCode");
                String unitCode = this.activity.getIntent().getStringExtra("unitCode");
                String visitNo = this.activity.getIntent().getStringExtra("visitNo");
                String dptname = this.activity.getIntent().getStringExtra("deptName");
                String unitname = this.activity.getIntent().getStringExtra("unitName");
                String lastvisitdate = this.activity.getIntent().getStringExtra("lastVisitDate");
                String patVisitType = this.activity.getIntent().getStringExtra("patVisitType");
                String SeatID = this.activity.getIntent().getStringExtra("seatId");
                // The save goes ahead if any one of the nine fields has text, and the toast shows
                // only when all nine are empty; a heart rate of 72 alone sends 72 for heart rate
                // and 0 for the other eight.
                if (!RRVALUE.isEmpty() || !HRVALUE.isEmpty() || !BPVALUE.isEmpty() || !SPO2VALUE.isEmpty() || !TEMPVALUE.isEmpty() || !HEIGHTVALUE.isEmpty() || !WEIGHTVALUE.isEmpty() || !BMIVALUE.isEmpty() || !HEADVALUE.isEmpty()) {
                    // Vitals left empty are sent as "0"
                    String RRVALUE2 = RRVALUE;
                    String HRVALUE2 = HRVALUE;
                    String BPVALUE2 = BPVALUE;
                    String SPO2VALUE2 = SPO2VALUE;
                    String TEMPVALUE2 = TEMPVALUE;
                    if (RRVALUE.isEmpty()) {
                        rrText = "0";
                    } else {
                        rrText = RRVALUE2;
                    }
                    // RRVALUE is reassigned so the request below receives the substituted value,
                    // not the raw input.
                    RRVALUE = rrText;
                    String HRVALUE3 = HRVALUE2;
                    if (HRVALUE3.isEmpty()) {
                        HRVALUE3 = "0";
                    }
                    if (BPVALUE2.isEmpty()) {
                        BPVALUE2 = "0";
                    }
                    if (SPO2VALUE2.isEmpty()) {
                        SPO2VALUE2 = "0";
                    }
                    if (TEMPVALUE2.isEmpty()) {
                        TEMPVALUE2 = "0";
                    }
                    if (HEIGHTVALUE.isEmpty()) {
                        HEIGHTVALUE = "0";
                    }
                    if (WEIGHTVALUE.isEmpty()) {
                        WEIGHTVALUE = "0";
                    }
                    if (BMIVALUE.isEmpty()) {
                        BMIVALUE = "0";
                    }
                    if (HEADVALUE.isEmpty()) {
                        HEADVALUE = "0";
                    }
                    this.activity.progressView.setVisibility(View.VISIBLE);
                    // Block touches while the request is running
                    this.activity.getWindow().setFlags(16, 16);
                    // The arguments are positional and must follow VitalsRequest's constructor
                    // order. BMI comes before height and weight, and temperature and head come
                    // last.
                    Request sendVitalse = new VitalsRequest(this.activity, ApiUrls.SAVE_VITALS_URL, new VitalsResponseListener(this.activity, 0), new VitalsResponseListener(this.activity, 1), EpicodeCode, dptc, unitCode, visitNo, RRVALUE, HRVALUE3, BPVALUE2, SPO2VALUE2, BMIVALUE, HEIGHTVALUE, WEIGHTVALUE, dptname, unitname, lastvisitdate, patVisitType, SeatID, TEMPVALUE2, HEADVALUE);
                    sendVitalse.setRetryPolicy(new RetryPolicy(30000));
                    // The request goes to the object returned by c_2.A for this activity, and any
                    // reply arrives later on the two VitalsResponseListener instances.
                    com.facebook.imageutils.c_2.A(this.activity).add(sendVitalse);
                    return;
                }
                // 0 is Toast.LENGTH_SHORT, and nothing is sent and the progress view stays hidden
                // on this path.
                Toast.makeText(this.activity, "Please enter atleast one vital to proceed further.", 0).show();
                return;
        }
    }
}
