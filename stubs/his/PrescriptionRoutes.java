// HIS stand-in (see HisServer): the prescription upload and view endpoints (patient visits,
// document types, uploaded documents and prescription images).
package his;

import static his.HisServer.json;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PrescriptionRoutes {
    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    private static final String RX = "/HISDRDESK/services/restful/rx/";
    private static final String PATDATA = "/HISDRDESK/services/restful/patdata/";

    private final HisServer his;
    /** OPD visits: crNo, episodeCode, visitNo, deptCode, deptName, unitCode, unitName, visitDate. */
    public final List<JSONObject> visits = new ArrayList<>();
    /** Document types by code, as the upload dialog lists them. */
    public final Map<String, String> docTypes = new LinkedHashMap<>();
    /** Uploaded documents: the posted JSON (cr_no, episode_code, visit_no, content_base64...) plus entry_date. */
    public final List<JSONObject> documents = new ArrayList<>();

    PrescriptionRoutes(HisServer his) {
        this.his = his;
        docTypes.put("1", "Prescription");
        docTypes.put("2", "Investigation Report");
        // Ramesh Kumar's Medicine visit of today, nothing uploaded yet, and his Orthopaedics visit
        // of 20 days ago with a prescription of two pages.
        LocalDateTime now = LocalDateTime.now();
        addVisit("999180000001", "10111001", "1", "101", "Medicine", "10111", "Unit I", now);
        addVisit("999180000001", "10211001", "1", "102", "Orthopaedics", "10211", "Unit I", now.minusDays(20));
        for (int p = 1; p <= 2; p++) {
            int page = p;
            JSONObject doc = json(() -> new JSONObject().put("cr_no", "999180000001").put("episode_code", "10211001")
                    .put("visit_no", "1").put("content_type", "image/png").put("doc_type", "Prescription")
                    .put("doc_title", "Prescription").put("doc_type_code", "1").put("gnum_seat_id", "10012"));
            json(() -> doc.put("file_name", "Rx_page" + page + ".png").put("content_base64", page(page))
                    .put("entry_date", now.minusDays(20).format(WHEN)));
            documents.add(doc);
        }
        his.route(PATDATA + "patientList", this::visitList);
        his.route(PATDATA + "episodes", this::visitList);
        his.route("/HISServices/service/opd/episodeList", this::slipList);
        his.route(RX + "get/patient/rxDetails", this::rxDetails);
        his.route(RX + "get/filetype/details", this::fileTypes);
        his.route(RX + "save/rxImage", this::upload);
        his.route(RX + "get/rxImages", this::rxImages);
    }

    private void addVisit(String crNo, String episodeCode, String visitNo, String deptCode, String deptName,
                          String unitCode, String unitName, LocalDateTime when) {
        visits.add(json(() -> new JSONObject().put("crNo", crNo).put("episodeCode", episodeCode).put("visitNo", visitNo)
                .put("deptCode", deptCode).put("deptName", deptName).put("unitCode", unitCode).put("unitName", unitName)
                .put("visitDate", when.format(WHEN))));
    }

    /** A scanned prescription page: a white PNG with the page's number of lines. */
    private static String page(int lines) {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 60, 80);
        g.setColor(Color.BLACK);
        for (int i = 0; i < lines; i++) {
            g.drawLine(5, 10 + 10 * i, 55, 10 + 10 * i);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * The visits of the patient whose CR number is posted (under the app's empty key), in the
     * patient list's columns: {pat_details: [...]}.
     */
    private void visitList(HttpExchange ex) throws IOException {
        String crNo = HisServer.form(ex).getOrDefault("", "");
        JSONArray list = new JSONArray();
        synchronized (his) {
            JSONObject patient = patient(crNo);
            for (JSONObject v : visits) {
                if (patient != null && v.optString("crNo").equals(crNo)) {
                    list.put(json(() -> new JSONObject().put("HRGNUM_PUK", crNo).put("EPISODECODE", v.optString("episodeCode"))
                            .put("VISITNO", v.optString("visitNo")).put("DEPTCODE", v.optString("deptCode"))
                            .put("DEPTNAME", v.optString("deptName")).put("UNITCODE", v.optString("unitCode"))
                            .put("UNITNAME", v.optString("unitName")).put("VISITDATE", v.optString("visitDate"))
                            .put("AGE_SEX", patient.optString("age") + "^" + patient.optString("gender"))
                            .put("PATNAME", patient.optString("firstName") + " " + patient.optString("lastName"))
                            .put("PATADDRESS", patient.optString("city")).put("HOSPITAL_CODE", "99918").put("DECODE", "")));
                }
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("pat_details", list)));
    }

    /**
     * The OPD slips of the CR number's visits: {episode_list: [...]} in the slip's columns, each
     * with its queue number (its place among the unit's visits of that day).
     */
    private void slipList(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crNo", "");
        JSONArray list = new JSONArray();
        synchronized (his) {
            JSONObject patient = patient(crNo);
            for (JSONObject v : visits) {
                if (patient != null && v.optString("crNo").equals(crNo)) {
                    int queue = 0;
                    for (JSONObject w : visits.subList(0, visits.indexOf(v) + 1)) {
                        if (w.optString("unitCode").equals(v.optString("unitCode"))
                                && w.optString("visitDate").startsWith(v.optString("visitDate").substring(0, 10))) {
                            queue++;
                        }
                    }
                    int queueNo = queue;
                    list.put(json(() -> new JSONObject().put("PATCRNO", crNo).put("EPISODECODE", v.optString("episodeCode"))
                            .put("VISITNO", v.optString("visitNo")).put("DEPTUNITCODE", v.optString("unitCode"))
                            .put("DEPTNAME", v.optString("deptName")).put("DEPTUNITNAME", v.optString("unitName"))
                            .put("EPISODESTARTDATE", v.optString("visitDate")).put("QUEUENO", String.valueOf(queueNo))
                            .put("HOSPNAME", "AIIMS Gorakhpur").put("HOSPCODE", "99918")
                            .put("PATNAME", patient.optString("firstName") + " " + patient.optString("lastName"))
                            .put("AGE", patient.optString("age")).put("GENDERCODE", patient.optString("gender"))));
                }
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("episode_list", list)));
    }

    private List<JSONObject> documentsOf(String crNo, String episodeCode, String visitNo) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject d : documents) {
            if (d.optString("cr_no").equals(crNo) && d.optString("episode_code").equals(episodeCode)
                    && d.optString("visit_no").equals(visitNo)) {
                found.add(d);
            }
        }
        return found;
    }

    /** The documents uploaded for the visit (crNo, episodeCode, visitNo): {success, doclist}. */
    private void rxDetails(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONArray list = new JSONArray();
        synchronized (his) {
            for (JSONObject d : documentsOf(q.get("crNo"), q.get("episodeCode"), q.get("visitNo"))) {
                list.put(json(() -> new JSONObject().put("doc_title", d.optString("doc_title")).put("doc_type", d.optString("doc_type"))
                        .put("doc_type_code", d.optString("doc_type_code")).put("content_type", d.optString("content_type"))
                        .put("filename", d.optString("file_name")).put("entry_date", d.optString("entry_date"))
                        .put("content_base64", d.optString("content_base64"))));
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("success", "1").put("doclist", list)));
    }

    /** The document types: {doc_details: [{DOC_TYPE, DOC_TYPE_CODE}]}. */
    private void fileTypes(HttpExchange ex) throws IOException {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> t : docTypes.entrySet()) {
            json(() -> list.put(new JSONObject().put("DOC_TYPE", t.getValue()).put("DOC_TYPE_CODE", t.getKey())));
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("doc_details", list)));
    }

    /**
     * Stores the posted document (JSON) for a known visit when its type is known and its content
     * is base64; answers {success: "1"} or {success: "0", err}.
     */
    private void upload(HttpExchange ex) throws IOException {
        String body = HisServer.body(ex);
        JSONObject doc = json(() -> new JSONObject(body));
        String err = null;
        synchronized (his) {
            boolean known = false;
            for (JSONObject v : visits) {
                known |= v.optString("crNo").equals(doc.optString("cr_no")) && v.optString("episodeCode").equals(doc.optString("episode_code"))
                        && v.optString("visitNo").equals(doc.optString("visit_no"));
            }
            try {
                if (Base64.getMimeDecoder().decode(doc.optString("content_base64")).length == 0) {
                    err = "The file is empty.";
                }
            } catch (IllegalArgumentException e) {
                err = "The file could not be read.";
            }
            if (!known) {
                err = "No such visit of the patient.";
            } else if (!docTypes.containsKey(doc.optString("doc_type_code"))) {
                err = "Please select the document type.";
            }
            if (err == null) {
                json(() -> doc.put("entry_date", LocalDateTime.now().format(WHEN)));
                documents.add(doc);
            }
        }
        String error = err;
        HisServer.reply(ex, error == null ? json(() -> new JSONObject().put("success", "1"))
                : json(() -> new JSONObject().put("success", "0").put("err", error)));
    }

    /**
     * The images uploaded for the visit the posted DeptValue names ("^"-joined: a prefix, the CR
     * number, the visit number, the episode code...): {ImageData: [{HRGNUM_PUK, IMG_DOCUMENT}]}.
     */
    private void rxImages(HttpExchange ex) throws IOException {
        String[] value = HisServer.form(ex).getOrDefault("DeptValue", "").split("\\^");
        JSONArray list = new JSONArray();
        if (value.length >= 4) {
            synchronized (his) {
                for (JSONObject d : documentsOf(value[1], value[3], value[2])) {
                    if (d.optString("content_type").startsWith("image/")) {
                        json(() -> list.put(new JSONObject().put("HRGNUM_PUK", value[1]).put("IMG_DOCUMENT", d.optString("content_base64"))));
                    }
                }
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("ImageData", list)));
    }

    private JSONObject patient(String crNo) {
        for (JSONObject p : his.patients) {
            if (p.optString("crno").equals(crNo)) {
                return p;
            }
        }
        return null;
    }
}
