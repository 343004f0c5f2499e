/*
 * Handles the JSON replies to registration requests from RegistrationActivity. The registration
 * branches (mode 0 and the default) first restore the register button and hide the progress view.
 * They then request an OTP for the new record, show a duplicate or maximum-registration dialog, or
 * toast a failure. The two branches differ only in their DuplicateDialogClickListener codes, and
 * those codes lead to the same outcomes: 8 and 1 restart the screen, 9 and 2 cancel, 0 and 3
 * finish. Mode 1 checks the duplicate and multiple counts and shows a dialog only when one of them
 * is positive.
 */
package app.registration;

import com.android.volley.Response;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.RegistrationActivity;
import com.lanrano.aiimsgorakhpur.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response callback for RegistrationActivity requests.
 *
 * The mode parameter selects the behavior:
 *  0 - handle the registration response
 *  1 - handle the duplicate / multiple registration check
 *  any other - handle the registration response, with its own dialog actions
 */
public final class RegistrationJsonCallback implements Response.Listener {

    public final int mode;
    public final RegistrationActivity activity;
    public final String mobileNumber;
    public final String patientName;
    public final String fatherName;

    /**
     * The three strings are used only in dialog messages, under the local names mobile, folderName
     * and name.
     */
    public RegistrationJsonCallback(RegistrationActivity activity, String mobileNumber,
                                    String patientName, String fatherName, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.patientName = patientName;
        this.fatherName = fatherName;
    }

    @Override
    public void onResponse(Object response) {
        String mobile = this.mobileNumber;
        String folderName = this.patientName;
        String name = this.fatherName;
        RegistrationActivity self = this.activity;

        switch (this.mode) {
            case 0: {
                String response2 = (String) response;
                {
                    // Re-enabled before the response is examined, so the form is usable again
                    // whether the reply succeeds, fails or is null.
                    self.registerButton.setEnabled(true);
                    self.progressView.setVisibility(View.GONE);
                    // A null reply stops here with no message.
                    if (response2 != null) {
                        try {
                            JSONObject obj = new JSONObject(response2);
                            // status is compared exactly and case-sensitively: "1" registers, "0"
                            // picks a dialog by msg, and any other value falls through to the
                            // toast.
                            if (obj.getString("status").equals("1")) {
                                String patName = obj.getString("patName");
                                String crNo = obj.getString("CrNo");
                                String reg_desc = obj.getString("patGender");
                                String reg_from_date = obj.getString("patAge");
                                // The OTP request uses the mobile number saved in the session, not
                                // this callback's mobile field. The reply's name, CR number,
                                // gender and age are passed with it.
                                self.requestOtp(self.session.getMobileNo(), patName, crNo, reg_desc, reg_from_date);
                            } else if (obj.getString("status").equals("0") && obj.getString("msg").equalsIgnoreCase("Duplicate Registration")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                                builder.setMessage("Multiple Registrations found on Mobile Number:" + mobile + " Patient's Name:" + folderName + " and Father's Name:" + name);
                                builder.setCancelable(true);
                                // OK (code 8) replaces this screen with a new
                                // RegistrationActivity; Cancel (code 9) only cancels the dialog.
                                builder.setPositiveButton("OK", new DuplicateDialogClickListener(self, 8));
                                builder.setNegativeButton("Cancel", new DuplicateDialogClickListener(self, 9));
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            } else if (obj.getString("status").equals("0") && obj.getString("msg").contains("Maximum")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                                builder.setMessage("Maximum registrations have been completed for this mobile number.");
                                builder.setCancelable(true);
                                // Code 0 cancels the dialog and finishes the registration screen.
                                builder.setPositiveButton("OK", new DuplicateDialogClickListener(self, 0));
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            } else {
                                Toast.makeText(self, self.getResources().getString(R.string.unable_to_register_patient), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // The catch repeats the view reset done above, so the screen ends in
                            // the same state as after a handled reply.
                            self.progressView.setVisibility(View.GONE);
                            e.printStackTrace();
                            self.registerButton.setEnabled(true);
                        }
                    }
                }

            }
            break;

            case 1: {
                String response2 = (String) response;
                int r = RegistrationActivity.DEFAULT_INDEX;
                {
                    // duplicate / multiple registration check
                    try {
                        // Same ISO-8859-1 to UTF-8 re-decode as in the patient lookup, so
                        // multibyte characters in the reply read correctly.
                        String rs = new String(response2.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        JSONObject jobj = new JSONObject(rs);
                        String status = jobj.getString("status");
                        // Both counts arrive as strings; Integer.parseInt below throws
                        // NumberFormatException on a non-numeric value, and the catch only logs
                        // it.
                        String dcount = jobj.getString("duplicatecount");
                        String mcount = jobj.getString("multiplecount");

                        // Duplicates take priority: with status 1, duplicatecount 2 and
                        // multiplecount 3, only the duplicate dialog appears. With both counts at
                        // 0, or any status other than 1, no dialog is shown and nothing else
                        // happens.
                        if (status.equalsIgnoreCase("1") && Integer.parseInt(dcount) > 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(self);
                            builder.setMessage("Duplicate Registration found on Mobile Number: " + mobile + " Patient's Name: " + folderName + " and Father's Name: " + name);
                            builder.setCancelable(true);
                            // OK (code 4) restarts the registration screen; Cancel (code 5) only
                            // closes the dialog.
                            builder.setPositiveButton("OK", new DuplicateDialogClickListener(self, 4));
                            builder.setNegativeButton("Cancel", new DuplicateDialogClickListener(self, 5));
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        } else if (status.equalsIgnoreCase("1") && Integer.parseInt(mcount) > 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(self);
                            builder.setMessage("Multiple Registrations found on Patient's Name: " + folderName + " and Father's Name: " + name + ". Do you want to continue?");
                            builder.setCancelable(true);
                            // Both buttons here (codes 6 and 7) only cancel the dialog, so
                            // Continue and Cancel both leave the form as it is.
                            builder.setPositiveButton("Continue", new DuplicateDialogClickListener(self, 6));
                            builder.setNegativeButton("Cancel", new DuplicateDialogClickListener(self, 7));
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }
                    } catch (Exception e) {
                        // Any failure here, including a missing count key, is only logged and no
                        // dialog appears.
                        e.printStackTrace();
                    }
                }

            }
            break;

            default: {
                String response2 = (String) response;
                {
                    self.registerButton.setEnabled(true);
                    self.progressView.setVisibility(View.GONE);
                    if (response2 != null) {
                        try {
                            JSONObject obj = new JSONObject(response2);
                            if (obj.getString("status").equals("1")) {
                                String patName = obj.getString("patName");
                                String crNo = obj.getString("CrNo");
                                String reg_desc = obj.getString("patGender");
                                String reg_from_date = obj.getString("patAge");
                                // Success handling here matches mode 0 exactly.
                                self.requestOtp(self.session.getMobileNo(), patName, crNo, reg_desc, reg_from_date);
                            } else if (obj.getString("status").equals("0") && obj.getString("msg").equalsIgnoreCase("Duplicate Registration")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                                builder.setMessage("Multiple Registrations found on Mobile Number:" + mobile + " Patient's Name:" + folderName + " and Father's Name:" + name);
                                builder.setCancelable(true);
                                // Codes 1 and 2 behave like 8 and 9 in mode 0: restart the screen
                                // or just close the dialog.
                                builder.setPositiveButton("OK", new DuplicateDialogClickListener(self, 1));
                                builder.setNegativeButton("Cancel", new DuplicateDialogClickListener(self, 2));
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            } else if (obj.getString("status").equals("0") && obj.getString("msg").contains("Maximum")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                                builder.setMessage("Maximum registrations have been completed for this mobile number.");
                                builder.setCancelable(true);
                                // Code 3 cancels the dialog and finishes the screen, the same as
                                // code 0.
                                builder.setPositiveButton("OK", new DuplicateDialogClickListener(self, 3));
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            } else {
                                Toast.makeText(self, self.getResources().getString(R.string.unable_to_register_patient), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            self.progressView.setVisibility(View.GONE);
                            e.printStackTrace();
                            self.registerButton.setEnabled(true);
                        }
                    }

                }
            }
            break;
        }
    }
}
