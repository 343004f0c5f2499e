// HIS stand-in (see HisServer): the registration, patient lists, FCM token and other start-up and home endpoints.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PatientRoutes {
    private final HisServer his;
    /** States by code, in the HIS list's order (Uttar Pradesh is the 35th, the form's default). */
    final Map<String, String> states = new LinkedHashMap<>();
    /** Districts by state code: district code and name. */
    final Map<String, List<String[]>> districts = new LinkedHashMap<>();

    PatientRoutes(HisServer his) {
        this.his = his;
        String[] names = {"Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar",
                "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat",
                "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Ladakh",
                "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland",
                "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura",
                "Uttar Pradesh", "Uttarakhand", "West Bengal"};
        for (int i = 0; i < names.length; i++) {
            states.put(String.valueOf(i + 1), names[i]);
        }
        districts.put("35", List.of(new String[]{"162", "Deoria"}, new String[]{"163", "Gorakhpur"},
                new String[]{"164", "Kushinagar"}, new String[]{"165", "Maharajganj"}, new String[]{"502", "Lucknow"},
                new String[]{"503", "Rae Bareli"}));
        districts.put("5", List.of(new String[]{"201", "Gopalganj"}, new String[]{"202", "Siwan"}));
        his.route("/HISServices/service/registration/stateList", this::stateList);
        his.route("/HISServices/service/registration/districtList", this::districtList);
        his.route("/HISServices/service/registration/patientLookup", this::patientLookup);
        his.route("/HISServices/service/registration/savePatient", this::savePatient);
    }

    /** [{ID, NAME}] for every state. */
    void stateList(HttpExchange ex) throws IOException {
        JSONArray list = new JSONArray();
        try {
            for (Map.Entry<String, String> s : states.entrySet()) {
                list.put(new JSONObject().put("ID", s.getKey()).put("NAME", s.getValue()));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, list);
    }

    /** [{ID, NAME}] for the districts of the state asked (stateCode). */
    private void districtList(HttpExchange ex) throws IOException {
        JSONArray list = new JSONArray();
        try {
            for (String[] d : districts.getOrDefault(HisServer.query(ex).get("stateCode"), List.of())) {
                list.put(new JSONObject().put("ID", d[0]).put("NAME", d[1]));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, list);
    }

    /**
     * The duplicate check before a registration: duplicatecount counts the patients with the same
     * name and father's name under the mobile number, multiplecount those under other numbers.
     */
    private void patientLookup(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        int duplicates = 0;
        int multiples = 0;
        synchronized (his) {
            for (JSONObject p : his.patients) {
                if (sameName(p, q.getOrDefault("patname", "")) && p.optString("fatherName")
                        .equalsIgnoreCase(q.getOrDefault("fathername", "").trim())) {
                    if (p.optString("mobileNo").equals(q.get("mobileno"))) {
                        duplicates++;
                    } else {
                        multiples++;
                    }
                }
            }
        }
        try {
            HisServer.reply(ex, new JSONObject().put("status", "1")
                    .put("duplicatecount", String.valueOf(duplicates)).put("multiplecount", String.valueOf(multiples)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Registers the posted patient under a new CR number (HisServer.nextCrNo) and answers
     * {status 1, patName, CrNo, patGender, patAge}; a patient already held under the number with
     * the same name and father's name is refused as a duplicate. The app URL-encodes patName
     * before it goes into the form, so it is decoded once more here.
     */
    private void savePatient(HttpExchange ex) throws IOException {
        Map<String, String> f = HisServer.form(ex);
        String name = URLDecoder.decode(f.getOrDefault("patName", ""), StandardCharsets.UTF_8).trim();
        String mobile = f.getOrDefault("patMobileNo", "");
        JSONObject answer = new JSONObject();
        try {
            synchronized (his) {
                for (JSONObject p : his.patients) {
                    if (p.optString("mobileNo").equals(mobile) && sameName(p, name)
                            && p.optString("fatherName").equalsIgnoreCase(f.getOrDefault("fatherName", ""))) {
                        HisServer.reply(ex, answer.put("status", "0").put("msg", "Duplicate Registration"));
                        return;
                    }
                }
                String crNo = his.nextCrNo();
                int space = name.indexOf(' ');
                his.addPatient(crNo, space < 0 ? name : name.substring(0, space), "",
                        space < 0 ? "" : name.substring(space + 1), f.get("patAge"), f.get("patGender"), mobile,
                        f.get("address"));
                JSONObject p = his.patients.get(his.patients.size() - 1);
                p.put("fatherName", f.getOrDefault("fatherName", "")).put("motherName", f.getOrDefault("motherName", ""))
                        .put("spouseName", f.getOrDefault("spouseName", "")).put("stateId", f.getOrDefault("state_code", ""))
                        .put("districtId", f.getOrDefault("district_code", "")).put("email", f.getOrDefault("email", ""));
                answer.put("status", "1").put("patName", name).put("CrNo", crNo)
                        .put("patGender", f.get("patGender")).put("patAge", f.get("patAge"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HisServer.reply(ex, answer);
    }

    private static boolean sameName(JSONObject p, String name) {
        String held = (p.optString("firstName") + " " + p.optString("middleName") + " " + p.optString("lastName"))
                .trim().replaceAll("\\s+", " ");
        return held.equalsIgnoreCase(name.trim().replaceAll("\\s+", " "));
    }
}
