// HIS stand-in (see HisServer): the lab report, enquiry, drug, blood stock, discharge, feedback and web prescription endpoints.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportRoutes {
    /** The eight blood groups in the order the app reads them. */
    static final String[] GROUPS = {"Oneg", "Aneg", "Opos", "Apos", "ABpos", "Bpos", "Bneg", "ABneg"};

    private final HisServer his;
    /** Lab reports by CR number: testName, reqDNo, reportDate, fasting, status and parameters. */
    public final Map<String, List<JSONObject>> reports = new LinkedHashMap<>();
    /** The lab tests offered (TEST_ID, TEST_NAME, LAB_CODE, LAB_NAME, IS_APPT_BASED, TEST_CHARGE, IS_APPT_BOOKING). */
    final List<JSONObject> labTests = new ArrayList<>();
    /** The pharmacy's drugs: name, code and units in stock. */
    final Map<String, String[]> drugs = new LinkedHashMap<>();
    /** Blood bank stock: component -> units per group (GROUPS order). */
    final Map<String, int[]> bloodStock = new LinkedHashMap<>();
    String bloodBankName = "General Hospital Blood Bank";
    String bloodBankPhone = "0551-2200100";
    String bloodBankEmail = "bloodbank@hospital.example";
    String bloodStockUpdated = "12-03-2024 10:30";
    /** Feedback forms received, as posted. */
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    /** OPD episodes by CR number, with the keys the app's EpisodeRecord reads. */
    final Map<String, List<JSONObject>> episodes = new LinkedHashMap<>();
    /** Encounters by CR number, with the keys the discharge summary list reads. */
    final Map<String, List<JSONObject>> encounters = new LinkedHashMap<>();
    /** The OPD roster: deptCode, deptName, unitName, opdName, location, roomName, unitDays, rosterType. */
    final List<JSONObject> rosters = new ArrayList<>();

    ReportRoutes(HisServer his) {
        this.his = his;
        try {
            seed();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        his.route("/HISServices/service/invService/labReportList", this::labReportList);
        his.route("/HISServices/service/invService/labReport", this::labReportPdf);
        his.route("/HISServices/service/invService/labTestList", this::labTestList);
        his.route("/HISServices/service/opdDeptList/enquiryDeptList", this::opdRoster);
        his.route("/HISServices/service/drugAvailability/drugList", this::drugList);
        his.route("/HISServices/service/bloodBank/bloodStock", this::bloodStock);
        his.route("/HISServices/service/feedback/saveFeedback", this::saveFeedback);
        his.route("/HISDRDESK/services/restful/patdata/episodeList", this::episodeList);
        his.route("/HISServices/service/discharge/summaryList", this::dischargeSummary);
    }

    private void seed() throws JSONException {
        List<JSONObject> ramesh = new ArrayList<>();
        ramesh.add(report("Complete Blood Count", "1201,1202", "10-03-2024", "Fasting", "Result Printed",
                parameter("Haemoglobin", "13", "17", "g/dL", "13 - 17", "11.2"),
                parameter("Platelet Count", "150", "410", "10^3/uL", "150 - 410", "250")));
        ramesh.add(report("Serum Creatinine", "1305", "11-03-2024", "Non Fasting", "Report Generated",
                parameter("Creatinine", "0.7", "1.3", "mg/dL", "0.7 - 1.3", "0.9")));
        reports.put("999180000001", ramesh);

        labTests.add(labTest("101", "Complete Blood Count", "10", "Haematology Lab", "0", "150"));
        labTests.add(labTest("102", "Blood Glucose Fasting", "11", "Biochemistry Lab", "0", "40"));
        labTests.add(labTest("103", "Lipid Profile", "11", "Biochemistry Lab", "1", "350"));
        labTests.add(labTest("104", "MRI Brain", "20", "Radiology Lab", "1", "3000"));

        rosters.add(roster("101", "Medicine", "Unit I", "Medicine OPD", "OPD Block A", "Room 5", "Mon(9-1)Wed(9-1)Fri(9-1)", "General"));
        rosters.add(roster("102", "Orthopaedics", "Unit I", "Orthopaedics OPD", "OPD Block B", "Room 9", "Tue(9-1)Thu(9-1)", "General"));
        rosters.add(roster("103", "Cardiology", "Special Clinic", "Cardiology Clinic", "OPD Block C", "Room 21", "Sat(2-5)", "Special"));

        drugs.put("Paracetamol 500 mg Tablet", new String[]{"D001", "1200"});
        drugs.put("Pantoprazole 40 mg Tablet", new String[]{"D002", "300"});
        drugs.put("Amoxicillin 500 mg Capsule", new String[]{"D003", "0"});
        drugs.put("Paracetamol Syrup 125 mg/5 ml", new String[]{"D004", "40"});

        bloodStock.put("Whole Blood", new int[]{2, 0, 12, 7, 3, 9, 1, 0});
        bloodStock.put("Packed Red Blood Cells", new int[]{0, 1, 20, 11, 4, 15, 2, 1});
        bloodStock.put("Plasma", new int[]{0, 0, 0, 0, 0, 0, 0, 0});

        List<JSONObject> rameshEpisodes = new ArrayList<>();
        rameshEpisodes.add(episode("999180000001", "10011001", "1", "Medicine", "Medicine Unit 1", "05-03-2024"));
        rameshEpisodes.add(episode("999180000001", "10021001", "2", "Orthopaedics", "Ortho Unit 2", "09-03-2024"));
        episodes.put("999180000001", rameshEpisodes);

        List<JSONObject> rameshEncounters = new ArrayList<>();
        rameshEncounters.add(new JSONObject().put("encounter_type", "IPD").put("cr_no", "999180000001")
                .put("department", "Medicine").put("unit", "Unit 1").put("encounter_status", "Discharged")
                .put("discharge_datetime", "02-03-2024").put("admission_no", "5001").put("is_discharge_present", "1")
                .put("diagnosis", "Typhoid fever"));
        rameshEncounters.add(new JSONObject().put("encounter_type", "OPD").put("cr_no", "999180000001")
                .put("department", "Medicine").put("unit", "Unit 1").put("encounter_status", "Open")
                .put("discharge_datetime", "").put("admission_no", "").put("is_discharge_present", "0"));
        encounters.put("999180000001", rameshEncounters);
    }

    static JSONObject report(String testName, String reqDNo, String date, String fasting, String status,
                             JSONObject... parameters) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject p : parameters) {
            list.put(p);
        }
        return new JSONObject().put("testName", testName).put("reqDNo", reqDNo).put("reportDate", date)
                .put("fasting", fasting).put("status", status).put("parameters", list);
    }

    static JSONObject parameter(String name, String from, String to, String unit, String range, String result)
            throws JSONException {
        return new JSONObject().put("parameterName", name).put("fromRefRange", from).put("toRefRange", to)
                .put("unit", unit).put("totRefRange", range).put("result", result);
    }

    static JSONObject labTest(String id, String name, String labCode, String labName, String appointment, String charge)
            throws JSONException {
        return new JSONObject().put("TEST_ID", id).put("TEST_NAME", name).put("LAB_CODE", labCode)
                .put("LAB_NAME", labName).put("IS_APPT_BASED", appointment).put("TEST_CHARGE", charge)
                .put("IS_APPT_BOOKING", appointment);
    }

    private static JSONObject roster(String deptCode, String dept, String unit, String opd, String location,
                                     String room, String days, String type) throws JSONException {
        return new JSONObject().put("deptCode", deptCode).put("deptName", dept).put("unitName", unit).put("opdName", opd)
                .put("location", location).put("roomName", room).put("unitDays", days).put("rosterType", type);
    }

    private JSONObject episode(String crNo, String episodeCode, String visitNo, String dept, String unit, String date)
            throws JSONException {
        return new JSONObject().put("PATCRNO", crNo).put("EPISODECODE", episodeCode).put("VISITNO", visitNo)
                .put("VISITTYPE", "OPD").put("DEPTUNITCODE", episodeCode.substring(0, 4)).put("ISEPISODEOPEN", "1")
                .put("EPISODESTARTDATE", date).put("EPISODETARIFF", "0").put("HOSPNAME", "General Hospital")
                .put("HOSPCODE", "99918").put("QUEUENO", visitNo).put("ROOMNAME", "Room " + visitNo)
                .put("DEPTNAME", dept).put("DEPTUNITNAME", unit).put("PRINTEDON", date).put("UMID", "")
                .put("PATNAME", "").put("AGE", "").put("GENDERCODE", "");
    }

    private JSONObject patient(String crNo) {
        synchronized (his) {
            for (JSONObject p : his.patients) {
                if (p.optString("crno").equals(crNo)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The CR number's reports (an empty list for a CR number with none). */
    private synchronized void labReportList(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crNo", "");
        HisServer.reply(ex, new JSONArray(reports.getOrDefault(crNo, List.of())));
    }

    /**
     * The PDF of the CR number's report whose requisition numbers include reqDNo, as
     * [{"PDFDATA": base64}]; none found gives [].
     */
    private synchronized void labReportPdf(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONArray answer = new JSONArray();
        try {
            for (JSONObject r : reports.getOrDefault(q.getOrDefault("crNo", ""), List.of())) {
                if (List.of(r.getString("reqDNo").split(",")).contains(q.get("reqDNo"))) {
                    JSONObject p = patient(q.get("crNo"));
                    List<String> lines = new ArrayList<>();
                    lines.add("Lab Report: " + r.getString("testName"));
                    lines.add("CR No: " + q.get("crNo") + (p == null ? "" : "  " + p.optString("firstName") + " " + p.optString("lastName")));
                    lines.add("Date: " + r.getString("reportDate") + "  " + r.getString("fasting"));
                    JSONArray params = r.getJSONArray("parameters");
                    for (int i = 0; i < params.length(); i++) {
                        JSONObject par = params.getJSONObject(i);
                        lines.add(par.getString("parameterName") + ": " + par.getString("result") + " "
                                + par.getString("unit") + " (" + par.getString("totRefRange") + ")");
                    }
                    answer.put(new JSONObject().put("PDFDATA", Base64.getEncoder().encodeToString(HisServer.pdf(lines))));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /** The tests of the lab asked for (labCode 0: every lab). */
    private synchronized void labTestList(HttpExchange ex) throws IOException {
        String labCode = HisServer.query(ex).getOrDefault("labCode", "0");
        JSONArray answer = new JSONArray();
        for (JSONObject t : labTests) {
            if (labCode.equals("0") || labCode.equals(t.optString("LAB_CODE"))) {
                answer.put(t);
            }
        }
        HisServer.reply(ex, answer);
    }

    /** The OPD roster of the department asked for (deptCode "null": every department). */
    private synchronized void opdRoster(HttpExchange ex) throws IOException {
        String deptCode = HisServer.query(ex).getOrDefault("deptCode", "null");
        JSONArray answer = new JSONArray();
        for (JSONObject r : rosters) {
            if (deptCode.equals("null") || deptCode.equals(r.optString("deptCode"))) {
                answer.put(r);
            }
        }
        HisServer.reply(ex, answer);
    }

    /** The drugs in stock now. */
    private synchronized void drugList(HttpExchange ex) throws IOException {
        JSONArray answer = new JSONArray();
        try {
            for (Map.Entry<String, String[]> d : drugs.entrySet()) {
                if (Integer.parseInt(d.getValue()[1]) > 0) {
                    answer.put(new JSONObject().put("DRUG_NAME", d.getKey()).put("DRUG_CODE", d.getValue()[0]));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /**
     * One object: hospitalDetails ("name###Phone:..###Email:..###last update") and, per component
     * held, its units per group as a JSON text.
     */
    private synchronized void bloodStock(HttpExchange ex) throws IOException {
        JSONObject stock = new JSONObject();
        try {
            stock.put("hospitalDetails", bloodBankName + "###Phone:" + bloodBankPhone + "###Email:" + bloodBankEmail
                    + "###" + bloodStockUpdated);
            for (Map.Entry<String, int[]> c : bloodStock.entrySet()) {
                JSONObject units = new JSONObject();
                for (int i = 0; i < GROUPS.length; i++) {
                    units.put(GROUPS[i], String.valueOf(c.getValue()[i]));
                }
                stock.put(c.getKey(), units.toString());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, new JSONArray().put(stock));
    }

    /**
     * Stores the posted form; it needs the CR number of a registered patient. A JSON body is a
     * teleconsultation's rating, which TeleconsultRoutes keeps.
     */
    private void saveFeedback(HttpExchange ex) throws IOException {
        String body = HisServer.body(ex);
        Map<String, String> form = HisServer.decode(body);
        JSONObject answer = new JSONObject();
        try {
            if (body.startsWith("{")) {
                his.routes(TeleconsultRoutes.class).saveFeedback(ex, new JSONObject(body));
                return;
            }
            if (patient(form.getOrDefault("crNo", "")) == null) {
                answer.put("status", "0").put("message", "Unknown CR number");
            } else {
                synchronized (this) {
                    feedbacks.add(form);
                }
                answer.put("status", "1").put("message", "Feedback saved");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /** The OPD episodes of the posted CR number. */
    private void episodeList(HttpExchange ex) throws IOException {
        String crNo = HisServer.form(ex).getOrDefault("crNo", "");
        synchronized (this) {
            HisServer.reply(ex, new JSONArray(episodes.getOrDefault(crNo, List.of())));
        }
    }

    /**
     * Without admno: the CR number's encounters ({"encounters_list": {"all_data": [...]}}). With
     * admno: that admission's discharge summary PDF ({"discharge": {"content": {"content_base64"}}}).
     */
    private synchronized void dischargeSummary(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        List<JSONObject> list = encounters.getOrDefault(q.getOrDefault("crNo", ""), List.of());
        JSONObject answer = new JSONObject();
        try {
            if (!q.containsKey("admno")) {
                answer.put("encounters_list", new JSONObject().put("all_data", new JSONArray(list)));
            } else {
                for (JSONObject e : list) {
                    if (e.getString("admission_no").equals(q.get("admno")) && e.getString("encounter_status").equals("Discharged")) {
                        JSONObject p = patient(q.get("crNo"));
                        List<String> lines = List.of("Discharge Summary", "CR No: " + q.get("crNo")
                                        + (p == null ? "" : "  " + p.optString("firstName") + " " + p.optString("lastName")),
                                "Admission No: " + e.getString("admission_no") + "  " + e.getString("department"),
                                "Discharged on: " + e.getString("discharge_datetime"),
                                "Diagnosis: " + e.optString("diagnosis"));
                        answer.put("discharge", new JSONObject().put("content", new JSONObject()
                                .put("content_base64", Base64.getEncoder().encodeToString(HisServer.pdf(lines)))));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }
}
