/*
 * Mutable Serializable holder of String fields, so it can travel as an Intent extra; fields the
 * search leaves unset stay null. Because doa is dd-MMM-yyyy text, sorting it as text does not give
 * date order.
 */
package app.patient;

import java.io.Serializable;

/**
 * The patient the nurse desk finds by CR number (HomeFragment's search, read in
 * app.data.ResponseHandler); it goes from screen to screen as the "patientDetails" extra.
 */
public class PatientDetails implements Serializable {
    /**
     * The CR number (HRGNUM_PUK).
     */
    public String CaseRecord_No;
    public String age;
    /**
     * The first name (HRGSTR_FNAME).
     */
    public String name;
    /**
     * The entry date, as dd-MMM-yyyy.
     */
    public String doa;
    /**
     * The gender code (GSTR_GENDER_CODE).
     */
    public String gender;
}
