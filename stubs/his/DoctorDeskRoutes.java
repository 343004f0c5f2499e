// HIS stand-in (see HisServer): the doctor and nurse desk endpoints.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DoctorDeskRoutes {
    /** The routes of each running server, for tests that look at what the desk stored. */
    private static final String HOSP_CODE = "99918";
    private static final String MEDICINE_UNIT = "10111";

    private final HisServer his;
    private final SecureRandom random = new SecureRandom();
    /** Desk users by username: the password as the server knows it, role and profile. */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Salts handed out and not yet used by a login. */
    private final Set<String> salts = new HashSet<>();
    /** Today's OPD queue: one visit per patient, by the unit (HGNUM_DEPTUNITCODE) it is booked in. */
    final List<JSONObject> queue = new ArrayList<>();
    /** Investigation reports ready per CR number: TESTNAME, REPORTDATE, REQDNO. */
    final Map<String, JSONArray> reports = new LinkedHashMap<>();
    /** Saved prescriptions (the bodies posted to saverx) and vitals (the forms posted to saveVitals). */
    public final List<JSONObject> prescriptions = new ArrayList<>();
    public final List<Map<String, String>> vitals = new ArrayList<>();
    /** Master data: tests, drugs with stock, doses and frequencies. */
    private final JSONArray tests = new JSONArray();
    private final JSONArray drugs = new JSONArray();
    private final JSONArray doses = new JSONArray();
    private final JSONArray frequencies = new JSONArray();

    DoctorDeskRoutes(HisServer his) {
        this.his = his;
        try {
            seed();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        his.route("/HISServices/service/drlogin/salt", this::salt);
        his.route("/HISServices/service/drlogin/login", this::login);
        his.route("/HISServices/service/drlogin/doctorLogin", this::doctorLogin);
        his.route("/HISServices/service/drdesk/invtestlist", ex -> HisServer.reply(ex, tests));
        his.route("/HISServices/service/drdesk/frequentdata", this::frequentData);
        his.route("/HISServices/service/drdesk/drugdosagelist", this::dosages);
        his.route("/HISServices/service/drdesk/dosefreq", ex -> HisServer.reply(ex, frequencies));
        his.route("/HISServices/service/drdesk/druglistdata", this::drugList);
        his.route("/HISServices/service/drdesk/drdashboard/single", this::dashboard);
        his.route("/HISServices/service/drdesk/latestdata", this::latestData);
        his.route("/HISServices/service/drdesk/saverx", this::saveRx);
        his.route("/HISServices/service/genericNurseSysavan/getpatientdetails", this::nursePatient);
        his.route("/HISServices/service/genericSysavan/getOldVisitDtl", this::oldVisits);
        his.route("/HISServices/service/genericNurseSysavan/saveVitals", this::saveVitals);
    }

    private void seed() throws JSONException {
        addUser("drverma", "Doc@2024", "1", "Dr. R. Verma", "1001", "501",
                new JSONArray().put(new JSONObject().put("DEPT_NAME", "Medicine").put("UNITNAME", "Unit 1")
                        .put("HGNUM_DEPTUNITCODE", MEDICINE_UNIT)));
        addUser("nurseasha", "Nurse@2024", "4", "Asha Singh", "1002", "502", new JSONArray());
        // The eConsultation doctor of the Paediatrics unit that teleconsultation requests are raised for.
        addUser("drmishra", "Doc@2024", "1", "Dr. S. Mishra", "1003", "503",
                new JSONArray().put(new JSONObject().put("DEPT_NAME", "Paediatrics").put("UNITNAME", "Unit 1")
                        .put("HGNUM_DEPTUNITCODE", "10211")));
        addVisit("999180000001", "1", MEDICINE_UNIT, "1", "0", "0");
        addVisit("999180000002", "2", MEDICINE_UNIT, "1", "1", "0");
        addVisit("999180000003", "3", MEDICINE_UNIT, "0", "0", "1");
        reports.put("999180000001", new JSONArray().put(new JSONObject().put("TESTNAME", "Haemoglobin")
                .put("REPORTDATE", "02-Jan-2025").put("REQDNO", "REQ1001")));
        addTest("T101", "Complete Blood Count", "EDTA", "S1", "Haematology Lab", "L1");
        addTest("T102", "Blood Sugar Fasting", "FLU", "S2", "Biochemistry Lab", "L2");
        drugs.put(new JSONObject().put("drugid", "D201").put("drugname", "Paracetamol 500mg Tab").put("quantity", "(Qty: 120)"))
                .put(new JSONObject().put("drugid", "D202").put("drugname", "Amoxicillin 250mg Cap").put("quantity", "(Qty: 0)"));
        doses.put(new JSONObject().put("doseId", "1").put("doseName", "1 Tab"))
                .put(new JSONObject().put("doseId", "2").put("doseName", "2 Tab"));
        frequencies.put(new JSONObject().put("freq_id", "1").put("freq_name", "Once a day"))
                .put(new JSONObject().put("freq_id", "2").put("freq_name", "Twice a day"));
    }

    private void addTest(String code, String name, String sample, String sampleCode, String lab, String labCode)
            throws JSONException {
        tests.put(new JSONObject().put("testcode", code).put("testname", name).put("sampleshortname", sample)
                .put("samplecode", sampleCode).put("labname", lab).put("labcode", labCode).put("is_show", "0")
                .put("isrequisitionform_needed", "0").put("is_appointment", "0"));
    }

    private void addUser(String username, String password, String role, String name, String userId, String seatId,
                         JSONArray units) throws JSONException {
        users.put(username, new JSONObject().put("password", password).put("role", role).put("userdisplayname", name)
                .put("userId", userId).put("userseatid", seatId).put("mobileNo", "90000" + userId)
                .put("empcode", "E" + userId).put("hospCode", HOSP_CODE).put("hospName", "AIIMS Gorakhpur")
                .put("units", units));
    }

    /** Books a registered patient into today's queue of the unit. */
    private void addVisit(String crNo, String queueNo, String unit, String waiting, String referred, String appointment)
            throws JSONException {
        for (JSONObject p : his.patients) {
            if (p.getString("crno").equals(crNo)) {
                queue.add(new JSONObject().put("queueNumber", queueNo).put("crNo", crNo)
                        .put("patName", (p.getString("firstName") + " " + p.getString("lastName")).trim())
                        .put("genderAge", p.getString("gender") + " / " + p.getString("age"))
                        .put("departmentUnitName", "Medicine / Unit 1").put("department", "Medicine")
                        .put("unitName", "Unit 1").put("unitCode", unit).put("departmentCode", unit.substring(0, 3))
                        .put("hospitalCode", HOSP_CODE).put("episodeCode", crNo.substring(7) + "01")
                        .put("visitNo", "1").put("visitStatus", waiting).put("isReferred", referred)
                        .put("isAppointment", appointment).put("mobileNo", p.getString("mobileNo")));
            }
        }
    }

    /** A fresh salt, good for one login. */
    private void salt(HttpExchange ex) throws IOException {
        String salt = Long.toHexString(random.nextLong());
        synchronized (this) {
            salts.add(salt);
        }
        HisServer.reply(ex, salt);
    }

    /** user, pass = SHA-256(password + salt), salt: valid "1" with the profile and units, else valid "0". */
    private void login(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONObject answer = new JSONObject();
        try {
            synchronized (this) {
                JSONObject user = users.get(form.getOrDefault("user", ""));
                String salt = form.getOrDefault("salt", "");
                boolean saltIssued = salts.remove(salt);
                if (user == null || !saltIssued || !HisServer.sha256(user.getString("password") + salt).equals(form.get("pass"))) {
                    answer.put("valid", "0");
                } else {
                    answer.put("valid", "1").put("username", form.get("user"));
                    for (String key : new String[]{"role", "userdisplayname", "userId", "userseatid", "mobileNo",
                            "empcode", "hospCode", "hospName"}) {
                        answer.put(key, user.getString(key));
                    }
                    if (user.getJSONArray("units").length() > 0) {
                        answer.put("unit_list", new JSONArray().put(user.getJSONArray("units")));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /**
     * The eConsultation doctor's login (query user, pass, salt, hcode, role): valid "1" with
     * userId, userdisplayname and hospCode when pass = SHA-256(SHA-256(password + user) + salt)
     * for an issued salt and the user has that role in that hospital, else valid "0".
     */
    private void doctorLogin(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String name = q.getOrDefault("user", "");
        JSONObject answer = new JSONObject();
        try {
            synchronized (this) {
                JSONObject user = users.get(name);
                boolean saltIssued = salts.remove(q.getOrDefault("salt", ""));
                if (user == null || !saltIssued || !user.getString("role").equals(q.get("role"))
                        || !user.getString("hospCode").equals(q.get("hcode"))
                        || !HisServer.sha256(HisServer.sha256(user.getString("password") + name) + q.get("salt")).equals(q.get("pass"))) {
                    answer.put("valid", "0");
                } else {
                    answer.put("valid", "1").put("userId", user.getString("userId"))
                            .put("userdisplayname", user.getString("userdisplayname")).put("hospCode", user.getString("hospCode"));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /** The unit's most used diagnoses, complaints, tests and drugs. */
    private void frequentData(HttpExchange ex) throws IOException {
        try {
            JSONArray labs = new JSONArray();
            for (int i = 0; i < tests.length(); i++) {
                labs.put(new JSONObject().put("code", tests.getJSONObject(i).getString("testcode"))
                        .put("name", tests.getJSONObject(i).getString("testname")));
            }
            JSONArray drugList = new JSONArray().put(new JSONObject().put("code", drugs.getJSONObject(0).getString("drugid"))
                    .put("name", drugs.getJSONObject(0).getString("drugname")));
            JSONObject unit = new JSONObject().put("hospital_code", HOSP_CODE).put("dept_code", MEDICINE_UNIT)
                    .put("diagnosis_json", new JSONArray().put(new JSONObject().put("code", "38341003").put("name", "Hypertension")))
                    .put("chief_complainr", new JSONArray().put(new JSONObject().put("code", "25064002").put("name", "Headache")))
                    .put("lab_list", labs).put("drug_list", drugList);
            HisServer.reply(ex, new JSONObject().put("success", "1").put("Frequent_data", new JSONArray().put(unit)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void dosages(HttpExchange ex) throws IOException {
        try {
            HisServer.reply(ex, new JSONObject().put("success", "1").put("dosage", doses));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The drugs of the hospital's store, for the hospital_code asked. */
    private void drugList(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        HisServer.reply(ex, HOSP_CODE.equals(form.get("hospital_code")) ? drugs : new JSONArray());
    }

    /** The queue of the unit (unit_code) in the hospital (hospital_code). */
    private void dashboard(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONArray list = new JSONArray();
        synchronized (this) {
            for (JSONObject visit : queue) {
                if (visit.optString("unitCode").equals(form.get("unit_code"))
                        && visit.optString("hospitalCode").equals(form.get("hospital_code"))) {
                    list.put(visit);
                }
            }
        }
        HisServer.reply(ex, list);
    }

    /** Stores the prescription (a JSON body) when it names a visit in today's queue. */
    private void saveRx(HttpExchange ex) throws IOException {
        try {
            JSONObject rx = new JSONObject(HisServer.body(ex));
            String answer = "Patient not in today's queue";
            synchronized (this) {
                for (JSONObject visit : queue) {
                    if (visit.getString("crNo").equals(rx.optString("crNo"))
                            && visit.getString("episodeCode").equals(rx.optString("episodeCode"))) {
                        answer = "Saved Successfully";
                    }
                }
                if (answer.startsWith("Saved")) {
                    rx.put("visitDate", java.time.LocalDate.now().toString());
                    prescriptions.add(rx);
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            HisServer.reply(ex, "Invalid prescription");
        }
    }

    /** The registered patient with the CR number (crno), in the HIS's column names; status "0" if none. */
    private void nursePatient(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crno", "").trim();
        try {
            JSONArray found = new JSONArray();
            synchronized (his) {
                for (JSONObject p : his.patients) {
                    if (p.getString("crno").equals(crNo)) {
                        found.put(new JSONObject().put("HRGNUM_PUK", crNo)
                                .put("HRGSTR_FNAME", (p.getString("firstName") + " " + p.getString("lastName")).trim())
                                .put("HRGSTR_AGE", p.getString("age")).put("GSTR_GENDER_CODE", p.getString("gender"))
                                .put("GDT_ENTRY_DATE", java.time.LocalDate.now() + " 09:30:00.0").put("HRGNUM_IS_DEAD", "0"));
                    }
                }
            }
            HisServer.reply(ex, found.length() == 0 ? new JSONObject().put("status", "0")
                    : new JSONObject().put("status", "1").put("patientdetails", found));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The patient's (crNo) visits: today's queued visit, dated today (dd-MMM-yyyy). */
    private void oldVisits(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crNo", "");
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        try {
            JSONArray visits = new JSONArray();
            synchronized (this) {
                for (JSONObject visit : queue) {
                    if (visit.getString("crNo").equals(crNo)) {
                        visits.put(new JSONObject().put("CR_NO", crNo).put("DEPT_CODE", visit.getString("departmentCode"))
                                .put("DEPT_NAME", visit.getString("department")).put("UNIT_CODE", visit.getString("unitCode"))
                                .put("UNIT_NAME", visit.getString("unitName")).put("VISIT_NO", visit.getString("visitNo"))
                                .put("TO_CHAR", today).put("VISIT_REASON", "Fever").put("IS_VISIT_ALLOWED", "1")
                                .put("EPISODE_CODE", visit.getString("episodeCode")).put("TARIFF_ID", "1").put("CHARGES", "0"));
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("old_Visits", visits));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Stores the vitals form when it names a queued visit (patCRNo, episode_code). */
    private void saveVitals(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        try {
            boolean known = false;
            synchronized (this) {
                for (JSONObject visit : queue) {
                    known |= visit.getString("crNo").equals(form.get("patCRNo"))
                            && visit.getString("episodeCode").equals(form.get("episode_code"));
                }
                if (known) {
                    vitals.add(form);
                }
            }
            HisServer.reply(ex, known ? new JSONObject().put("success", "1").put("message", "Vitals saved successfully")
                    : new JSONObject().put("success", "0").put("message", "No such visit"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The patient's latest reports and the prescriptions saved for the patient. */
    private void latestData(HttpExchange ex) throws IOException {
        Map<String, String> query = HisServer.query(ex);
        String crNo = query.getOrDefault("crNo", "");
        try {
            JSONArray rxList = new JSONArray();
            synchronized (this) {
                for (JSONObject rx : prescriptions) {
                    if (rx.optString("crNo").equals(crNo)) {
                        rxList.put(new JSONObject().put("EPISODECODE", rx.optString("episodeCode"))
                                .put("VISITNO", rx.optString("visitNo")).put("VISITDATE", rx.optString("visitDate"))
                                .put("UNITNAME", "Unit 1"));
                    }
                }
                HisServer.reply(ex, new JSONObject().put("inv_report", reports.getOrDefault(crNo, new JSONArray()))
                        .put("rx_list", rxList));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
