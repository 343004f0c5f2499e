/*
 * Handles the two network replies of LoginDrDesk's login. A salt reply (mode 0) is stored,
 * appended to the typed password and hashed, and the hash is committed before sendLoginRequest is
 * called. A login reply (any other mode) is checked for "valid", and its account fields are copied
 * into the activity's shared preferences. The user is then sent to the nurse or the doctor screen
 * by role, and doctors are routed further by how many units "unit_list" holds. The login reply's
 * handling and both error branches hide the progress indicator; the salt branch never does.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.aiims_rx_creation.Nurse.NurseDashboard;
import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.ApiUrls;
import app.data.PrefsStore;
import app.profile.listeners.PrefsUtil;

/**
 * In onSuccess, mode 0 handles the salt reply and any other mode handles the login reply. In
 * onError, mode 1 shows a connection toast and any other mode passes the error to ErrorHandler.showError.
 */
public final class LoginCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Picks the branch in both callbacks. It is fixed at construction, so each request needs an
     * instance built with the mode that matches its reply.
     */
    public final int mode;
    /**
     * The login screen whose inputs, preference store and progress views every branch uses.
     */
    public final LoginDrDesk loginActivity;

    public LoginCallback(LoginDrDesk loginDrDesk, int mode) {
        this.mode = mode;
        this.loginActivity = loginDrDesk;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int mode = this.mode;
        LoginDrDesk loginDrDesk = this.loginActivity;
        // Only mode 1 gets the connectivity toast. Every other mode, the salt request included, is
        // passed to ErrorHandler.showError after the progress indicator is hidden.
        switch (mode) {
            case 1:
                requestError.getMessage();
                Toast.makeText(loginDrDesk, "Please check your internet connection and try again.", 0).show();
                loginDrDesk.hideProgress();
                return;
            default:
                loginDrDesk.hideProgress();
                requestError.getMessage();
                app.util.ErrorHandler.showError(loginDrDesk, requestError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int mode = this.mode;
        LoginDrDesk loginDrDesk = this.loginActivity;
        switch (mode) {
            case 0: {
                String salt = (String) obj;
                // The raw salt is saved as it arrives, before hashing, so it stays stored even if
                // hashing fails.
                PrefsUtil.putString(loginDrDesk.prefsStore.prefs, "salt", salt);
                try {
                    // The hash input is the typed password followed directly by the salt; for
                    // example, password "abc" with salt "x9" hashes "abcx9".
                    String saltedPassword = app.util.ErrorHandler.computeHash(loginDrDesk.password + salt);
                    SharedPreferences.Editor editor = loginDrDesk.prefsStore.prefs.edit();
                    editor.putString("password", saltedPassword);
                    // commit writes synchronously, so the hashed password is already in the
                    // preferences when sendLoginRequest is called on the next line.
                    editor.commit();
                    loginDrDesk.sendLoginRequest();
                } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                    // If hashing fails, only a stack trace is logged: no login request is sent and
                    // the progress indicator is left as it was.
                    e.getMessage();
                    e.printStackTrace();
                }
                return;
            }
            default: {
                String responseText = (String) obj;
                // Shows the progress bar for the time the login reply is handled; both the try and
                // the catch end by calling hideProgress.
                loginDrDesk.progressBar.setVisibility(0);
                // Block touches while the response is processed
                loginDrDesk.getWindow().setFlags(16, 16);
                try {
                    JSONObject response = new JSONObject(responseText);
                    // "valid" must read "1", in any case, before any account data is used. A
                    // missing key makes getString throw, which lands in the catch below.
                    if (response.getString("valid").equalsIgnoreCase("1")) {
                        // All three identifiers must be non-empty before the role is read;
                        // otherwise only the "Invalid User" toast is shown.
                        if (!response.getString("userseatid").equals("") && !response.getString("userId").equals("")
                                && !response.getString("role").equals("")) {
                            String role = response.getString("role");
                            Intent intent;
                            // Roles "1" and "5" take the doctor path. Role "4" takes the nurse
                            // path only while ApiUrls.isNurseDeskEnabled is set. Any other role
                            // gets "Invalid role" and nothing is stored.
                            if (!role.equals("1") && !role.equals("5")) {
                                if (!role.equals("4")) {
                                    Toast.makeText(loginDrDesk, "Invalid role", 0).show();
                                } else if (!ApiUrls.isNurseDeskEnabled) {
                                    Toast.makeText(loginDrDesk, "Nurse Desk is not enabled", 0).show();
                                } else {
                                    // Nurse login saves the same fields in the same order as the
                                    // doctor path, with "moduleName" set to "nurselogin", and then
                                    // starts NurseDashboard without reading any unit list.
                                    SharedPreferences.Editor editor = loginDrDesk.prefsStore.prefs.edit();
                                    editor.putString("moduleName", "nurselogin");
                                    editor.commit();
                                    PrefsStore store = loginDrDesk.prefsStore;
                                    // Each getString throws if its key is missing, so a partial
                                    // reply stops midway and the fields committed before it stay
                                    // saved.
                                    String displayName = response.getString("userdisplayname");
                                    SharedPreferences.Editor displayNameEditor = store.prefs.edit();
                                    displayNameEditor.putString("userdisplayname", displayName);
                                    displayNameEditor.commit();
                                    loginDrDesk.prefsStore.setUsername(response.getString("username"));
                                    // Several keys are renamed when stored: "userseatid" becomes
                                    // "seatid", "mobileNo" becomes "mobileno" and "empcode"
                                    // becomes "employeeCode". Code that reads the preferences must
                                    // use the stored names.
                                    String seatId = response.getString("userseatid");
                                    SharedPreferences.Editor seatIdEditor = loginDrDesk.prefsStore.prefs.edit();
                                    seatIdEditor.putString("seatid", seatId);
                                    seatIdEditor.commit();
                                    String userId = response.getString("userId");
                                    SharedPreferences.Editor userIdEditor = loginDrDesk.prefsStore.prefs.edit();
                                    userIdEditor.putString("userId", userId);
                                    userIdEditor.commit();
                                    String mobileNo = response.getString("mobileNo");
                                    SharedPreferences.Editor mobileNoEditor = loginDrDesk.prefsStore.prefs.edit();
                                    mobileNoEditor.putString("mobileno", mobileNo);
                                    mobileNoEditor.commit();
                                    String employeeCode = response.getString("empcode");
                                    SharedPreferences.Editor employeeCodeEditor = loginDrDesk.prefsStore.prefs.edit();
                                    employeeCodeEditor.putString("employeeCode", employeeCode);
                                    employeeCodeEditor.commit();
                                    String hospCode = response.getString("hospCode");
                                    SharedPreferences.Editor hospCodeEditor = loginDrDesk.prefsStore.prefs.edit();
                                    hospCodeEditor.putString("hospCode", hospCode);
                                    hospCodeEditor.commit();
                                    String userRole = response.getString("role");
                                    SharedPreferences.Editor roleEditor = loginDrDesk.prefsStore.prefs.edit();
                                    roleEditor.putString("role", userRole);
                                    roleEditor.commit();
                                    String hospName = response.getString("hospName");
                                    SharedPreferences.Editor hospNameEditor = loginDrDesk.prefsStore.prefs.edit();
                                    hospNameEditor.putString("hospName", hospName);
                                    hospNameEditor.commit();
                                    // Both inputs are cleared before the next screen starts, so a
                                    // later return to this screen shows empty fields.
                                    loginDrDesk.usernameInput.setText("");
                                    loginDrDesk.passwordInput.setText("");
                                    intent = new Intent(loginDrDesk, NurseDashboard.class);
                                    loginDrDesk.startActivity(intent);
                                }
                            } else {
                                // Doctor login writes the same fields as the nurse path, with
                                // "moduleName" set to "doctorlogin", and then chooses a screen
                                // from the unit list.
                                SharedPreferences.Editor editor = loginDrDesk.prefsStore.prefs.edit();
                                editor.putString("moduleName", "doctorlogin");
                                editor.commit();
                                PrefsStore store = loginDrDesk.prefsStore;
                                String displayName = response.getString("userdisplayname");
                                SharedPreferences.Editor displayNameEditor = store.prefs.edit();
                                displayNameEditor.putString("userdisplayname", displayName);
                                displayNameEditor.commit();
                                loginDrDesk.prefsStore.setUsername(response.getString("username"));
                                String seatId = response.getString("userseatid");
                                SharedPreferences.Editor seatIdEditor = loginDrDesk.prefsStore.prefs.edit();
                                seatIdEditor.putString("seatid", seatId);
                                seatIdEditor.commit();
                                String userId = response.getString("userId");
                                SharedPreferences.Editor userIdEditor = loginDrDesk.prefsStore.prefs.edit();
                                userIdEditor.putString("userId", userId);
                                userIdEditor.commit();
                                String mobileNo = response.getString("mobileNo");
                                SharedPreferences.Editor mobileNoEditor = loginDrDesk.prefsStore.prefs.edit();
                                mobileNoEditor.putString("mobileno", mobileNo);
                                mobileNoEditor.commit();
                                String employeeCode = response.getString("empcode");
                                SharedPreferences.Editor employeeCodeEditor = loginDrDesk.prefsStore.prefs.edit();
                                employeeCodeEditor.putString("employeeCode", employeeCode);
                                employeeCodeEditor.commit();
                                String hospCode = response.getString("hospCode");
                                SharedPreferences.Editor hospCodeEditor = loginDrDesk.prefsStore.prefs.edit();
                                hospCodeEditor.putString("hospCode", hospCode);
                                hospCodeEditor.commit();
                                String userRole = response.getString("role");
                                SharedPreferences.Editor roleEditor = loginDrDesk.prefsStore.prefs.edit();
                                roleEditor.putString("role", userRole);
                                roleEditor.commit();
                                String hospName = response.getString("hospName");
                                SharedPreferences.Editor hospNameEditor = loginDrDesk.prefsStore.prefs.edit();
                                hospNameEditor.putString("hospName", hospName);
                                hospNameEditor.commit();
                                loginDrDesk.usernameInput.setText("");
                                loginDrDesk.passwordInput.setText("");
                                // When "unit_list" is absent, the doctor goes to the same screen
                                // as with an empty list.
                                if (response.has("unit_list")) {
                                    JSONArray unitGroups = response.getJSONArray("unit_list");
                                    ArrayList departmentNames = new ArrayList<>();
                                    ArrayList unitCodes = new ArrayList<>();
                                    // unit_list is an array of arrays. Each inner object adds one
                                    // "department / unit" label and its unit code at the same
                                    // index, so the two lists stay parallel. For example,
                                    // [[{"DEPT_NAME":"Medicine","UNITNAME":"OPD
                                    // 1","HGNUM_DEPTUNITCODE":"101"}]] gives ["Medicine / OPD 1"]
                                    // and ["101"].
                                    for (int i = 0; i < unitGroups.length(); i++) {
                                        JSONArray units = unitGroups.getJSONArray(i);
                                        for (int j = 0; j < units.length(); j++) {
                                            JSONObject unit = units.getJSONObject(j);
                                            // DEPT_NAME is optional and becomes "" when absent,
                                            // giving a label like " / OPD 1". UNITNAME and
                                            // HGNUM_DEPTUNITCODE use getString, so a missing one
                                            // throws and ends in the catch with the account fields
                                            // already saved.
                                            String deptName = unit.optString("DEPT_NAME");
                                            String unitName = unit.getString("UNITNAME");
                                            String unitCode = unit.getString("HGNUM_DEPTUNITCODE");
                                            departmentNames.add(deptName + " / " + unitName);
                                            unitCodes.add(unitCode);
                                        }
                                    }
                                    // Several units need a choice. Standalone builds open
                                    // ChooseDepartmentActivity; others open StaffMainActivity by
                                    // class name, the manifest's alias of ChooseDepartmentActivity.
                                    if (departmentNames.size() > 1) {
                                        if (ApiUrls.isStandalone) {
                                            intent = new Intent(loginDrDesk, ChooseDepartmentActivity.class);
                                        } else {
                                            // ComponentName(Context, String) uses this app's
                                            // package, so the name is declared in this app's
                                            // manifest (an activity-alias).
                                            ComponentName name = new ComponentName(loginDrDesk,
                                                    "com.lanrano.statewidegenericandroid.StaffCentric.kotlin.view.StaffMainActivity");
                                            intent = new Intent().setComponent(name);
                                        }
                                        loginDrDesk.startActivity(intent);
                                    } else if (departmentNames.size() == 1) {
                                        String department = (String) departmentNames.get(0);
                                        SharedPreferences.Editor departmentEditor = loginDrDesk.prefsStore.prefs.edit();
                                        departmentEditor.putString("department", department);
                                        departmentEditor.commit();
                                        String deptCode = (String) unitCodes.get(0);
                                        SharedPreferences.Editor deptCodeEditor = loginDrDesk.prefsStore.prefs.edit();
                                        deptCodeEditor.putString("deptCode", deptCode);
                                        deptCodeEditor.commit();
                                        if (ApiUrls.isStandalone) {
                                            intent = new Intent(loginDrDesk, DashboardActivity.class);
                                        } else {
                                            // Non-standalone builds name DoctorDrawerHomeActivity
                                            // as a class inside this app's own package, the same
                                            // way as the multi-unit branch.
                                            ComponentName name = new ComponentName(loginDrDesk,
                                                    "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                                            intent = new Intent().setComponent(name);
                                        }
                                        loginDrDesk.startActivity(intent);
                                    } else {
                                        if (ApiUrls.isStandalone) {
                                            intent = new Intent(loginDrDesk, ChooseDepartmentActivity.class);
                                        } else {
                                            ComponentName name = new ComponentName(loginDrDesk,
                                                    "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                                            intent = new Intent().setComponent(name);
                                        }
                                        loginDrDesk.startActivity(intent);
                                    }
                                } else {
                                    if (ApiUrls.isStandalone) {
                                        intent = new Intent(loginDrDesk, ChooseDepartmentActivity.class);
                                    } else {
                                        ComponentName name = new ComponentName(loginDrDesk,
                                                "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                                        intent = new Intent().setComponent(name);
                                    }
                                    loginDrDesk.startActivity(intent);
                                }
                            }
                        } else {
                            Toast.makeText(loginDrDesk, "Invalid User", 0).show();
                        }
                        // finish runs for every reply whose "valid" is "1", including the "Invalid
                        // User", "Invalid role" and disabled-nurse-desk cases, so the login screen
                        // closes in all of them; a wrong password keeps it open.
                        loginDrDesk.finish();
                    } else {
                        Toast.makeText(loginDrDesk, "Invalid username or password", 0).show();
                    }
                    // Reached after any reply that parses, whether or not it is valid.
                    loginDrDesk.hideProgress();
                } catch (JSONException e) {
                    // A JSON error here can come after some preferences were committed and the
                    // inputs were cleared; the screen stays open and no activity is started.
                    loginDrDesk.hideProgress();
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
