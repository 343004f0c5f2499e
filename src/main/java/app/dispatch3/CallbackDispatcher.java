/*
 * Routes many unrelated callbacks through one class: each instance pairs a fixed integer kind with
 * a target object, and most interface methods cast that target to the type they need. Network
 * responses arrive at onResponse, which passes the String body to handleResponse; its switch on
 * kind parses the JSON and updates the matching screen. onErrorResponse switches on kind in the
 * same way to undo that screen's waiting state. The other methods serve menu close and submenu
 * open for a TaskMenu, window insets, content clip info, keyframe animations, fragment activity
 * results and QR scans. Both fields are final and set at construction, so the kind and target must
 * match the interface the instance is registered for; otherwise a cast throws ClassCastException.
 */
package app.dispatch3;

import app.network.RetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.ContentInfo;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l0_2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import app.media.Artist;
import app.adapters.FilterableAdapter;
import app.adapter.ListCallback;
import com.github.mikephil.charting.data.BarEntry;
import app.clip.ContentInfoWrapper;
import app.common2.DoctorHomeFragment;
import app.consult.ActivityFilterAdapter;
import app.util.ErrorHandler;
import app.handlers.SessionHandler;
import app.healthid.LookupItem;
import app.labreport.ReportListFragment;
import app.labreport.ReportListFragment2;
import app.listeners.ErrorRouter;
import app.listeners.ResponseRouter;
import app.response.AppConstants;
import app.response.RequestQueueSingleton;
import app.response2.InsetsCalculator;
import app.task.TaskMenu;
import app.view.InsetsBuilder;
import app.response2.ToolbarActionBar;
import app.ui.listeners.JsonFormRequest;
import app.util.ActivityResultListener;

import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;
import com.norrodor.sovary.qrscanner.profile.AbhaCardActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.VarificationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;
import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID;
import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.billing.TariffDetails;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements nine callback interfaces at once. Only handleResponse, onErrorResponse, onResponse
 * and toString look at kind; every other method depends only on the runtime type of target.
 */
public final class CallbackDispatcher implements OnApplyWindowInsetsListener, AnimatableValue, MenuPresenter.Callback, ContentInfoWrapper, ActivityResultListener, ListCallback, Response.ErrorListener, Response.Listener, BarcodeCallback {

    public static volatile CallbackDispatcher instance;
    /**
     * The switches test 5 and values from 10 through 26. Any other value, including 0, 4 and 6
     * from the dedicated constructors, reaches the default branches.
     */
    public final int kind;
    /**
     * The one object every method works on. It is cast without checks, so its type must match the
     * branch or method that reads it.
     */
    public final Object target;

    /**
     * Kind 0 with an empty HashSet target. No switch names kind 0, so this instance only ever
     * reaches default branches.
     */
    public CallbackDispatcher() {
        this.kind = 0;
        this.target = new HashSet();
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes the root menu that owns it, so the parent does not stay
        // open after its child goes away.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        // After the local handling, the close goes to the TaskMenu's stored callback. When that
        // callback is null, nothing more happens beyond the root close.
        TaskMenu taskMenu = (TaskMenu) this.target;
        MenuPresenter.Callback callback = taskMenu.onCloseMenu;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * The four ContentInfoWrapper methods read directly from a platform ContentInfo target, such
     * as the one stored by the kind 5 constructor. android.view.ContentInfo exists only from API
     * 31.
     */
    @Override
    public final ClipData clip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int source() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager fragmentHost = (FragmentManager) this.target;
        // When l0_2.pollLast returns null, toString is called and its result discarded, so no
        // result is delivered anywhere.
        l0_2 launchedRequest = l0_2.pollLast(fragmentHost);
        if (launchedRequest == null) {
            toString();
        } else {
            // Deliver the result to the fragment that launched the request
            Fragment fragment = l0_2.findFragmentByWho(fragmentHost, launchedRequest.a);
            // If the fragment lookup returns null, the result is dropped without notice. Otherwise
            // the fragment receives field b of the polled record as the request code, together
            // with the result code and data intent from ActivityResult.
            if (fragment != null) {
                int resultCode = activityResult.getResultCode();
                fragment.onActivityResult(launchedRequest.b, resultCode, activityResult.getData());
            }
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // Opening the TaskMenu's own root menu returns false and records nothing. Any other menu
        // must be a SubMenuBuilder, or the cast fails. The id of the item that opened it is saved
        // in selectedId before the callback is asked.
        if (menu == ((TaskMenu) this.target).menu) {
            return false;
        }
        TaskMenu taskMenu = (TaskMenu) this.target;
        taskMenu.selectedId = ((SubMenuBuilder) menu).getItem().getItemId();
        MenuPresenter.Callback callback = taskMenu.onCloseMenu;
        // With no callback set, false is returned, so the open is not reported as handled.
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    /**
     * Accepts and discards the list; no state changes.
     */
    @Override
    public final void onList(List list) {
    }

    @Override
    public final int flags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final ContentInfo contentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Compares the current top system inset with the top the InsetsCalculator target computes.
        // New insets are built only when the two differ; otherwise the incoming object passes
        // through unchanged.
        int top = windowInsetsCompat.getSystemWindowInsetTop();
        int newTop = ((InsetsCalculator) this.target).computeTopInset(windowInsetsCompat, null);
        if (top != newTop) {
            int left = windowInsetsCompat.getSystemWindowInsetLeft();
            int right = windowInsetsCompat.getSystemWindowInsetRight();
            int bottom = windowInsetsCompat.getSystemWindowInsetBottom();
            // Copies the incoming insets into a builder and overwrites only the system window
            // insets. Left, right and bottom keep their values, so incoming (0, 63, 0, 126) with a
            // computed top of 0 becomes (0, 0, 0, 126).
            app.callbacks3.ResponseHandler builder = new app.callbacks3.ResponseHandler(windowInsetsCompat);
            Insets insets = Insets.of(left, newTop, right, bottom);
            ((InsetsBuilder) builder.target).setSystemWindowInsets(insets);
            windowInsetsCompat = builder.build();
        }
        // ViewCompat.onApplyWindowInsets applies the possibly rewritten insets to the view using
        // its default handling.
        return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        // Chooses only by the first keyframe: a static first keyframe gives a
        // PointKeyframeAnimation, anything else a PathKeyframeAnimation. An empty list throws
        // IndexOutOfBoundsException from get(0).
        return ((Keyframe)((List)this.target).get(0)).isStatic() ? new PointKeyframeAnimation(((List)this.target)) : new PathKeyframeAnimation(((List)this.target));
    }

    @Override
    public final void barcodeResult(BarcodeResult scanEvent) {
        String scannedText = scanEvent.getText();
        // Skips null text and any repeat of the last accepted scan, so a code seen on consecutive
        // frames is handled once.
        if (scannedText != null && !scannedText.equals(((GalberaActivity) this.target).scanResult)) {
            Result scanPayload = scanEvent.getResult();
            // Payloads shorter than 20 characters are ignored without a message and are not
            // stored, so they can be scanned again.
            if (scanPayload.getText().length() >= 20) {
                GalberaActivity galberaActivity = (GalberaActivity) this.target;
                // The text is stored as the last scan before parsing. An invalid code is therefore
                // not reprocessed until a different code is read.
                galberaActivity.scanResult = scanPayload.getText();
                galberaActivity.scanHelper.resume();
                GalberaActivity toastActivity;
                String message;
                try {
                    JSONObject jsonObject = new JSONObject(((GalberaActivity) this.target).scanResult);
                    String hosCode;
                    String deptCode;
                    String deptUnitCode;
                    String token;
                    String lat;
                    String lon;
                    // Two JSON shapes are accepted. The first has hospcode, deptcode and unitcode;
                    // its optional token, lat and lon become empty strings through optString when
                    // absent. The second has a key field holding the three codes joined by dollar
                    // signs.
                    if (jsonObject.has("hospcode")) {
                        hosCode = jsonObject.getString("hospcode");
                        deptCode = jsonObject.getString("deptcode");
                        deptUnitCode = jsonObject.getString("unitcode");
                        token = jsonObject.optString("token");
                        lat = jsonObject.optString("lat");
                        lon = jsonObject.optString("lon");
                    } else {
                        // JSON with neither hospcode nor key shows the message and stops.
                        // scanResult stays set, so the same code is not retried.
                        if (!jsonObject.has("key")) {
                            Toast.makeText(((GalberaActivity) this.target), "Invalid QR Code" + ((GalberaActivity) this.target).scanResult, 1).show();
                            return;
                        }
                        // split takes a regex, so the dollar sign is escaped; key H1$D2$U3 gives
                        // H1, D2 and U3. Fewer than three parts throw
                        // ArrayIndexOutOfBoundsException, and the general catch turns that into an
                        // Invalid QR Code toast.
                        String[] keyParts = jsonObject.optString("key").split("\\$");
                        hosCode = keyParts[0];
                        deptCode = keyParts[1];
                        deptUnitCode = keyParts[2];
                        token = "";
                        lat = "";
                        lon = "";
                    }
                    // A unit code shorter than five characters is treated as a suffix and prefixed
                    // with the department code. Deptcode 101 with unitcode 11 becomes 10111, while
                    // 10111 stays as it is.
                    if (deptUnitCode.length() < 5) {
                        deptUnitCode = deptCode + deptUnitCode;
                    }
                    // Builds the registration body. patcrno comes from the session's patient
                    // details, and iskiosk is always the string 0 on this path.
                    JSONObject requestJson = new JSONObject();
                    requestJson.put("deptcode", deptCode);
                    requestJson.put("deptunitcode", deptUnitCode);
                    requestJson.put("hospitalcode", hosCode);
                    requestJson.put("patcrno", ((GalberaActivity) this.target).session.getPatientDetails().crNumber);
                    requestJson.put("latitude", lat);
                    requestJson.put("longitude", lon);
                    requestJson.put("token", token);
                    requestJson.put("iskiosk", "0");
                    // Writes each request field to standard output before the request is sent.
                    System.out.println("Self Registartion deptcode:" + deptCode);
                    System.out.println("Self Registartion deptUnitCode:" + deptUnitCode);
                    System.out.println("Self Registartion hospitalcode:" + hosCode);
                    System.out.println("Self Registartion patcrno:" + ((GalberaActivity) this.target).session.getPatientDetails().crNumber);
                    System.out.println("Self Registartion token:" + token);
                    System.out.println("Self Registartion jsonObject:" + requestJson);
                    Integer appCode = AppConstants.appCode;
                    if ("99918".equals("98926")) {
                        GalberaActivity.submitPayment(((GalberaActivity) this.target), ((GalberaActivity) this.target).queueNo, ((GalberaActivity) this.target).visitReason, ((GalberaActivity) this.target).patientName, ((GalberaActivity) this.target).patientMobile, ((GalberaActivity) this.target).paymentRefNo, requestJson);
                        return;
                    }
                    // Passes the body to GalberaActivity.postJsonRequest and returns, so the toast
                    // below is skipped.
                    GalberaActivity.postJsonRequest(((GalberaActivity) this.target), requestJson);
                    return;
                } catch (JSONException jsonException) {
                    // A JSONException, for example from text that is not JSON or a hospcode object
                    // missing deptcode or unitcode, shows the raw scanned text alone. Other
                    // exceptions prefix that text with Invalid QR Code.
                    jsonException.printStackTrace();
                    toastActivity = (GalberaActivity) this.target;
                    message = toastActivity.scanResult;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    toastActivity = (GalberaActivity) this.target;
                    message = "Invalid QR Code " + ((GalberaActivity) this.target).scanResult;
                }
                // Toast duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(toastActivity, message, 1).show();
            }
        }
    }

    @Override
    public final List getKeyframes() {
        // Returns the target list itself, not a copy, so a caller's changes show up in
        // createAnimation and isStatic.
        return (List)this.target;
    }

    @Override
    public final boolean isStatic() {
        // True only for a list of exactly one keyframe that is itself static; two static keyframes
        // still count as animated. An empty list returns false without calling get(0), because &&
        // stops after the size check.
        return ((List) this.target).size() == 1 && ((Keyframe) ((List) this.target).get(0)).isStatic();
    }

    /**
     * Called by onResponse with the response body. Each case assumes target is the screen named in
     * its casts. Any kind not listed, including 0, falls to the default case and is treated as a
     * DoctorHomeFragment.
     */
    public final void handleResponse(String result) {
        switch (this.kind) {
            case 10: {
                ((LinkOtpActivity) this.target).progressDialog.dismiss();
                // The dialog is dismissed before parsing, so it closes even when transactionId is
                // missing. In that case txnId keeps its earlier value and the exception is only
                // printed.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ((LinkOtpActivity) this.target).txnId = jsonObject.getString("transactionId");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                return;
            }
            case 11: {
                ((LoginWithMobile) this.target).progressDialog.dismiss();
                // With a transactionId, opens LoginOtpActivity. It passes the id and fixed login
                // and auth methods, copies the linking extras from this screen's intent, and then
                // finishes this screen.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String transactionId = jsonObject.getString("transactionId");
                    Intent intent = new Intent(((LoginWithMobile) this.target), LoginOtpActivity.class);
                    intent.putExtra("txnId", transactionId);
                    intent.putExtra("loginMethod", "ABHA_MOBILE");
                    String linkConfirm = ((LoginWithMobile) this.target).getIntent().getStringExtra("abdmlinkConfirm");
                    String mobileNo = ((LoginWithMobile) this.target).getIntent().getStringExtra("mobileno");
                    String crNo = ((LoginWithMobile) this.target).getIntent().getStringExtra("crno");
                    intent.putExtra("mobileno", mobileNo);
                    intent.putExtra("crno", crNo);
                    intent.putExtra("abdmlinkConfirm", linkConfirm);
                    intent.putExtra("intentForLinking", Boolean.valueOf(((LoginWithMobile) this.target).getIntent().getBooleanExtra("intentForLinking", false)));
                    intent.putExtra("abdmlinkHosCode", ((LoginWithMobile) this.target).getIntent().getStringExtra("abdmlinkHosCode"));
                    intent.putExtra("abhaLinkingStatus", ((LoginWithMobile) this.target).getIntent().getStringExtra("abhaLinkingStatus"));
                    intent.putExtra("authMethod", "MOBILE_OTP");
                    intent.setFlags(0x4000000);
                    ((LoginWithMobile) this.target).startActivity(intent);
                    ((LoginWithMobile) this.target).finish();
                } catch (JSONException jsonException) {
                    // A JSONException on the success path, most often a missing transactionId,
                    // falls back to an error shape: isSuccess 0 with Error.details, whose first
                    // message is shown. When isSuccess is not 0 or details is empty, nothing is
                    // shown. If the error shape itself cannot be read, a generic toast appears.
                    jsonException.printStackTrace();
                    try {
                        JSONObject errorJson = new JSONObject(result);
                        if (errorJson.getInt("isSuccess") == 0) {
                            JSONArray details = errorJson.getJSONObject("Error").getJSONArray("details");
                            if (details.length() > 0) {
                                Toast.makeText(((LoginWithMobile) this.target), details.getJSONObject(0).getString("message"), 0).show();
                            }
                        }
                    } catch (JSONException innerException) {
                        Toast.makeText(((LoginWithMobile) this.target), "Something went Wrong Please try again", 0).show();
                        innerException.printStackTrace();
                    }
                }
                return;
            }
            case 13: {
                try {
                    // Reads base64String. A missing key jumps to the outer catch, which hides the
                    // loader, shows a toast and opens the error dialog.
                    String base64String = new JSONObject(result).getString("base64String");
                    ProfileActivity profileActivity = (ProfileActivity) this.target;
                    try {
                        // Base64 flag 0 is Base64.DEFAULT. A decode failure only shows a toast,
                        // and the QR layout is still made visible afterward.
                        // BitmapFactory.decodeByteArray returns null for bytes that are not an
                        // image instead of throwing, so the image view is then cleared without a
                        // message.
                        byte[] imageBytes = Base64.decode(base64String, 0);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        profileActivity.qrCodeImage.setImageBitmap(bitmap);
                    } catch (Exception decodeException) {
                        Toast.makeText(profileActivity, "Unable to get Qr Code1", 0).show();
                        decodeException.printStackTrace();
                    }
                    ((ProfileActivity) this.target).profileQrCodeLayout.setVisibility(View.VISIBLE);
                    ((ProfileActivity) this.target).qrProgressLayout.setVisibility(View.GONE);
                } catch (Exception exception) {
                    ((ProfileActivity) this.target).qrLoaderProgressBar.setVisibility(View.GONE);
                    exception.printStackTrace();
                    Toast.makeText(((ProfileActivity) this.target), "Unable to get Qr Code. Please reload", 0).show();
                    ProfileActivity.showAbhaErrorDialog(((ProfileActivity) this.target));
                }
                return;
            }
            case 18: {
                try {
                    // Each NAME and ID pair is appended to whatever districtList already holds;
                    // the list is not cleared first. Any exception stops the loop silently and
                    // keeps the items added so far.
                    JSONArray districts = new JSONArray(result);
                    for (int i = 0; i < districts.length(); ++i) {
                        JSONObject district = districts.getJSONObject(i);
                        ArrayList districtList = ((CreateHealthID) this.target).districtList;
                        String name = district.get("NAME").toString();
                        String id = district.get("ID").toString();
                        LookupItem lookupItem = new LookupItem();
                        lookupItem.label = name;
                        lookupItem.code = id;
                        districtList.add(lookupItem);
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 19: {
                // The body itself is not read; its arrival triggers a notification request to the
                // patient's CR number. The progress bar then hides and the save and edit buttons
                // are re-enabled without waiting for that request.
                PrescriptionPreviewActivity previewActivity = (PrescriptionPreviewActivity) this.target;
                String text = "Your prescription for eConsultation with " + new SessionHandler(previewActivity).getUsername() + " has been generated. You can view the PDF from Consultation and Status page.";
                // getClass throws NullPointerException when consultation is null, before any
                // notification is built.
                previewActivity.consultation.getClass();
                String crNumber = previewActivity.consultation.getCrNo();
                ResponseRouter responseRouter = new ResponseRouter(previewActivity, 20);
                ErrorRouter errorRouter = new ErrorRouter(previewActivity, 22);
                JsonFormRequest request = new JsonFormRequest(previewActivity,
                        "https://203.0.113.84:8084/HisServicesMobileApp/fcmNotification/sendFCMNotificationWithCRPost",
                        responseRouter, errorRouter, crNumber, "eConsultation Completed", text, 0);
                request.setRetryPolicy(new RetryPolicy(50000));
                RequestQueueSingleton.getInstance(previewActivity).addToRequestQueue(request);
                ((PrescriptionPreviewActivity) this.target).progressBar.setVisibility(View.GONE);
                ((PrescriptionPreviewActivity) this.target).saveButton.setEnabled(true);
                ((PrescriptionPreviewActivity) this.target).editButton.setEnabled(true);
                return;
            }
            case 21: {
                ((BarChartActivity) this.target).chartView.setVisibility(View.VISIBLE);
                try {
                    // Only the first array element is charted. Its DETAILS entries become bars at
                    // x positions 0, 1, 2 and onward in order, and they replace any earlier
                    // entries and labels.
                    JSONObject parameter = new JSONArray(result).getJSONObject(0);
                    String parameterName = parameter.getString("PARAMETERNAME");
                    ((BarChartActivity) this.target).titleText.setText(parameterName);
                    ((BarChartActivity) this.target).entries = new ArrayList();
                    ((BarChartActivity) this.target).labels = new ArrayList();
                    JSONArray details = parameter.getJSONArray("DETAILS");
                    for (int i = 0; i < details.length(); ++i) {
                        JSONObject detail = details.getJSONObject(i);
                        String entryDate = detail.getString("ENTRYDATE");
                        // Every character other than a digit or dot is stripped before parsing, so
                        // 5.6 mg/dL gives 5.6. A value left empty, or one with two dots, throws
                        // NumberFormatException and closes the screen.
                        float value = Float.parseFloat(detail.getString("VALUE").replaceAll("[^0-9.]", ""));
                        ((BarChartActivity) this.target).entries.add(new BarEntry(((float) i), value));
                        // Labels are the entry dates with every dash removed.
                        String label = entryDate.replaceAll("-", "");
                        ((BarChartActivity) this.target).labels.add(label);
                    }
                    BarChartActivity.renderChart(((BarChartActivity) this.target), ((BarChartActivity) this.target).entries);
                    ((BarChartActivity) this.target).chartView.invalidate();
                } catch (Exception exception) {
                    // An empty array, a missing key and an unparsable value all end up here: a
                    // toast is shown and the screen is finished.
                    Toast.makeText(((BarChartActivity) this.target), "No values found for create chart.", 0).show();
                    ((BarChartActivity) this.target).finish();
                    exception.printStackTrace();
                }
                return;
            }
            case 22: {
                try {
                    // The token from the body goes to ReportListFragment.fetchReport. Without a
                    // token, the progress card is hidden and no report is fetched.
                    String token = new JSONObject(result).getString("token");
                    ReportListFragment.fetchReport(((ReportListFragment) this.target), token);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    ((ReportListFragment) this.target).progressCard.setVisibility(View.GONE);
                }
                return;
            }
            case 25: {
                // Each tariff row becomes an Artist of category, name and charge. tariffServiceID
                // is read, so it must be present, but its value is not kept.
                ArrayList tariffList = new ArrayList();
                ((TariffActivity) this.target).progressView.setVisibility(View.GONE);
                try {
                    JSONArray tariffs = new JSONArray(result);
                    for (int i = 0; i < tariffs.length(); ++i) {
                        JSONObject tariff = tariffs.getJSONObject(i);
                        String patCategory = tariff.getString("patCategory");
                        String tariffName = tariff.getString("tariffName");
                        String tariffCharge = tariff.getString("tariffCharge");
                        String tariffServiceId = tariff.getString("tariffServiceID");
                        tariffList.add(new Artist(patCategory, tariffName, tariffCharge));
                    }
                    if((((TariffActivity)this.target)) != null) {
                        ((TariffActivity)this.target).tariffAdapter = new FilterableAdapter(((TariffActivity)this.target), tariffList, 4);
                        ((TariffActivity)this.target).tariffRecycler.setAdapter(((TariffActivity)this.target).tariffAdapter);
                    }
                }
                catch(JSONException jsonException) {
                    // On a parse error the adapter is never set, so the recycler keeps whatever it
                    // showed before.
                    jsonException.printStackTrace();
                }
                return;
            }
            case 26: {
                try {
                    JSONObject response = new JSONObject(result);
                    String status = response.getString("status");
                    JSONArray holidayList = response.getJSONArray("holiday_list");
                    // status and holiday_list are both read before the status check. A failed
                    // response without holiday_list therefore reaches the catch instead of the
                    // else; both paths show a toast and finish the screen. status is compared
                    // case-insensitively with 1.
                    if(status.equalsIgnoreCase("1")) {
                        for(int i = 0; i < holidayList.length(); ++i) {
                            String holidayDate = holidayList.getJSONObject(i).getString("VARHOLIDAYDATE");
                            // Each holiday date is parsed in Locale.US and stored twice: as a
                            // Calendar and as a dd-MMM-yyyy label. A date that does not fit the
                            // input pattern throws ParseException, which finishes the screen.
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
                            new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date date = inputFormat.parse(holidayDate);
                            ((AppointmentRescheduleActivity)this.target).getClass();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            ((AppointmentRescheduleActivity)this.target).holidayCalendars.add(calendar);
                            ((AppointmentRescheduleActivity)this.target).holidayLabels.add(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date));
                        }
                        // applyHolidays runs once, after every date has been added.
                        AppointmentRescheduleActivity.applyHolidays(((AppointmentRescheduleActivity)this.target));
                    }
                    else {
                        Toast.makeText(((AppointmentRescheduleActivity)this.target), "Unable to fetch holiday list.", 1).show();
                        ((AppointmentRescheduleActivity)this.target).finish();
                    }
                }
                catch(Exception exception) {
                    Toast.makeText(((AppointmentRescheduleActivity)this.target), "Unable to fetch holiday list.", 1).show();
                    ((AppointmentRescheduleActivity)this.target).finish();
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    // The features array lists ids whose home card is removed. Each id is checked
                    // case-insensitively against every code, and ids that match none are ignored.
                    // DB hides the stats card instead of removing it. Without features, every card
                    // stays.
                    JSONObject response = new JSONObject(result);
                    if(response.has("features")) {
                        JSONArray features = response.getJSONArray("features");
                        for(int i = 0; i < features.length(); ++i) {
                            String featureId = features.getJSONObject(i).getString("featureId");
                            if(featureId.equalsIgnoreCase("PS")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).uploadPrescriptionCard);
                            }
                            if(featureId.equalsIgnoreCase("PV")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).viewPrescriptionCard);
                            }
                            if(featureId.equalsIgnoreCase("TR")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).cardTariff);
                            }
                            if(featureId.equalsIgnoreCase("OE")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).cardEnquiry);
                            }
                            if(featureId.equalsIgnoreCase("LE")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).cardLabEnquiry);
                            }
                            if(featureId.equalsIgnoreCase("DB")) {
                                ((DoctorHomeFragment)this.target).statsCard.setVisibility(View.GONE);
                            }
                            if(featureId.equalsIgnoreCase("IV")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).labReportsCard);
                            }
                            if(featureId.equalsIgnoreCase("EC")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).eConsultationCard);
                            }
                            if(featureId.equalsIgnoreCase("DD")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).speechToTextCard);
                            }
                            if(featureId.equalsIgnoreCase("FD")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).feedbackCard);
                            }
                            if(featureId.equalsIgnoreCase("RX")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).cardOpdWebPrescriptions);
                            }
                            if(featureId.equalsIgnoreCase("DA")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).cardDrugAvailability);
                            }
                            if(featureId.equalsIgnoreCase("BS")) {
                                DoctorHomeFragment.removeFromParent(((DoctorHomeFragment)this.target), ((DoctorHomeFragment)this.target).cardBloodStockEnquiry);
                            }
                        }
                    }
                    ((DoctorHomeFragment)this.target).progressView.setVisibility(View.GONE);
                    ((DoctorHomeFragment)this.target).modulesScroll.setVisibility(View.VISIBLE);
                }
                catch(Exception exception) {
                    ((DoctorHomeFragment)this.target).progressView.setVisibility(View.GONE);
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        // Each kind undoes its own screen's waiting state; only some also show the user a message.
        // The default branch assumes a TariffDetails target.
        switch (this.kind) {
            case 12: {
                ((AbhaCardActivity) this.target).progressDialog.dismiss();
                Toast.makeText(((AbhaCardActivity) this.target), "Something went wrong Please try Again later", 0).show();
                requestError.printStackTrace();
                return;
            }
            // Kind 14 only dismisses the dialog and prints the error; no message is shown.
            case 14: {
                ((VarificationActivity) this.target).progressDialog.dismiss();
                requestError.printStackTrace();
                return;
            }
            case 15: {
                ((CreateAbhaWithMobileNoLogin) this.target).progressDialog.dismiss();
                requestError.printStackTrace();
                Toast.makeText(((CreateAbhaWithMobileNoLogin) this.target), "Something went wrong Please Try Again", 0).show();
                return;
            }
            case 16: {
                ((CreateAbhaAddressWithAbhaNumberActivity) this.target).progressDialog.dismiss();
                requestError.printStackTrace();
                Toast.makeText(((CreateAbhaAddressWithAbhaNumberActivity) this.target), "Something went wrong Please Try Again", 0).show();
                return;
            }
            case 17: {
                ((VerifyOtpWithAbhaNumberActivity) this.target).progressDialog.dismiss();
                requestError.printStackTrace();
                Toast.makeText(((VerifyOtpWithAbhaNumberActivity) this.target), "Something went wrong Please Try Again", 0).show();
                return;
            }
            case 20: {
                // Kind 20 takes its toast context from an ActivityFilterAdapter target rather than
                // from an activity.
                Toast.makeText(((ActivityFilterAdapter) this.target).context, "Unable to update status.Try again after sometime.", 0).show();
                return;
            }
            case 23: {
                ((ReportListFragment2) this.target).progressCard.setVisibility(View.GONE);
                return;
            }
            // Kind 24 returns the login screen to its patient login state. The form is hidden, the
            // patient layout is shown, and the button is re-enabled with its label reset after the
            // error is shown.
            case 24: {
                ((LoginMainScreenActivity) this.target).progressView.setVisibility(View.GONE);
                ErrorHandler.showError(((LoginMainScreenActivity) this.target), requestError);
                ((LoginMainScreenActivity) this.target).formLayout.setVisibility(View.GONE);
                ((LoginMainScreenActivity) this.target).patientLoginLayout.setVisibility(View.VISIBLE);
                ((LoginMainScreenActivity) this.target).loginButton.setEnabled(true);
                ((LoginMainScreenActivity) this.target).loginButton.setText("Login as Patient");
                return;
            }
            default: {
                ((TariffDetails) this.target).progressView.setVisibility(View.GONE);
                ErrorHandler.showError(((TariffDetails) this.target), requestError);
                requestError.printStackTrace();
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Every branch, default included, casts the response to String and calls handleResponse,
        // so this switch does not change the outcome. A non-String body throws ClassCastException.
        switch (this.kind) {
            case 10: {
                this.handleResponse(((String) response));
                return;
            }
            case 11: {
                this.handleResponse(((String) response));
                return;
            }
            case 13: {
                this.handleResponse(((String) response));
                return;
            }
            case 18: {
                this.handleResponse(((String) response));
                return;
            }
            case 19: {
                this.handleResponse(((String) response));
                return;
            }
            case 21: {
                this.handleResponse(((String) response));
                return;
            }
            case 22: {
                this.handleResponse(((String) response));
                return;
            }
            case 25: {
                this.handleResponse(((String) response));
                return;
            }
            case 26: {
                this.handleResponse(((String) response));
                return;
            }
            default: {
                this.handleResponse(((String) response));
            }
        }
    }

    @Override
    public final String toString() {
        // Kind 5 prints the wrapped ContentInfo inside ContentInfoCompat{...}. Every other kind
        // uses Object's default class-and-hash form.
        switch (this.kind) {
            case 5: {
                return "ContentInfoCompat{" + (((ContentInfo) this.target)) + '}';
            }
            default: {
                return super.toString();
            }
        }
    }

    public CallbackDispatcher(Uri contentUri, ClipDescription description, Uri linkUri) {
        // No switch tests kind 6, so handleResponse, onErrorResponse and toString take their
        // default branches for this instance.
        this.kind = 6;
        // InputContentInfoCompat wraps the platform InputContentInfo from API 25 and keeps the
        // three values itself below that.
        this.target = new InputContentInfoCompat(contentUri, description, linkUri);
    }

    public CallbackDispatcher(ContentInfo contentInfo) {
        this.kind = 5;
        // getClass makes a null ContentInfo fail here with NullPointerException, rather than later
        // in clip, source or flags.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public CallbackDispatcher(ToolbarActionBar toolbarCallback) {
        // No switch tests kind 4; this form only suits methods that ignore kind.
        this.kind = 4;
        this.target = toolbarCallback;
    }

    /**
     * Accepts any pairing, so the caller must match each kind to the target type its case casts
     * to. For example, 21 needs a BarChartActivity and 26 needs an AppointmentRescheduleActivity.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
