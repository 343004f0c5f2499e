/*
 * One-method callback that hands over all four lists together, even when only one section changed.
 */
package app.prescription;

import org.json.JSONArray;

/**
 * The screen hosting the prescription form, told each time an entry was added to one of its
 * sections. It receives all four lists of the prescription, in the order complaints, diagnosis,
 * investigations and drugs.
 */
public interface RxCallback {
    void onComplaintsUpdated(JSONArray complaints, JSONArray diagnoses, JSONArray tests, JSONArray drugs);
}
