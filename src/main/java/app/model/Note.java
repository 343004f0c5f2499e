/*
 * Carries one queue patient's fifty-one text values between screens by flattening them into a
 * Parcel and rebuilding them in the same order. writeToParcel writes each field with writeString,
 * the Parcel constructor reads them back one by one, and CREATOR is how the platform reaches that
 * constructor. Both lists must keep the same order and length, because a Parcel holds no field
 * names: a field added to one and not the other shifts every later value into the wrong field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One patient in the doctor's OPD queue, as the dashboard lists it. It travels between the
 * dashboard, the patient list and the patient details screen in intent extras, so it is
 * Parcelable; every value is kept as the server's text.
 */
public class Note implements Parcelable {
    /**
     * All fields are public, mutable and start null; nulls survive parcelling, since readString
     * returns null for a string written as null.
     */
    public String queueNumber;
    public String crNo;
    public String patName;
    public String genderAge;
    public String patPrimaryCat;
    public String departmentUnitName;
    public String patGuardianName;
    public String roomCode;
    public String episodeCode;
    public String visitNo;
    public String episodeTypeCode;
    public String unitCode;
    public String departmentCode;
    public String visitDate;
    public String lastVisitDate;
    public String patPrimaryCatCode;
    public String patSecondaryCatCode;
    public String patSecondaryCat;
    public String department;
    public String unitName;
    public String visitStatus;
    public String hospitalCode;
    public String visitType;
    public String visitReason;
    public String isAppointment;
    public String prevCrExists;
    public String patAdmNo;
    public String isReferred;
    public String broughtDead;
    public String mlc;
    public String seatId;
    public String hgnumPatStatusCode;
    public String entryDate;
    public String sysDate;
    public String tempCrNo;
    public String isPrescriptionPresent;
    public String isSavedJson;
    public String mobileNo;
    public String isVital;
    public String teleconsultancyFlag;
    public String teleconsultancyReqId;
    public String consultantName;
    public String patDob;
    public String prescriptionCount;
    public String abhaId;
    public String abhaNumber;
    public String appointFlag;
    public String isRef;
    public String occupationCode;
    public String occupation;
    public String referredDetails;

    /**
     * Used to build a patient field by field from a server response; it leaves every field null.
     */
    public Note() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so the second string read becomes crNo
     * because crNo is written second. It is protected, so other packages reach it through CREATOR.
     */
    protected Note(Parcel in) {
        queueNumber = in.readString();
        crNo = in.readString();
        patName = in.readString();
        genderAge = in.readString();
        patPrimaryCat = in.readString();
        departmentUnitName = in.readString();
        patGuardianName = in.readString();
        roomCode = in.readString();
        episodeCode = in.readString();
        visitNo = in.readString();
        episodeTypeCode = in.readString();
        unitCode = in.readString();
        departmentCode = in.readString();
        visitDate = in.readString();
        lastVisitDate = in.readString();
        patPrimaryCatCode = in.readString();
        patSecondaryCatCode = in.readString();
        patSecondaryCat = in.readString();
        department = in.readString();
        unitName = in.readString();
        visitStatus = in.readString();
        hospitalCode = in.readString();
        visitType = in.readString();
        visitReason = in.readString();
        isAppointment = in.readString();
        prevCrExists = in.readString();
        patAdmNo = in.readString();
        isReferred = in.readString();
        broughtDead = in.readString();
        mlc = in.readString();
        seatId = in.readString();
        hgnumPatStatusCode = in.readString();
        entryDate = in.readString();
        sysDate = in.readString();
        tempCrNo = in.readString();
        isPrescriptionPresent = in.readString();
        isSavedJson = in.readString();
        mobileNo = in.readString();
        isVital = in.readString();
        teleconsultancyFlag = in.readString();
        teleconsultancyReqId = in.readString();
        consultantName = in.readString();
        patDob = in.readString();
        prescriptionCount = in.readString();
        abhaId = in.readString();
        abhaNumber = in.readString();
        appointFlag = in.readString();
        isRef = in.readString();
        occupationCode = in.readString();
        occupation = in.readString();
        // Read last, matching its last place in writeToParcel; any data after it in the parcel is
        // left unread.
        referredDetails = in.readString();
    }

    /**
     * flags is not consulted, so every field is written whatever the flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string per field, queueNumber first and referredDetails last; a new field
        // must go here and into the Parcel constructor at the same position.
        dest.writeString(queueNumber);
        dest.writeString(crNo);
        dest.writeString(patName);
        dest.writeString(genderAge);
        dest.writeString(patPrimaryCat);
        dest.writeString(departmentUnitName);
        dest.writeString(patGuardianName);
        dest.writeString(roomCode);
        dest.writeString(episodeCode);
        dest.writeString(visitNo);
        dest.writeString(episodeTypeCode);
        dest.writeString(unitCode);
        dest.writeString(departmentCode);
        dest.writeString(visitDate);
        dest.writeString(lastVisitDate);
        dest.writeString(patPrimaryCatCode);
        dest.writeString(patSecondaryCatCode);
        dest.writeString(patSecondaryCat);
        dest.writeString(department);
        dest.writeString(unitName);
        dest.writeString(visitStatus);
        dest.writeString(hospitalCode);
        dest.writeString(visitType);
        dest.writeString(visitReason);
        dest.writeString(isAppointment);
        dest.writeString(prevCrExists);
        dest.writeString(patAdmNo);
        dest.writeString(isReferred);
        dest.writeString(broughtDead);
        dest.writeString(mlc);
        dest.writeString(seatId);
        dest.writeString(hgnumPatStatusCode);
        dest.writeString(entryDate);
        dest.writeString(sysDate);
        dest.writeString(tempCrNo);
        dest.writeString(isPrescriptionPresent);
        dest.writeString(isSavedJson);
        dest.writeString(mobileNo);
        dest.writeString(isVital);
        dest.writeString(teleconsultancyFlag);
        dest.writeString(teleconsultancyReqId);
        dest.writeString(consultantName);
        dest.writeString(patDob);
        dest.writeString(prescriptionCount);
        dest.writeString(abhaId);
        dest.writeString(abhaNumber);
        dest.writeString(appointFlag);
        dest.writeString(isRef);
        dest.writeString(occupationCode);
        dest.writeString(occupation);
        dest.writeString(referredDetails);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Named CREATOR and public static, as Parcelable requires, so Parcel and Intent extras can
     * rebuild a Note; createFromParcel hands the Parcel to the Parcel constructor.
     */
    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            // Returns an array of nulls for the platform to fill when it reads a typed array of
            // notes.
            return new Note[size];
        }
    };
}
