/*
 * Pairs patient data with prescription data for Gson, which writes them under the keys pat_data
 * and pres_data, while toString reports only the patient part.
 */
package app.model3;

import app.consult2.ConsultRequest;

import com.google.gson.annotations.SerializedName;

public class PatientPrescription {
    @SerializedName("pat_data")
    private ConsultRequest patData;
    @SerializedName("pres_data")
    private PrescriptionData presData;

    public final void setPatData(ConsultRequest patData) {
        this.patData = patData;
    }

    public final void setPresData(PrescriptionData presData) {
        this.presData = presData;
    }

    @Override
    public final String toString() {
        return "ClassPojo [pat_data = " + this.patData + "]";
    }
}
