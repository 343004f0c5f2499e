/*
 * A StringRequest whose constructor stores every vital and visit field, and whose getParams turns
 * them into a form map under the server's key names. The patient's CR number and hospital code are
 * not stored; they are read from the activity's session each time getParams runs. Nothing is
 * checked or converted, so each string goes out exactly as given.
 */
package app.ui.sheet;

import com.android.volley.Response;
import com.example.aiims_rx_creation.Nurse.patient_vitals;

import java.util.HashMap;
import java.util.Map;

import app.network2.StringRequest;

/**
 * POSTs the vitals captured on patient_vitals for one visit, as form parameters; vitals left
 * empty arrive as "0". The patient's CR and hospital are the nurse session's.
 */
public final class VitalsRequest extends StringRequest {
    public final patient_vitals activity;
    public final String episodeCode, deptCode, unitCode, visitNo;
    public final String respiratoryRate, heartRate, bloodPressure, spo2, bmi, height, weight;
    public final String deptName, unitName, lastVisitDate, patVisitType, seatId, temperature, headCircumference;

    public VitalsRequest(patient_vitals activity, String url, Response.Listener listener, Response.ErrorListener errorListener,
            String episodeCode, String deptCode, String unitCode, String visitNo, String respiratoryRate, String heartRate,
            String bloodPressure, String spo2, String bmi, String height, String weight, String deptName, String unitName,
            String lastVisitDate, String patVisitType, String seatId, String temperature, String headCircumference) {
        // The superclass gets the method code 1, the URL and both listeners; the rest of the
        // constructor only stores fields.
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.episodeCode = episodeCode;
        this.deptCode = deptCode;
        this.unitCode = unitCode;
        this.visitNo = visitNo;
        this.respiratoryRate = respiratoryRate;
        this.heartRate = heartRate;
        this.bloodPressure = bloodPressure;
        this.spo2 = spo2;
        this.bmi = bmi;
        this.height = height;
        this.weight = weight;
        this.deptName = deptName;
        this.unitName = unitName;
        this.lastVisitDate = lastVisitDate;
        this.patVisitType = patVisitType;
        this.seatId = seatId;
        this.temperature = temperature;
        this.headCircumference = headCircumference;
    }

    @Override
    public Map getParams() {
        // A new map is built on every call, so each call reflects the session as it is at that
        // moment.
        Map<String, String> params = new HashMap<>();
        // These are read when getParams runs, not when the request is constructed.
        params.put("patCRNo", activity.session.getCrNo());
        params.put("hospCode", activity.session.getHospCode());
        params.put("episode_code", episodeCode);
        params.put("dept_code", deptCode);
        params.put("unit_code", unitCode);
        params.put("visit_no", visitNo);
        params.put("dept_name", deptName);
        params.put("unit_name", unitName);
        params.put("last_visit_date", lastVisitDate);
        params.put("pat_visit_type", patVisitType);
        params.put("seat_id", seatId);
        // Vitals go under short keys (respiratoryRate as rr, heartRate as hr, bloodPressure as
        // bp); the others keep names close to their fields.
        params.put("rr", respiratoryRate);
        params.put("hr", heartRate);
        params.put("bp", bloodPressure);
        params.put("spo2", spo2);
        params.put("temperature", temperature);
        params.put("height", height);
        params.put("weight", weight);
        params.put("bmi", bmi);
        params.put("head_circumference", headCircumference);
        return params;
    }
}
