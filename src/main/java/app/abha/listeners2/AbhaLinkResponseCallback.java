/*
 * Volley success listener that reads the server reply to an ABHA-to-CR-number link request and
 * updates whichever of three screens sent it, selected by the type code. Each branch hides that
 * screen's progress view and shows a toast saying whether linking worked. Only when the screen's
 * linking flag is set does it follow up with a dialog: a two-button success dialog built with the
 * matching dialog listener, or the screen's own failure dialog. On success the abdmlinkConfirm
 * extra is removed from the screen's intent. The target is held as an ActivityHost and cast to the
 * concrete screen in each branch.
 */
package app.abha.listeners2;

import com.android.volley.Response;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.norrodor.sovary.qrscanner.registration.AbhaRegistrationResponseActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;

import app.abha.registration.ResponseDialogListener;
import app.abha.ui.ResponseDialogClickListener;
import app.response2.ActivityHost;


import org.json.JSONObject;

public final class AbhaLinkResponseCallback implements Response.Listener {

    /**
     * 0 selects AbhaRegistrationResponseActivity, 1 the registrationmobileno
     * ResponseAbhaAddressCreationActivity, and any other value the registrationwithabhanumber one;
     * the target passed in must match, or the cast in onResponse throws.
     */
    public final int type;
    public final ActivityHost target;

    public AbhaLinkResponseCallback(ActivityHost activityHost, String mobileNo, String crNo, String linkConfirm, String linkHosCode, String linkingStatus, String patDetailUrl, String phrAddress, String fName, String lName, String address, String gender, int type) {
        this.type = type;
        this.target = activityHost;
    }

    @Override
    public final void onResponse(Object response) {
        int type = this.type;
        ActivityHost target = this.target;
        switch (type) {
            case 0: {
                // Both casts sit outside the try, so a non-string response or a target of the
                // wrong screen throws ClassCastException out of onResponse instead of reaching the
                // error toast.
                String response1 = (String) response;
                AbhaRegistrationResponseActivity activity = (AbhaRegistrationResponseActivity) target;
                int i = AbhaRegistrationResponseActivity.DEFAULT_CODE;
                try {
                    // Parsing and each getString call throw JSONException on malformed JSON or a
                    // missing key, and the catch below turns that into the same toast and dialog
                    // as a failed status.
                    JSONObject jSONObject = new JSONObject(response1);
                    String string = jSONObject.getString("status_code");
                    // Here the progress view is hidden only after status_code is read; if parsing
                    // fails earlier, the catch hides it instead.
                    activity.progressCardView.setVisibility(View.GONE);
                    if (string.equalsIgnoreCase("1")) {
                        // message is parsed again as JSON, so it may arrive as a JSON-encoded
                        // string. Example: {"status_code":"1","message":"{\"result\":\"1\"}"} is a
                        // success; the same reply with result "0" takes the failure path.
                        if (new JSONObject(jSONObject.getString("message")).getString("result").equalsIgnoreCase("1")) {
                            // A later read of this extra from the same intent, such as the one
                            // AbhaLinkDialogClickListener makes for action 1, then gets null.
                            activity.getIntent().removeExtra("abdmlinkConfirm");
                            Toast.makeText(activity, "ABHA is successfully linked with Your CR Number", Toast.LENGTH_SHORT).show();
                            if (activity.linkingFlag) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage("ABHA is successfully linked with Your CR Number");
                                builder.setCancelable(true);
                                // In AbhaLinkDialogClickListener, action 0 goes to the home screen
                                // and action 1 to the ABHA profile login.
                                builder.setPositiveButton("Redirect to Home", new AbhaLinkDialogClickListener(activity, 0));
                                builder.setNegativeButton("View ABHA Profile", new AbhaLinkDialogClickListener(activity, 1));
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                            // Returning here skips the failure dialog at the end of the try, which
                            // each non-success path reaches when linkingFlag is set.
                            return;
                        } else {
                            Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                            if (!activity.linkingFlag) {
                                return;
                            }
                        }
                    } else if (string.equalsIgnoreCase("0")) {
                        Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (!activity.linkingFlag) {
                            return;
                        }
                    } else {
                        Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (!activity.linkingFlag) {
                            return;
                        }
                    }
                    // Reached only from the three failure branches with linkingFlag set; with the
                    // flag false they return right after the toast.
                    activity.showLinkErrorDialog();
                } catch (Exception e) {
                    activity.progressCardView.setVisibility(View.GONE);
                    Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                    if (activity.linkingFlag) {
                        activity.showLinkErrorDialog();
                    }
                }
                return;
            }
            case 1: {
                String response1 = (String) response;
                ResponseAbhaAddressCreationActivity activity = (ResponseAbhaAddressCreationActivity) target;
                int i = ResponseAbhaAddressCreationActivity.initialFlag;
                try {
                    // Unlike type 0, this screen's progress view is hidden before parsing, so it
                    // is hidden on every path through the try.
                    activity.progressCard.setVisibility(View.GONE);
                    JSONObject jSONObject = new JSONObject(response1);
                    String string = jSONObject.getString("status_code");
                    if (string.equalsIgnoreCase("1")) {
                        if (new JSONObject(jSONObject.getString("message")).getString("result").equalsIgnoreCase("1")) {
                            activity.getIntent().removeExtra("abdmlinkConfirm");
                            Toast.makeText(activity, "ABHA is successfully linked with Your CR Number", Toast.LENGTH_SHORT).show();
                            // linkingIntent decides here what linkingFlag decides for type 0.
                            if (activity.linkingIntent) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage("ABHA is successfully linked with Your CR Number");
                                builder.setCancelable(true);
                                // Same buttons as case 0, routed through ResponseDialogClickListener
                                // for this screen.
                                builder.setPositiveButton("Redirect to Home", new ResponseDialogClickListener(activity, 0));
                                builder.setNegativeButton("View ABHA Profile", new ResponseDialogClickListener(activity, 1));
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                            return;
                        } else {
                            Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                            if (!activity.linkingIntent) {
                                return;
                            }
                        }
                    } else if (string.equalsIgnoreCase("0")) {
                        Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (!activity.linkingIntent) {
                            return;
                        }
                    } else {
                        Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (!activity.linkingIntent) {
                            return;
                        }
                    }
                    // Shown for any failed status when linkingIntent is set.
                    activity.showLinkFailureDialog();
                } catch (Exception e) {
                    activity.progressCard.setVisibility(View.GONE);
                    Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                    if (activity.linkingIntent) {
                        activity.showLinkFailureDialog();
                    }
                }
                return;
            }
            default: {
                String response1 = (String) response;
                // Fully qualified because this class has the same simple name as the
                // registrationmobileno screen imported above.
                com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity activity = (com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity) target;
                int i = com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity.initialFlag;
                try {
                    // Same handling as case 1, for the registrationwithabhanumber screen. Its
                    // buttons use ResponseDialogListener.
                    activity.progressCard.setVisibility(View.GONE);
                    JSONObject jSONObject = new JSONObject(response1);
                    String string = jSONObject.getString("status_code");
                    if (string.equalsIgnoreCase("1")) {
                        if (new JSONObject(jSONObject.getString("message")).getString("result").equalsIgnoreCase("1")) {
                            activity.getIntent().removeExtra("abdmlinkConfirm");
                            Toast.makeText(activity, "ABHA is successfully linked with Your CR Number", Toast.LENGTH_SHORT).show();
                            if (activity.linkingIntent) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage("ABHA is successfully linked with Your CR Number");
                                builder.setCancelable(true);
                                builder.setPositiveButton("Redirect to Home", new ResponseDialogListener(activity, 0));
                                builder.setNegativeButton("View ABHA Profile", new ResponseDialogListener(activity, 1));
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                            return;
                        } else {
                            Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                            if (!activity.linkingIntent) {
                                return;
                            }
                        }
                    } else if (string.equalsIgnoreCase("0")) {
                        Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (!activity.linkingIntent) {
                            return;
                        }
                    } else {
                        Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (!activity.linkingIntent) {
                            return;
                        }
                    }
                    // The same failure-dialog call as type 1, made on this screen's own class.
                    activity.showLinkFailureDialog();
                } catch (Exception e) {
                    activity.progressCard.setVisibility(View.GONE);
                    Toast.makeText(activity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                    if (activity.linkingIntent) {
                        activity.showLinkFailureDialog();
                    }
                }
                return;
            }
        }
    }
}
