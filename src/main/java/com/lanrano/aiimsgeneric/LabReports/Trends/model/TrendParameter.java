/*
 * Builds per-parameter trend series from a JSON array of dated lab results. parseParameters walks
 * each row's ENTRYDATE and DETAILS and turns every detail into a TrendEntry. It files that entry
 * under the TrendParameter for its code, creating the parameter the first time the code appears.
 * For example, rows d1:[HB, WBC] and d2:[HB] yield HB with two entries, then WBC with one.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class TrendParameter {
    @SerializedName("DETAILS")
    ArrayList<TrendEntry> details;
    @SerializedName("PARAMETERCODE")
    String parameterCode;
    @SerializedName("PARAMETERNAME")
    String parameterName;

    // Groups the detail rows of every entry date by parameter code.
    public static ArrayList parseParameters(JSONArray jsonArray) {
        // Parameters appear in the order their codes are first seen; seenCodes holds the same
        // codes in the same order.
        ArrayList parameters = new ArrayList();
        ArrayList seenCodes = new ArrayList();
        try {
            // Copies the input by re-parsing its string form, so the loop never reads the caller's
            // array.
            JSONArray rows = new JSONArray(jsonArray.toString());
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String entryDate = row.getString("ENTRYDATE");
                JSONArray detailsArray = row.getJSONArray("DETAILS");
                System.out.println("detailsArray:" + detailsArray);
                for (int j = 0; j < detailsArray.length(); j++) {
                    String parameterCode = detailsArray.getJSONObject(j).getString("PARAMETERCODE");
                    String parameterName = detailsArray.getJSONObject(j).getString("PARAMETERNAME");
                    // Strips HTML non-breaking-space entities, e.g. "10&nbsp;-&nbsp;20" becomes
                    // "10-20".
                    String range = detailsArray.getJSONObject(j).getString("RANGE").replaceAll("&nbsp;", "");
                    String value = detailsArray.getJSONObject(j).getString("VALUE");
                    // Membership is checked case-sensitively, and any match found this way also
                    // passes the case-insensitive test below, so details is set before the add.
                    if (seenCodes.contains(parameterCode)) {
                        ArrayList details = null;
                        // The scan has no break, so when several parameters match ignoring case,
                        // the last one gets the entry.
                        for (int k = 0; k < parameters.size(); k++) {
                            if (((TrendParameter) parameters.get(k)).parameterCode.equalsIgnoreCase(parameterCode)) {
                                details = ((TrendParameter) parameters.get(k)).details;
                            }
                        }
                        details.add(new TrendEntry(entryDate, range, value));
                    } else {
                        seenCodes.add(parameterCode);
                        ArrayList newDetails = new ArrayList();
                        newDetails.add(new TrendEntry(entryDate, range, value));
                        TrendParameter trendParameter = new TrendParameter();
                        trendParameter.parameterName = parameterName;
                        trendParameter.parameterCode = parameterCode;
                        trendParameter.details = newDetails;
                        parameters.add(trendParameter);
                    }
                }
            }
        } catch (JSONException e) {
            // On a malformed row or a missing key, the stack trace is printed and the parameters
            // built so far are returned.
            e.printStackTrace();
        }
        return parameters;
    }

    public final String getParameterCode() {
        return this.parameterCode;
    }

    /**
     * Returns the internal list itself, so changes made by a caller show up in this parameter.
     */
    public final ArrayList getDetails() {
        return this.details;
    }

    public final String getParameterName() {
        return this.parameterName;
    }

    public TrendParameter() {
    }

    /**
     * The int argument is ignored; all fields stay null, as with the no-argument constructor.
     */
    public TrendParameter(int i) {
    }
}
