// HIS stand-in (see HisServer): the health worker, teleconsultation, prescription upload and e-consultation endpoints.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Imitates the teleconsultation side of the hospital system in memory: the constructor seeds one
 * health worker, one hospital, two departments, holidays, three slot times and one earlier
 * request, then binds each endpoint path to a handler on the given server. A request starts at
 * status "0" when raiseRequest stores the posted JSON in requests, and only if no stored request
 * already holds its slotId; slotList leaves such slots out, along with Sundays and holidays. From
 * there updateRequestStatus moves it to "1" or "4", savePrescription then works only on "1",
 * sendMessage with type "1" turns an attended, prescribed request into "2", and saveFeedback
 * accepts only "2". Every handler that reads or changes requests does so while holding this
 * object's lock. Logins need a salt from the salt endpoint, and each salt can be used once.
 */
public final class TeleconsultRoutes {
    /** The routes of each running server, for tests that look at the requests it holds. */
    private static final String HOSP_CODE = "99918";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** How the patient's status screen names each request status. */
    private static final Map<String, String> STATUS_NAMES = Map.of("0", "Pending", "1", "Approved", "2", "Completed",
            "4", "Rejected");

    private final HisServer his;
    private final SecureRandom random = new SecureRandom();
    /** Health worker accounts: user, password, display name, user id, hospital code. */
    final List<String[]> healthWorkers = new ArrayList<>();
    /** Salts handed out for a login and not yet used. */
    private final Set<String> salts = new HashSet<>();
    /** Hospitals: code, name. */
    final List<String[]> hospitals = new ArrayList<>();
    /** OPD departments: hospital code, department code, unit code, location code, location (unit) name, department name. */
    final List<String[]> departments = new ArrayList<>();
    /** Days without teleconsultation (besides Sundays). */
    public final Set<LocalDate> holidays = new HashSet<>();
    /** Slot times of each working day: start, end. */
    final List<String[]> slotTimes = new ArrayList<>();
    /**
     * Raised teleconsultation requests, as posted, with requestID, CRNo and the slot added; the desk
     * adds status ("0" new, "1" attended, "2" completed, "4" rejected), docMessage, messages,
     * prescription and completeDate.
     */
    public final List<JSONObject> requests = new ArrayList<>();
    /** Push notifications sent to patients: crNo, title, body. */
    public final List<Map<String, String>> notifications = new ArrayList<>();
    private int nextRequestNo = 5001;

    TeleconsultRoutes(HisServer his, PatientRoutes places) {
        this.his = his;
        seed();
        his.route("/HISServices/service/healthWorker/salt", this::salt);
        his.route("/HISServices/service/healthWorker/login", this::login);
        his.route("/HISServices/service/healthWorker/hospitalList", this::hospitalList);
        his.route("/HISServices/service/screening/hospitalList", this::hospitalList);
        his.route("/HISServices/service/screening/enrolledList", places::stateList);
        his.route("/HISServices/service/opdDeptList/deptList", this::departmentList);
        his.route("/HISServices/service/teleconsult/holidayList", this::holidayList);
        his.route("/HISServices/service/teleconsult/slotList", this::slotList);
        his.route("/HISServices/service/teleconsult/raiseRequest", this::raiseRequest);
        his.route("/HISServices/service/eConsult/patientRequestList", this::patientRequestList);
        his.route("/HISServices/service/eConsult/requestList", this::doctorRequestList);
        his.route("/HISServices/service/eConsult/updateRequestStatus", this::updateRequestStatus);
        his.route("/HISServices/service/eConsult/sendMessage", this::sendMessage);
        his.route("/HISServices/service/eConsult/approvalNotification", this::approvalNotification);
        his.route("/HISServices/service/eConsult/savePrescription", this::savePrescription);
        his.route("/HISDRDESK/services/restful/rx/get/prescription", this::prescriptionPdf);
        his.route("/HISDRDESK/services/restful/followup/activeDates", this::holidayList);
        his.route("/HISServices/service/eConsult/viewDocument", this::viewDocument);
        his.route("/HISServices/service/eConsult/uploadDocument", this::uploadDocument);
        his.route("/HISServices/service/sysavan/uploadedDocuments", this::uploadedDocuments);
        his.route("/HisServicesMobileApp/fcmNotification/sendFCMNotificationWithCR", this::notifyPatient);
        his.route("/HisServicesMobileApp/fcmNotification/sendFCMCallDataNotificationWithCRPost", this::callPatient);
    }

    private void seed() {
        healthWorkers.add(new String[]{"asha.gkp", "Asha@2026", "Asha Verma", "HW101", HOSP_CODE});
        hospitals.add(new String[]{HOSP_CODE, "AIIMS Gorakhpur"});
        departments.add(new String[]{HOSP_CODE, "101", "10111", "1011", "General Medicine Unit 1", "General Medicine"});
        departments.add(new String[]{HOSP_CODE, "102", "10211", "1021", "Paediatrics Unit 1", "Paediatrics"});
        holidays.add(LocalDate.of(2026, 12, 25));
        holidays.add(LocalDate.of(2027, 1, 26));
        slotTimes.add(new String[]{"10:00", "10:15"});
        slotTimes.add(new String[]{"10:15", "10:30"});
        slotTimes.add(new String[]{"10:30", "10:45"});
        try {
            // An earlier request of Ramesh Kumar (999180000001), raised as the screening screen sends it.
            requests.add(new JSONObject().put("moduleType", "P").put("crNo", "999180000001").put("CRNo", "999180000001")
                    .put("requestID", "5000").put("covidAnswers", "NNNNN").put("departmentCode", "1021")
                    .put("unitName", "Paediatrics Unit 1").put("mobileNo", "9876543210").put("patientName", "Ramesh Kumar")
                    .put("age", "45 Yr").put("gender", "M").put("problemDescription", "Knee pain")
                    .put("departmentDetails", "1021@Paediatrics@10211").put("hospitalCode", HOSP_CODE)
                    .put("hospitalName", "AIIMS Gorakhpur").put("slotId", "1021^01-12-2026^10:00")
                    .put("appointmentDate", "01-12-2026")
                    .put("documents", new JSONArray().put(new JSONObject().put("docNo", "1").put("data", png(400, 300)))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void salt(HttpExchange ex) throws IOException {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        String salt = HexFormat.of().formatHex(bytes);
        synchronized (this) {
            salts.add(salt);
        }
        HisServer.reply(ex, salt);
    }

    /** pass must be sha256(sha256(password + user) + salt) with a salt this server gave out. */
    private void login(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String user = q.getOrDefault("user", "");
        String salt = q.getOrDefault("salt", "");
        JSONObject answer = new JSONObject();
        try {
            synchronized (this) {
                boolean saltValid = salts.remove(salt);
                String[] account = null;
                for (String[] hw : healthWorkers) {
                    if (hw[0].equals(user) && hw[4].equals(q.get("hcode")) && "6".equals(q.get("role"))
                            && saltValid && HisServer.sha256(HisServer.sha256(hw[1] + hw[0]) + salt).equals(q.get("pass"))) {
                        account = hw;
                    }
                }
                if (account == null) {
                    answer.put("valid", "0").put("message", "Invalid username or password");
                } else {
                    answer.put("valid", "1").put("userdisplayname", account[2]).put("userId", account[3])
                            .put("hospCode", account[4]);
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    private void hospitalList(HttpExchange ex) throws IOException {
        JSONArray list = new JSONArray();
        try {
            for (String[] h : hospitals) {
                list.put(new JSONObject().put("hospCode", h[0]).put("hospName", h[1]));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, list);
    }

    private void departmentList(HttpExchange ex) throws IOException {
        String hospCode = HisServer.query(ex).getOrDefault("hospCode", "");
        JSONArray list = new JSONArray();
        try {
            for (String[] d : departments) {
                if (d[0].equals(hospCode)) {
                    list.put(new JSONObject().put("DEPTCODE", d[1]).put("UNITCODE", d[2]).put("LOCCODE", d[3])
                            .put("LOCNAME", d[4]).put("DEPTNAME", d[5]).put("WORKINGDAYS", "1,2,3,4,5,6")
                            .put("NEWPATPORTALLIMIT", "20").put("OLDPATPORTALLIMIT", "20").put("LOWERAGELIMIT", "0")
                            .put("ISREFER", "0").put("ACTUALPARAMETERREFERENCEID", "0"));
                }
            }
            HisServer.reply(ex, new JSONObject().put("dept_list", list));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void holidayList(HttpExchange ex) throws IOException {
        JSONArray list = new JSONArray();
        try {
            for (LocalDate day : holidays) {
                list.put(new JSONObject().put("VARHOLIDAYDATE", day + " 12:00:00"));
            }
            HisServer.reply(ex, new JSONObject().put("status", "1").put("holiday_list", list));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The free slots of a unit (location code deptCode) on a date (dd-MM-yyyy): none on Sundays and holidays. */
    private void slotList(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONArray list = new JSONArray();
        try {
            String date = q.getOrDefault("date", "");
            LocalDate day = LocalDate.parse(date, DAY);
            if (day.getDayOfWeek() != DayOfWeek.SUNDAY && !holidays.contains(day)) {
                synchronized (this) {
                    for (String[] t : slotTimes) {
                        String slotId = q.get("deptCode") + "^" + date + "^" + t[0];
                        if (!booked(slotId)) {
                            list.put(new JSONObject().put("DT", date).put("SHIFT", "1").put("SHIFTNAME", "Morning")
                                    .put("SHIFTST", "10:00").put("SHIFTET", "13:00").put("SLOTST", t[0])
                                    .put("SLOTET", t[1]).put("FREESLOTDETAIL", slotId).put("SLOTSTATUS", "0")
                                    .put("OPDSLOTS", "0").put("IPDSLOTS", "0").put("OPDBOOKEDSLOTS", "0")
                                    .put("IPDBOOKEDSLOTS", "0"));
                        }
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("slot_list", list));
        } catch (JSONException | DateTimeParseException e) {
            throw new IOException(e);
        }
    }

    private boolean booked(String slotId) {
        for (JSONObject r : requests) {
            if (slotId.equals(r.optString("slotId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the request (the PatientRegistration as JSON, with slotId and appointmentDate). CR number
     * "0" registers the new patient first. A slot taken meanwhile is refused.
     */
    private void raiseRequest(HttpExchange ex) throws IOException {
        try {
            JSONObject r = new JSONObject(HisServer.body(ex));
            JSONObject answer = new JSONObject();
            synchronized (this) {
                if (booked(r.optString("slotId"))) {
                    answer.put("Status", false).put("Message", "The slot is already booked. Please select another slot.")
                            .put("CrNo", r.optString("crNo"));
                } else {
                    String crNo = r.optString("crNo");
                    if ("0".equals(crNo)) {
                        crNo = his.nextCrNo();
                        String name = r.optString("patientName").trim();
                        int space = name.lastIndexOf(' ');
                        synchronized (his) {
                            his.addPatient(crNo, space < 0 ? name : name.substring(0, space), "",
                                    space < 0 ? "" : name.substring(space + 1), r.optString("age"),
                                    r.optString("gender"), r.optString("mobileNo"), "");
                            his.patients.get(his.patients.size() - 1).put("stateId", r.optString("state"))
                                    .put("districtId", r.optString("district"));
                        }
                    }
                    String requestNo = String.valueOf(nextRequestNo++);
                    r.put("requestID", requestNo).put("CRNo", crNo);
                    requests.add(r);
                    answer.put("Status", true).put("Message", "Request no " + requestNo + " raised successfully")
                            .put("CrNo", crNo);
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The teleconsultation requests of a CR number, in the Data list the status screen reads. */
    private void patientRequestList(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crNo", "");
        JSONArray data = new JSONArray();
        try {
            synchronized (this) {
                for (JSONObject r : requests) {
                    if (!r.optString("CRNo").equals(crNo)) {
                        continue;
                    }
                    String[] dept = r.optString("departmentDetails").split("@", -1);
                    data.put(new JSONObject().put("requestID", r.optString("requestID")).put("CRNo", crNo)
                            .put("scrResponse", r.optString("covidAnswers")).put("consName", "")
                            .put("deptUnitCode", dept.length > 2 ? dept[2] : "").put("deptUnitName", r.optString("unitName"))
                            .put("hospCode", r.optString("hospitalCode")).put("requestStatus", STATUS_NAMES.get(r.optString("status", "0")))
                            .put("patMobileNo", r.optString("mobileNo")).put("consMobileNo", "").put("patDocs", "")
                            .put("docMessage", r.optString("docMessage")).put("cnsltntId", "").put("patName", r.optString("patientName"))
                            .put("patAge", r.optString("age")).put("patGender", r.optString("gender"))
                            .put("rmrks", r.optString("problemDescription")).put("email", r.optString("email"))
                            .put("date", r.optString("appointmentDate")).put("patWeight", r.optString("weight"))
                            .put("patHeight", r.optString("height")).put("patMedication", r.optString("medications"))
                            .put("patPastDiagnosis", r.optString("diagnosedConditions"))
                            .put("patAllergies", r.optString("allergies"))
                            .put("deptName", dept.length > 1 ? dept[1] : "").put("deptCode", r.optString("departmentCode"))
                            .put("appointmentNo", "").put("apptStartTime", "").put("apptEndTime", "").put("apptDate", "")
                            .put("hospitalName", r.optString("hospitalName")).put("isEpisodeExist", "0")
                            .put("episodeCode", "").put("episodeVisitNo", "")
                            .put("requestStatusCompleteDate", r.optString("completeDate"))
                            .put("requestStatusCompleteMode", r.has("prescription") ? "1" : ""));
                }
            }
            HisServer.reply(ex, new JSONObject().put("Data", data));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The request with the id, or null. */
    private JSONObject request(String requestId) {
        for (JSONObject r : requests) {
            if (r.optString("requestID").equals(requestId)) {
                return r;
            }
        }
        return null;
    }

    /** The desk user (DoctorDeskRoutes) with the user id, or null. */
    private JSONObject consultant(String userId) {
        for (JSONObject user : his.routes(DoctorDeskRoutes.class).users.values()) {
            if (user.optString("userId").equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The requests of the hospital (hospCode) raised for the units of the consultant (cnsltntId). */
    private void doctorRequestList(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONObject consultant = consultant(q.getOrDefault("cnsltntId", ""));
        JSONArray data = new JSONArray();
        try {
            Set<String> units = new HashSet<>();
            JSONArray unitList = consultant == null ? new JSONArray() : consultant.getJSONArray("units");
            for (int i = 0; i < unitList.length(); i++) {
                units.add(unitList.getJSONObject(i).getString("HGNUM_DEPTUNITCODE"));
            }
            synchronized (this) {
                for (JSONObject r : requests) {
                    String[] dept = r.optString("departmentDetails").split("@", -1);
                    if (!r.optString("hospitalCode").equals(q.get("hospCode")) || dept.length < 3 || !units.contains(dept[2])) {
                        continue;
                    }
                    String[] slot = r.optString("slotId").split("\\^", -1);
                    String start = slot.length > 2 ? slot[2] : "";
                    String end = "";
                    for (String[] t : slotTimes) {
                        end = t[0].equals(start) ? t[1] : end;
                    }
                    data.put(new JSONObject().put("requestID", r.optString("requestID")).put("CRNo", r.optString("CRNo"))
                            .put("scrResponse", r.optString("covidAnswers")).put("consName", consultant.optString("userdisplayname"))
                            .put("deptUnitCode", dept[2]).put("deptUnitName", r.optString("unitName"))
                            .put("hospCode", r.optString("hospitalCode")).put("requestStatus", r.optString("status", "0"))
                            .put("patMobileNo", r.optString("mobileNo")).put("consMobileNo", consultant.optString("mobileNo"))
                            .put("patDocs", "").put("docMessage", r.optString("docMessage"))
                            .put("cnsltntId", consultant.optString("userId")).put("patName", r.optString("patientName"))
                            .put("patAge", r.optString("age")).put("patGender", r.optString("gender"))
                            .put("rmrks", r.optString("problemDescription")).put("email", r.optString("email"))
                            .put("date", r.optString("appointmentDate")).put("patWeight", r.optString("weight"))
                            .put("patHeight", r.optString("height")).put("patMedication", r.optString("medications"))
                            .put("patPastDiagnosis", r.optString("diagnosedConditions"))
                            .put("patAllergies", r.optString("allergies")).put("deptCode", r.optString("departmentCode"))
                            .put("isDocUploaded", r.has("documents") ? "1" : "0").put("patientToken", "").put("doctorToken", r.optString("doctorToken"))
                            .put("appointmentNo", "").put("apptStartTime", start).put("apptEndTime", end)
                            .put("apptDate", LocalDate.parse(r.optString("appointmentDate"), DAY).toString())
                            .put("hospitalName", r.optString("hospitalName")).put("isEpisodeExist", "0")
                            .put("episodeCode", "").put("episodeVisitNo", "")
                            .put("requestStatusCompleteDate", r.optString("completeDate"))
                            .put("requestStatusCompleteMode", r.has("prescription") ? "1" : ""));
                }
            }
            HisServer.reply(ex, new JSONObject().put("Data", data));
        } catch (JSONException | DateTimeParseException e) {
            throw new IOException(e);
        }
    }

    /** Sets a new request's status: "1" attended or "4" rejected, with the doctor's remarks. */
    private void updateRequestStatus(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String status = q.getOrDefault("status", "");
        try {
            synchronized (this) {
                JSONObject r = request(q.getOrDefault("requestId", ""));
                boolean allowed = r != null && "0".equals(r.optString("status", "0")) && ("1".equals(status) || "4".equals(status));
                if (allowed) {
                    r.put("status", status).put("docMessage", q.getOrDefault("remarks", ""))
                            .put("doctorToken", q.getOrDefault("doctorToken", ""));
                }
                HisServer.reply(ex, new JSONObject().put("Status", allowed ? "1" : "0"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Keeps the doctor's message on the request; type "1" completes an attended request that has a prescription. */
    private void sendMessage(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        try {
            synchronized (this) {
                JSONObject r = request(q.getOrDefault("requestId", ""));
                boolean known = r != null && r.optString("CRNo").equals(q.get("crNo"));
                if (known) {
                    if (!r.has("messages")) {
                        r.put("messages", new JSONArray());
                    }
                    r.getJSONArray("messages").put(q.getOrDefault("message", ""));
                    if ("1".equals(q.get("type")) && "1".equals(r.optString("status")) && r.has("prescription")) {
                        r.put("status", "2").put("completeDate", LocalDate.now().format(DAY));
                    }
                }
                HisServer.reply(ex, new JSONObject().put("Status", known ? "1" : "0"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Notes that the approval of an attended request was made known. */
    private void approvalNotification(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        try {
            synchronized (this) {
                JSONObject r = request(q.getOrDefault("requestId", ""));
                boolean known = r != null && r.optString("hospitalCode").equals(q.get("hospCode"));
                if (known) {
                    r.put("approvalNotified", true);
                }
                HisServer.reply(ex, new JSONObject().put("Status", known ? "1" : "0"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Keeps a push notification for the patient of crNo. */
    private void notifyPatient(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        synchronized (this) {
            notifications.add(q);
        }
        try {
            HisServer.reply(ex, new JSONObject().put("status", "1"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The doctor's call notice (a JSON body: crno, title, body, requestId, doctor), kept with the notifications. */
    private void callPatient(HttpExchange ex) throws IOException {
        try {
            JSONObject call = new JSONObject(HisServer.body(ex));
            Map<String, String> notice = new java.util.HashMap<>();
            for (String key : new String[]{"crno", "title", "body", "requestId", "doctor"}) {
                notice.put(key.equals("crno") ? "crNo" : key, call.optString(key));
            }
            synchronized (this) {
                notifications.add(notice);
            }
            HisServer.reply(ex, new JSONObject().put("status", "1"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The document docNo the patient uploaded for the request, in ImageData (none if there is no such document). */
    private void viewDocument(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONArray images = new JSONArray();
        try {
            synchronized (this) {
                JSONObject r = request(q.getOrDefault("requestId", ""));
                JSONArray documents = r == null ? new JSONArray() : r.optJSONArray("documents");
                for (int i = 0; documents != null && i < documents.length(); i++) {
                    if (documents.getJSONObject(i).getString("docNo").equals(q.get("docNo"))) {
                        images.put(new JSONObject().put("HRGNUM_REQ_ID", r.getString("requestID"))
                                .put("GBYTE_DOC_DATA", documents.getJSONObject(i).getString("data")));
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("ImageData", images));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Keeps the posted image (ImageData) as the next of the three documents of an open request
     * (requestID) of the hospital (hospCode); a fourth document or another request is refused.
     */
    private void uploadDocument(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        try {
            synchronized (this) {
                JSONObject r = request(form.getOrDefault("requestID", ""));
                JSONArray documents = r == null ? null : r.optJSONArray("documents");
                int docNo = documents == null ? 1 : documents.length() + 1;
                boolean taken = r != null && r.optString("hospitalCode").equals(form.get("hospCode"))
                        && Set.of("0", "1").contains(r.optString("status", "0")) && docNo <= 3
                        && !form.getOrDefault("ImageData", "").isBlank();
                if (taken) {
                    r.put("documents", documents == null ? new JSONArray() : documents);
                    r.getJSONArray("documents").put(new JSONObject().put("docNo", String.valueOf(docNo)).put("data", form.get("ImageData")));
                }
                HisServer.reply(ex, new JSONObject().put("status", taken ? "1" : "0")
                        .put("message", taken ? "Document " + docNo + " uploaded" : "Document not taken"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The three document slots of the request (recordId) of the hospital, as {recordId: [{slno,
     * isDocUploaded}]}: "1" for a document uploaded, "0" for a slot still free.
     */
    private void uploadedDocuments(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String requestId = q.getOrDefault("recordId", "");
        JSONArray list = new JSONArray();
        try {
            synchronized (this) {
                JSONObject r = request(requestId);
                JSONArray documents = r == null || !r.optString("hospitalCode").equals(q.get("hospCode")) ? null
                        : r.optJSONArray("documents");
                Set<String> uploaded = new HashSet<>();
                for (int i = 0; documents != null && i < documents.length(); i++) {
                    uploaded.add(documents.getJSONObject(i).getString("docNo"));
                    list.put(new JSONObject().put("slno", documents.getJSONObject(i).getString("docNo")).put("isDocUploaded", "1"));
                }
                for (int slot = 1; r != null && slot <= 3; slot++) {
                    if (!uploaded.contains(String.valueOf(slot))) {
                        list.put(new JSONObject().put("slno", String.valueOf(slot)).put("isDocUploaded", "0"));
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put(requestId, list));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The patient's rating of a completed request (the JSON feedback/saveFeedback is sent by the
     * status screen: requestId, hospCode, remarks, feedback), kept on the request.
     */
    void saveFeedback(HttpExchange ex, JSONObject feedback) throws IOException {
        try {
            synchronized (this) {
                JSONObject r = request(feedback.optString("requestId"));
                boolean taken = r != null && r.optString("hospitalCode").equals(feedback.optString("hospCode"))
                        && "2".equals(r.optString("status"));
                if (taken) {
                    r.put("feedback", feedback);
                }
                HisServer.reply(ex, new JSONObject().put("status", taken ? "1" : "0")
                        .put("message", taken ? "Feedback saved" : "No completed request"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A base64 PNG of the size, as a scanned document. */
    private static String png(int width, int height) {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores the prescription (the posted form) on an attended request of the CR number and answers
     * with the prescription as a PDF (PRES_PDF, base64); other requests are refused.
     */
    private void savePrescription(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        try {
            synchronized (this) {
                JSONObject r = request(form.getOrDefault("requestId", ""));
                if (r == null || !r.optString("CRNo").equals(form.get("crNo")) || !"1".equals(r.optString("status"))) {
                    HisServer.reply(ex, new JSONObject().put("status", "0").put("message", "No attended request"));
                    return;
                }
                r.put("prescription", new JSONObject(form));
                HisServer.reply(ex, new JSONObject().put("status", "1").put("PRES_PDF", savedPrescriptionPdf(r)));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The saved prescription of the request (requestId, uhid = its CR number) as a base64 PDF, the
     * same one savePrescription answered; an empty body when there is none.
     */
    private void prescriptionPdf(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String body = "";
        synchronized (this) {
            JSONObject r = request(q.getOrDefault("requestId", ""));
            if (r != null && r.optString("CRNo").equals(q.get("uhid")) && r.has("prescription")) {
                body = savedPrescriptionPdf(r);
            }
        }
        HisServer.reply(ex, body);
    }

    /** The request's saved prescription as a base64 one-page PDF: the patient, then the prescription's lines. */
    private static String savedPrescriptionPdf(JSONObject r) {
        List<String> lines = new ArrayList<>(List.of(r.optString("patientName") + " CR No " + r.optString("CRNo")));
        lines.addAll(List.of(r.optJSONObject("prescription").optString("prescription").split("\n")));
        return java.util.Base64.getEncoder().encodeToString(HisServer.pdf(lines));
    }
}
