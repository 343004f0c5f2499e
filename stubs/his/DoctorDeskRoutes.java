// HIS stand-in (see HisServer): the doctor and nurse desk endpoints.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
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
    /** Salts used by a login, with the user each logged in: the stored session the desk sends again. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Users whose password-reset OTP was verified, until they set a new password. */
    private final Set<String> resetVerified = new HashSet<>();
    /** Today's OPD queue: one visit per patient and unit, by the unit (HGNUM_DEPTUNITCODE) it is booked in. */
    public final List<JSONObject> queue = new ArrayList<>();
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
    /** SNOMED CT terms for the term search: conceptId, term and semantic tag (finding or disorder). */
    private final JSONArray snomed = new JSONArray();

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
        his.route("/HISServices/service/drlogin/forgotPassword", this::forgotPassword);
        his.route("/HISServices/service/drlogin/resetPassword", this::resetPassword);
        his.route("/HISServices/service/drdesk/invtestlist", ex -> HisServer.reply(ex, tests));
        his.route("/HISServices/service/drdesk/frequentdata", this::frequentData);
        his.route("/HISServices/service/drdesk/drugdosagelist", this::dosages);
        his.route("/HISServices/service/drdesk/dosefreq", ex -> HisServer.reply(ex, frequencies));
        his.route("/HISServices/service/drdesk/druglistdata", this::drugList);
        his.route("/AHIMSG5/snomedct/csnoserv/api/search/search", this::snomedSearch);
        his.route("/HISServices/service/drdesk/drdashboard/single", this::dashboard);
        his.route("/HISServices/service/drdesk/latestdata", this::latestData);
        his.route("/HISServices/service/drdesk/saverx", this::saveRx);
        his.route("/HISServices/service/genericNurseSysavan/getpatientdetails", this::nursePatient);
        his.route("/HISServices/service/genericSysavan/getOldVisitDtl", this::oldVisits);
        his.route("/HISServices/service/genericSysavan/newDeptVisitDtl", this::newVisitUnits);
        his.route("/HISServices/service/genericSysavan/saveVisit", this::saveVisit);
        his.route("/HISServices/service/genericNurseSysavan/saveVitals", this::saveVitals);
    }

    private void seed() throws JSONException {
        addUser("drverma", "Doc@2024", "1", "Dr. R. Verma", "1001", "501",
                new JSONArray().put(new JSONObject().put("DEPT_NAME", "Medicine").put("UNITNAME", "Unit 1")
                        .put("HGNUM_DEPTUNITCODE", MEDICINE_UNIT).put("ROOM_NO", "12")));
        addUser("nurseasha", "Nurse@2024", "4", "Asha Singh", "1002", "502", new JSONArray());
        // The eConsultation doctor of the Paediatrics unit that teleconsultation requests are raised for.
        addUser("drmishra", "Doc@2024", "1", "Dr. S. Mishra", "1003", "503",
                new JSONArray().put(new JSONObject().put("DEPT_NAME", "Paediatrics").put("UNITNAME", "Unit 1")
                        .put("HGNUM_DEPTUNITCODE", "10211").put("ROOM_NO", "21")));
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
        String[][] terms = {{"386661006", "Fever", "finding"}, {"25064002", "Headache", "finding"},
                {"49727002", "Cough", "finding"}, {"30989003", "Knee pain", "finding"}, {"29857009", "Chest pain", "finding"},
                {"38341003", "Hypertension", "disorder"}, {"44054006", "Diabetes mellitus type 2", "disorder"},
                {"46635009", "Diabetes mellitus type 1", "disorder"}, {"38362002", "Dengue fever", "disorder"},
                {"4834000", "Typhoid fever", "disorder"}};
        for (String[] t : terms) {
            snomed.put(new JSONObject().put("conceptId", t[0]).put("term", t[1]).put("semantictag", t[2]));
        }
        frequencies.put(new JSONObject().put("freq_id", "1").put("freq_name", "Once a day"))
                .put(new JSONObject().put("freq_id", "2").put("freq_name", "Twice a day"));
    }

    private void addTest(String code, String name, String sample, String sampleCode, String lab, String labCode)
            throws JSONException {
        tests.put(new JSONObject().put("testcode", code).put("testname", name).put("sampleshortname", sample)
                .put("samplecode", sampleCode).put("labname", lab).put("labcode", labCode).put("is_show", "0")
                .put("isrequisitionform_needed", "0").put("is_appointment", "0"));
    }

    public void addUser(String username, String password, String role, String name, String userId, String seatId,
                         JSONArray units) throws JSONException {
        users.put(username, new JSONObject().put("password", password).put("role", role).put("userdisplayname", name)
                .put("userId", userId).put("userseatid", seatId).put("mobileNo", "90000" + userId)
                .put("empcode", "E" + userId).put("hospCode", HOSP_CODE).put("hospName", "AIIMS Gorakhpur")
                .put("units", units));
    }

    /** Books a registered patient into today's queue of the unit: the visit, or null for no such patient. */
    private JSONObject addVisit(String crNo, String queueNo, String unit, String waiting, String referred, String appointment)
            throws JSONException {
        JSONObject u = unit(unit);
        int visits = 0;
        for (JSONObject v : queue) {
            visits += v.getString("crNo").equals(crNo) ? 1 : 0;
        }
        for (JSONObject p : his.patients) {
            if (p.getString("crno").equals(crNo)) {
                JSONObject visit = new JSONObject().put("queueNumber", queueNo).put("crNo", crNo)
                        .put("patName", (p.getString("firstName") + " " + p.getString("lastName")).trim())
                        .put("genderAge", p.getString("gender") + " / " + p.getString("age"))
                        .put("departmentUnitName", u.getString("DEPT_NAME") + " / " + u.getString("UNITNAME"))
                        .put("department", u.getString("DEPT_NAME"))
                        .put("unitName", u.getString("UNITNAME")).put("unitCode", unit).put("departmentCode", unit.substring(0, 3))
                        .put("hospitalCode", HOSP_CODE).put("episodeCode", crNo.substring(7) + String.format("%02d", visits + 1))
                        .put("visitNo", "1").put("visitStatus", waiting).put("isReferred", referred)
                        .put("isAppointment", appointment).put("mobileNo", p.getString("mobileNo"));
                queue.add(visit);
                return visit;
            }
        }
        return null;
    }

    /** The desk's unit with the code (DEPT_NAME, UNITNAME, HGNUM_DEPTUNITCODE, ROOM_NO), or null. */
    private JSONObject unit(String code) {
        for (JSONObject user : users.values()) {
            JSONArray units = user.optJSONArray("units");
            for (int i = 0; i < units.length(); i++) {
                if (units.optJSONObject(i).optString("HGNUM_DEPTUNITCODE").equals(code)) {
                    return units.optJSONObject(i);
                }
            }
        }
        return null;
    }

    /** A fresh salt, good for one login. */
    private void salt(HttpExchange ex) throws IOException {
        String salt = Long.toHexString(random.nextLong());
        synchronized (this) {
            salts.add(salt);
        }
        HisServer.reply(ex, salt);
    }

    /**
     * user, pass = SHA-256(password + salt), salt: valid "1" with the profile and units, else valid "0".
     * The salt is one issued and not yet used, or the one of the user's own earlier login (the
     * stored session that the unit picker sends again).
     */
    private void login(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONObject answer = new JSONObject();
        try {
            synchronized (this) {
                JSONObject user = users.get(form.getOrDefault("user", ""));
                String salt = form.getOrDefault("salt", "");
                boolean saltIssued = salts.remove(salt) || form.getOrDefault("user", "").equals(sessions.get(salt));
                if (user == null || !saltIssued || !HisServer.sha256(user.getString("password") + salt).equals(form.get("pass"))) {
                    answer.put("valid", "0");
                } else {
                    sessions.put(salt, form.get("user"));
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

    /**
     * A desk user's forgotten password (query user): without otp, sends an OTP by SMS to the user's
     * mobile number; with otp, checks it and lets the user set a new password once. status "1" or
     * "0" with a message.
     */
    private void forgotPassword(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String name = q.getOrDefault("user", "");
        JSONObject answer;
        synchronized (this) {
            String mobileNo = users.containsKey(name) ? users.get(name).optString("mobileNo") : null;
            if (mobileNo == null) {
                answer = status("0", "No such user");
            } else if (!q.containsKey("otp")) {
                his.sendOtp(mobileNo);
                answer = status("1", "OTP sent to your registered mobile number");
            } else if (q.get("otp").equals(his.sentOtp(mobileNo))) {
                resetVerified.add(name);
                answer = status("1", "OTP verified");
            } else {
                answer = status("0", "Invalid OTP");
            }
        }
        HisServer.reply(ex, answer);
    }

    /** Sets the password (form user, pass) of a user whose reset OTP was verified, once. */
    private void resetPassword(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONObject answer;
        synchronized (this) {
            if (!resetVerified.remove(form.getOrDefault("user", "")) || form.getOrDefault("pass", "").isEmpty()) {
                answer = status("0", "Please verify the OTP again");
            } else {
                HisServer.json(() -> users.get(form.get("user")).put("password", form.get("pass")));
                answer = status("1", "Password changed successfully");
            }
        }
        HisServer.reply(ex, answer);
    }

    /** An answer of the password reset: status and message. */
    private static JSONObject status(String status, String message) {
        return HisServer.json(() -> new JSONObject().put("status", status).put("message", message));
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

    /**
     * The drugs of the hospital's store: all of them for the hospital_code asked (a form), or those
     * whose name contains the searchText asked (the prescription's drug search).
     */
    private void drugList(HttpExchange ex) throws IOException {
        String search = HisServer.query(ex).get("searchText");
        if (search != null) {
            JSONArray found = new JSONArray();
            for (int i = 0; i < drugs.length(); i++) {
                if (drugs.optJSONObject(i).optString("drugname").toLowerCase().contains(search.toLowerCase())) {
                    found.put(drugs.optJSONObject(i));
                }
            }
            HisServer.reply(ex, found);
            return;
        }
        Map<String, String> form = HisServer.form(ex);
        HisServer.reply(ex, HOSP_CODE.equals(form.get("hospital_code")) ? drugs : new JSONArray());
    }

    /**
     * The SNOMED CT term search (query term, semantictag finding, disorder or all, returnlimit):
     * the terms that contain the text, as id, conceptId and term.
     */
    private void snomedSearch(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String text = q.getOrDefault("term", "").toLowerCase();
        String tag = q.getOrDefault("semantictag", "all");
        int limit = Integer.parseInt(q.getOrDefault("returnlimit", "10"));
        JSONArray found = new JSONArray();
        for (int i = 0; i < snomed.length() && found.length() < limit; i++) {
            JSONObject t = snomed.optJSONObject(i);
            if (t.optString("term").toLowerCase().contains(text) && (tag.equals("all") || tag.equals(t.optString("semantictag")))) {
                found.put(HisServer.json(() -> new JSONObject().put("id", t.getString("conceptId"))
                        .put("conceptId", t.getString("conceptId")).put("term", t.getString("term"))));
            }
        }
        HisServer.reply(ex, found);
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

    /** The patient's (crNo) visits: today's queued visit, dated today (dd-MMM-yyyy), with its reason if saved with one. */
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
                                .put("TO_CHAR", today).put("VISIT_REASON", visit.optString("visitReason")).put("IS_VISIT_ALLOWED", "1")
                                .put("EPISODE_CODE", visit.getString("episodeCode")).put("TARIFF_ID", "1").put("CHARGES", "0"));
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("old_Visits", visits));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The units a nurse opens a visit in (form hospCode): the desk's units, free of charge. */
    private void newVisitUnits(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONArray list = new JSONArray();
        try {
            synchronized (this) {
                for (JSONObject user : users.values()) {
                    JSONArray units = user.getJSONArray("units");
                    for (int i = 0; i < units.length() && HOSP_CODE.equals(form.get("hospCode")); i++) {
                        JSONObject u = units.getJSONObject(i);
                        String code = u.getString("HGNUM_DEPTUNITCODE");
                        list.put(new JSONObject().put("DEPT_CODE", code.substring(0, 3)).put("DEPT_NAME", u.getString("DEPT_NAME"))
                                .put("UNIT_CODE", code).put("UNIT_NAME", u.getString("UNITNAME"))
                                .put("IS_CHARGES_APPLICABLE", "0").put("IS_RENEWAL_REQUIRED", "0").put("TARIFF_ID", "1")
                                .put("CHARGES", "0").put("IS_VISIT_ALLOWED", "1").put("REASON_NOT_ALLOWED", ""));
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("newDepartmentVisit", list));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Opens today's visit of a registered patient (form patCRNo, unit_code, hospCode, visit_reason) at the end of
     * the unit's queue, one a day per unit: success "1" with the unit, room, queue number and
     * episode, else success "0" with the reason.
     */
    private void saveVisit(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        String crNo = form.getOrDefault("patCRNo", "");
        String unitCode = form.getOrDefault("unit_code", "");
        JSONObject answer = new JSONObject();
        try {
            synchronized (this) {
                boolean open = false;
                int last = 0;
                for (JSONObject v : queue) {
                    if (v.getString("unitCode").equals(unitCode)) {
                        open |= v.getString("crNo").equals(crNo);
                        last = Math.max(last, Integer.parseInt(v.getString("queueNumber")));
                    }
                }
                JSONObject unit = unit(unitCode);
                JSONObject visit = open || unit == null || !HOSP_CODE.equals(form.get("hospCode")) ? null
                        : addVisit(crNo, String.valueOf(last + 1), unitCode, "1", "0", "0");
                if (visit == null) {
                    answer.put("success", "0").put("message", open ? "The patient's visit to this unit is already open today."
                            : "Unknown patient or unit.");
                } else {
                    visit.put("visitReason", form.getOrDefault("visit_reason", ""));
                    answer.put("success", "1").put("department", unit.getString("DEPT_NAME")).put("unit", unit.getString("UNITNAME"))
                            .put("room_no", unit.getString("ROOM_NO")).put("queue_no", visit.getString("queueNumber"))
                            .put("episodeCode", visit.getString("episodeCode")).put("message", "Visit saved");
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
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
