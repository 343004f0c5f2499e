// HIS stand-in (see HisServer): the doctor's view of a patient's lab reports (the list, the trends
// per test, the readings of one parameter, the investigations with their PDFs) and earlier visits
// (with department filter and Rx PDFs), computed from the reports and episodes ReportRoutes holds.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DoctorReportRoutes {
    private static final String HOSP_CODE = "99918";

    private final HisServer his;
    /** The hospital's OPD departments: DEPT_ID -> DEPT_NAME. */
    public final Map<String, String> departments = new LinkedHashMap<>();

    DoctorReportRoutes(HisServer his) {
        this.his = his;
        departments.put("101", "Medicine");
        departments.put("102", "Paediatrics");
        departments.put("103", "Orthopaedics");
        his.route("/HISServices/service/invService/testDetails", this::testDetails);
        his.route("/HISServices/service/invService/reportData", this::reportPdf);
        his.route("/HISServices/service/UserService/getUserPatData", this::visits);
        his.route("/HISServices/service/opdDeptList/regdeptlist", this::departmentList);
        his.route("/HISDRDESK/services/restful/patdata/digi", this::rxPdf);
        his.route("/HISServices/service/invService/reportList", this::reportList);
        his.route("/HISServices/service/invService/labReports", this::parameterReadings);
        his.route("/HISServices/service/registration/patientDetails", this::patientDetails);
        his.route("/HISDRDESK/services/restful/patdata/patientDetails", this::deskPatientDetails);
    }

    /** The registered patient with the CR number, or null. */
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

    /** A parameter's code: its name in capitals without spaces or signs. */
    static String parameterCode(String name) {
        return name.toUpperCase().replaceAll("[^A-Z0-9]", "");
    }

    /**
     * The CR number's reports grouped by test, in the order first reported: each test with its
     * latest report (testName, reqDNo, reportDate, fasting, status, parameters) and its history as
     * TESTNAME and DATA (ENTRYDATE with DETAILS: PARAMETERCODE, PARAMETERNAME, RANGE, VALUE).
     */
    private JSONArray testsOf(String crNo) throws JSONException {
        ReportRoutes lab = his.routes(ReportRoutes.class);
        Map<String, JSONObject> tests = new LinkedHashMap<>();
        synchronized (lab) {
            for (JSONObject report : lab.reports.getOrDefault(crNo, List.of())) {
                String name = report.getString("testName");
                JSONObject test = tests.containsKey(name) ? tests.get(name)
                        : new JSONObject().put("TESTNAME", name).put("DATA", new JSONArray());
                for (String key : new String[]{"testName", "reqDNo", "reportDate", "fasting", "status", "parameters"}) {
                    test.put(key, report.get(key));
                }
                JSONArray details = new JSONArray();
                JSONArray parameters = report.getJSONArray("parameters");
                for (int i = 0; i < parameters.length(); i++) {
                    JSONObject p = parameters.getJSONObject(i);
                    details.put(new JSONObject().put("PARAMETERCODE", parameterCode(p.getString("parameterName")))
                            .put("PARAMETERNAME", p.getString("parameterName")).put("RANGE", p.getString("totRefRange"))
                            .put("VALUE", p.getString("result")));
                }
                test.getJSONArray("DATA").put(new JSONObject().put("ENTRYDATE", report.getString("reportDate"))
                        .put("DETAILS", details));
                tests.put(name, test);
            }
        }
        return new JSONArray(tests.values());
    }

    private void reportList(HttpExchange ex) throws IOException {
        try {
            HisServer.reply(ex, testsOf(HisServer.query(ex).getOrDefault("crNo", "")));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The dated readings of one parameter (paraCode) of the CR number: [{PARAMETERNAME, DETAILS}]. */
    private void parameterReadings(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONArray answer = new JSONArray();
        try {
            JSONArray tests = testsOf(q.getOrDefault("crNo", ""));
            for (int t = 0; t < tests.length(); t++) {
                JSONArray data = tests.getJSONObject(t).getJSONArray("DATA");
                for (int d = 0; d < data.length(); d++) {
                    JSONArray details = data.getJSONObject(d).getJSONArray("DETAILS");
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detail = details.getJSONObject(i);
                        if (detail.getString("PARAMETERCODE").equals(q.get("paraCode"))) {
                            if (answer.length() == 0) {
                                answer.put(new JSONObject().put("PARAMETERCODE", q.get("paraCode"))
                                        .put("PARAMETERNAME", detail.getString("PARAMETERNAME")).put("DETAILS", new JSONArray()));
                            }
                            answer.getJSONObject(0).getJSONArray("DETAILS").put(new JSONObject()
                                    .put("ENTRYDATE", data.getJSONObject(d).getString("ENTRYDATE"))
                                    .put("VALUE", detail.getString("VALUE")));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /** {"pat_details": [{CRNO, FIRSTNAME, AGE, GENDER}]}, empty for an unknown CR number (crNo). */
    private void patientDetails(HttpExchange ex) throws IOException {
        JSONObject p = patient(HisServer.query(ex).getOrDefault("crNo", ""));
        try {
            JSONArray found = new JSONArray();
            if (p != null) {
                found.put(new JSONObject().put("CRNO", p.getString("crno"))
                        .put("FIRSTNAME", (p.getString("firstName") + " " + p.getString("lastName")).trim())
                        .put("AGE", p.getString("age")).put("GENDER", p.getString("gender")));
            }
            HisServer.reply(ex, new JSONObject().put("pat_details", found));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The desk's patient lookup: the form names the CR number under an empty key (as the app sends
     * it); {"pat_details": [{HRGNUM_PUK, PATNAME, AGE_SEX "age^gender"}]}, empty if unknown.
     */
    private void deskPatientDetails(HttpExchange ex) throws IOException {
        JSONObject p = patient(HisServer.form(ex).getOrDefault("", ""));
        try {
            JSONArray found = new JSONArray();
            if (p != null) {
                found.put(new JSONObject().put("HRGNUM_PUK", p.getString("crno"))
                        .put("PATNAME", (p.getString("firstName") + " " + p.getString("lastName")).trim())
                        .put("AGE_SEX", p.getString("age") + "^" + p.getString("gender")));
            }
            HisServer.reply(ex, new JSONObject().put("pat_details", found));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The CR number's lab reports (ReportRoutes) as copies, oldest first. */
    private List<JSONObject> labReports(String crNo) throws JSONException {
        ReportRoutes lab = his.routes(ReportRoutes.class);
        List<JSONObject> copies = new ArrayList<>();
        synchronized (lab) {
            for (JSONObject r : lab.reports.getOrDefault(crNo, List.of())) {
                copies.add(new JSONObject(r.toString()));
            }
        }
        return copies;
    }

    /** Every investigation of the CR number: testName, reqDNo, status, reportDate as dd-MMMM-yyyy HH:mm. */
    private void testDetails(HttpExchange ex) throws IOException {
        JSONArray answer = new JSONArray();
        try {
            for (JSONObject r : labReports(HisServer.query(ex).getOrDefault("crNo", ""))) {
                String date = new SimpleDateFormat("dd-MMMM-yyyy HH:mm", Locale.ENGLISH)
                        .format(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(r.getString("reportDate")));
                answer.put(new JSONObject().put("testName", r.getString("testName")).put("reqDNo", r.getString("reqDNo"))
                        .put("status", r.getString("status")).put("reportDate", date));
            }
        } catch (JSONException | ParseException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /** The PDF of the CR number's report with the requisition number (reqDNo): [{"PDFDATA": base64}], or []. */
    private void reportPdf(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONArray answer = new JSONArray();
        try {
            for (JSONObject r : labReports(q.getOrDefault("crNo", ""))) {
                if (HOSP_CODE.equals(q.get("hosCode")) && r.getString("reqDNo").equals(q.get("reqDNo"))) {
                    List<String> lines = new ArrayList<>(List.of("Investigation Report: " + r.getString("testName"),
                            "CR No: " + q.get("crNo") + "  " + name(q.get("crNo")), "Date: " + r.getString("reportDate")));
                    JSONArray params = r.getJSONArray("parameters");
                    for (int i = 0; i < params.length(); i++) {
                        JSONObject p = params.getJSONObject(i);
                        lines.add(p.getString("parameterName") + ": " + p.getString("result") + " " + p.getString("unit"));
                    }
                    answer.put(new JSONObject().put("PDFDATA", Base64.getEncoder().encodeToString(HisServer.pdf(lines))));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    private String name(String crNo) {
        JSONObject p = patient(crNo);
        return p == null ? "" : (p.optString("firstName") + " " + p.optString("lastName")).trim();
    }

    /** The CR number's OPD episodes (ReportRoutes), as copies. */
    private List<JSONObject> episodes(String crNo) throws JSONException {
        ReportRoutes lab = his.routes(ReportRoutes.class);
        List<JSONObject> copies = new ArrayList<>();
        synchronized (lab) {
            for (JSONObject e : lab.episodes.getOrDefault(crNo, List.of())) {
                copies.add(new JSONObject(e.toString()));
            }
        }
        return copies;
    }

    /**
     * The earlier visits of the CR number (sent under an empty form key, as the app sends it) in
     * the hospital (hosp_code): status "1" with pat_details VISITDATE, DEPTNAME, UNITNAME, VISITNO,
     * EPISODECODE; status "0" for another hospital.
     */
    private void visits(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        try {
            JSONObject answer = new JSONObject().put("status", HOSP_CODE.equals(form.get("hosp_code")) ? "1" : "0");
            if (HOSP_CODE.equals(form.get("hosp_code"))) {
                JSONArray visits = new JSONArray();
                for (JSONObject e : episodes(form.getOrDefault("", ""))) {
                    visits.put(new JSONObject().put("VISITDATE", e.getString("EPISODESTARTDATE"))
                            .put("DEPTNAME", e.getString("DEPTNAME")).put("UNITNAME", e.getString("DEPTUNITNAME"))
                            .put("VISITNO", e.getString("VISITNO")).put("EPISODECODE", e.getString("EPISODECODE")));
                }
                answer.put("pat_details", visits);
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The hospital's (hospCode) departments: [{DEPT_ID, DEPT_NAME}], none for another hospital. */
    private void departmentList(HttpExchange ex) throws IOException {
        JSONArray answer = new JSONArray();
        try {
            if (HOSP_CODE.equals(HisServer.query(ex).get("hospCode"))) {
                for (Map.Entry<String, String> d : departments.entrySet()) {
                    answer.put(new JSONObject().put("DEPT_ID", d.getKey()).put("DEPT_NAME", d.getValue()));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /**
     * The Rx of a visit (CrNo, episodeCode, visitNo) as base64 PDF text, of an earlier episode or of a
     * prescription saved at the desk; empty text when there is none.
     */
    private void rxPdf(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String answer = "";
        try {
            for (JSONObject e : episodes(q.getOrDefault("CrNo", ""))) {
                if (HOSP_CODE.equals(q.get("hosp_code")) && e.getString("EPISODECODE").equals(q.get("episodeCode"))
                        && e.getString("VISITNO").equals(q.get("visitNo"))) {
                    answer = Base64.getEncoder().encodeToString(HisServer.pdf(List.of("Prescription",
                            "CR No: " + q.get("CrNo") + "  " + name(q.get("CrNo")),
                            "Department: " + e.getString("DEPTNAME") + " / " + e.getString("DEPTUNITNAME"),
                            "Visit No: " + e.getString("VISITNO") + "  Date: " + e.getString("EPISODESTARTDATE"))));
                }
            }
            DoctorDeskRoutes desk = his.routes(DoctorDeskRoutes.class);
            synchronized (desk) {
                for (JSONObject rx : desk.prescriptions) {
                    if (HOSP_CODE.equals(q.get("hosp_code")) && rx.optString("crNo").equals(q.get("CrNo"))
                            && rx.optString("episodeCode").equals(q.get("episodeCode")) && rx.optString("visitNo").equals(q.get("visitNo"))) {
                        answer = Base64.getEncoder().encodeToString(HisServer.pdf(List.of("Prescription",
                                "CR No: " + q.get("CrNo") + "  " + name(q.get("CrNo")),
                                "Visit No: " + rx.getString("visitNo") + "  Date: " + rx.getString("visitDate"),
                                "Complaints: " + names(rx.getJSONArray("chiefComplaints"), "cf_Name"),
                                "Diagnosis: " + names(rx.getJSONArray("diagnosis"), "diagnosisName"),
                                "Investigations: " + names(rx.getJSONArray("investigations"), "test_name"),
                                "Drugs: " + names(rx.getJSONArray("drugAdvice"), "drugName"))));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    /** The entries' values of the key, joined by commas. */
    private static String names(JSONArray entries, String key) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            names.add(entries.optJSONObject(i).optString(key));
        }
        return String.join(", ", names);
    }
}
