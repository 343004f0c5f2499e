/*
 * Callback object that implements many unrelated listener interfaces and routes each call to the
 * object held in target, cast to the type that call expects. The kind field records which role an
 * instance was built for: handleResponse and onErrorResponse switch on it to choose the Volley
 * success or failure behaviour. Most other overrides ignore kind and cast target directly, so each
 * instance only works for the calls that match the object it was built with; any other call throws
 * ClassCastException. Volley responses come in through onResponse, which passes the string to
 * handleResponse, where results update the target screen's views or the shared PrescriptionDraft
 * drug list.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.views.textinput.e_2;
import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.analytics.models.enums.EventType;
import com.google.android.gms.internal.mlkit_code_scanner.zzoz;
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;
import com.karumi.dexter.R;
import com.yalantis.ucrop.UCropActivity;

import analytics.AnalyticsEvent;

import animatedbackend.AnimatedBackend;
import animatedbackend.AnimatedBackendProvider;

import animatedimage.AnimatedImageData;

import app.util.ActivityResult;
import app.util.ActivityResultListener;

import backpress.DefaultHardwareBackBtnHandler;

import binding.BindingTarget;

import callback.EventCallback;

import app.http.KotlinChecks;

import app.util.ErrorHandler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import app.model.DrugEntry;

import forms.DrugEntryForm;

import guard.Checks;

import insets.InsetsListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import measurement.FetchCallback;
import measurement.FetchTaskHandler;
import measurement.MeasurementComponent;

import menu.MenuCallback;
import menu.NavigationMenu;

import navigation.NavigationHost;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import padding.PaddingState;

import prescription.DeptValueItem;
import prescription.ProfileItem;

import reacthost.ReactInstanceHolder;

import scanner.ScanResultDispatcher;

import slots.SlotDetail;

import app.data.PrescriptionDraft;

import supplier.SharedSupplier;

import upi.UpiPaymentController;

import vpa.VpaValidationCallback;

import widget.ExtendedFabSize;
import widget.ExtendedFloatingActionButton;

import windowinsets.InsetValues;

public final class MultiActionHandler implements Response.Listener, Response.ErrorListener, AnimatedBackendProvider, DefaultHardwareBackBtnHandler, com.facebook.react.uimanager.events.c_2, e_2, com.google.android.gms.common.internal.c_2, FetchCallback, InsetsListener, ExtendedFabSize, MenuCallback, ActivityResultListener, EventCallback {
    /**
     * Each override casts this to its own expected type; only the constructors assign it within
     * this class.
     */
    public Object target;
    // Selects which target type and behaviour this handler uses.
    public int kind;

    /**
     * Sets kind 23 and leaves target null, because the argument is not stored.
     */
    public MultiActionHandler(int amount) {
        kind = 23;
    }

    /**
     * Keeps the Class itself as target with kind 25; neither response switch has a case for 25, so
     * both go to their default branches.
     */
    public MultiActionHandler(Class type) {
        this(type, 25);
    }

    /**
     * Used by the typed constructors below; to reach the handleResponse branches a caller must
     * pass kind 0, 3 or 5, and any other value goes to the DashboardActivity branch.
     */
    public MultiActionHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 26 makes toString print the field; requireNonNull throws NullPointerException on a null
     * field before target is set.
     */
    public MultiActionHandler(Field field) {
        kind = 26;
        Objects.requireNonNull(field);
        target = field;
    }

    /**
     * Kind 14 with an empty LinkedList as target, which obtainPooledEvent uses as its pool of
     * reusable AnalyticsEvent objects.
     */
    public MultiActionHandler() {
        kind = 14;
        target = new LinkedList();
    }

    public MultiActionHandler(UpiPaymentController controller) {
        this(controller, 15);
    }

    public MultiActionHandler(BindingTarget target) {
        this(target, 16);
    }

    public MultiActionHandler(MeasurementComponent factory) {
        kind = 18;
        Checks.requireValue(factory);
        target = factory;
    }

    @Override
    public void a(ConnectionResult status) {
        com.google.android.gms.common.api.internal.q_2 callback = (com.google.android.gms.common.api.internal.q_2) target;
        callback.a(status);
    }

    /**
     * Takes the first event from the LinkedList pool in target, or builds a new one when pollFirst
     * returns null because the pool is empty. It then assigns each field listed below, so no value
     * from an earlier use of a pooled object survives in them. userId and actionType are passed to
     * KotlinChecks.checkParameter with their names; the other arguments are stored as given, null
     * included.
     */
    public AnalyticsEvent obtainPooledEvent(String userId, String category, String currentValue, String previousValue, EventType eventType, String currentData, String currentDesc, ActionType actionType, String newValue, int flag) {
        KotlinChecks.checkParameter(userId, "userId");
        KotlinChecks.checkParameter(actionType, "actionType");
        AnalyticsEvent pooled = (AnalyticsEvent) ((LinkedList) target).pollFirst();
        if (pooled == null) {
            pooled = new AnalyticsEvent();
        }
        pooled.userId = userId;
        pooled.category = category;
        pooled.currentValue = currentValue;
        pooled.previousValue = previousValue;
        pooled.eventType = eventType;
        pooled.currentData = currentData;
        pooled.currentDesc = currentDesc;
        pooled.actionType = actionType;
        // attributes and metadata are cleared, not copied from the arguments, so a reused event
        // starts with neither.
        pooled.attributes = null;
        // The timestamp is taken when the event is handed out, not when it was first created.
        pooled.timestamp = System.currentTimeMillis();
        pooled.newValue = newValue;
        pooled.flag = flag;
        pooled.metadata = null;
        return pooled;
    }

    /**
     * Returns true only when the host has a listener and that listener returns false for the item;
     * with no listener it returns false.
     */
    @Override
    public boolean onItemSelected(NavigationMenu holder, MenuItem item) {
        NavigationHost menuListener = (NavigationHost) target;
        return menuListener.itemSelectedListener != null && !menuListener.itemSelectedListener.onItemSelected(item);
    }

    /**
     * A result counts as a success only with resultCode -1 (Activity.RESULT_OK), a non-null intent
     * and the barcode extra. In that case the bytes are deserialized with the CREATOR, wrapped in
     * a form and dispatched with code 0. Any other result dispatches null with the intent's
     * extra_error_code, or with 13 when there is no intent or no such extra.
     */
    @Override
    public void onActivityResult(Object o) {
        GmsBarcodeScanningDelegateActivity activity = (GmsBarcodeScanningDelegateActivity) target;
        ActivityResult result = (ActivityResult) o;
        Intent resultData = result.data;
        if (result.resultCode == -1 && resultData != null && resultData.hasExtra("extra_barcode_result")) {
            byte[] barcodeBytes = resultData.getByteArrayExtra("extra_barcode_result");
            Checks.requireValue(barcodeBytes);
            zzoz scannedBarcode = SafeParcelableSerializer.deserializeFromBytes(barcodeBytes, zzoz.CREATOR);
            VpaValidationCallback callback = new VpaValidationCallback(scannedBarcode);
            DrugEntryForm entry = new DrugEntryForm();
            entry.primary = callback;
            entry.secondary = null;
            entry.tertiary = null;
            ScanResultDispatcher.dispatch(entry, 0);
        } else {
            ScanResultDispatcher.dispatch(null, resultData != null ? resultData.getIntExtra("extra_error_code", 13) : 13);
        }
        // Runs on both paths, after the dispatch, so the delegate activity always closes once a
        // result arrives.
        activity.finish();
    }

    @Override
    public android.view.ViewGroup.LayoutParams createLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
        return new android.view.ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public AnimatedBackend createAnimatedDrawable(AnimatedImageData animationData, Rect bounds) {
        AnimatedFactoryV2Impl factory = (AnimatedFactoryV2Impl) target;
        // The supplier is created on the first call and stored on the factory, so every
        // AnimatedBackend built later shares that same instance.
        if (factory.g == null) {
            factory.g = new SharedSupplier(17);
        }
        SharedSupplier pool = factory.g;
        return new AnimatedBackend(pool, animationData, bounds, ((AnimatedFactoryV2Impl) target).d);
    }

    @Override
    public boolean g(int callId, String type) {
        com.facebook.react.uimanager.events.d_2 unique = (com.facebook.react.uimanager.events.d_2) target;
        return callId == unique.d && type.equals(unique.h());
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) target).getMeasuredHeight();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) target).paddingEndValue;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) target).paddingStartValue;
    }

    /**
     * The measured width without the collapsed padding on both sides, plus the stored start and
     * end padding; for example, width 200, collapsed padding 16, start 24 and end 20 give 200 - 32
     * + 24 + 20 = 212.
     */
    @Override
    public int getWidth() {
        int baseWidth = ((ExtendedFloatingActionButton) target).getMeasuredWidth() - (((ExtendedFloatingActionButton) target).getCollapsedPadding() * 2);
        return baseWidth + ((ExtendedFloatingActionButton) target).paddingStartValue + ((ExtendedFloatingActionButton) target).paddingEndValue;
    }

    @Override
    public void reportFailure(String reason, int exitCode, Throwable error, byte[] data, Map header) {
        // Passes every argument unchanged to the target's onFetchComplete.
        FetchTaskHandler listener = (FetchTaskHandler) target;
        listener.onFetchComplete(reason, exitCode, error, data, header);
    }

    /**
     * Adds the bottom inset to the bottom padding and maps the left and right insets to start and
     * end by layout direction. config is updated in place, so it holds the padded values after the
     * call, and top padding is left as it was. The insets are returned unchanged.
     */
    @Override
    public InsetValues applyWindowInsets(View view, InsetValues insets, PaddingState config) {
        int originalBottom = config.bottom;
        config.bottom = originalBottom + insets.getBottom();
        int currentLayoutDir = view.getLayoutDirection();
        // 1 is View.LAYOUT_DIRECTION_RTL; in RTL the right inset becomes start padding. For
        // example, with left 0 and right 24, LTR adds 24 to end, while RTL adds 24 to start.
        boolean isRTL = (currentLayoutDir == 1);
        int left = insets.getLeft();
        int right = insets.getRight();
        int startPadding = isRTL ? right : left;
        int endPadding = isRTL ? left : right;
        config.start = config.start + startPadding;
        config.end = config.end + endPadding;
        view.setPaddingRelative(config.start, config.top, config.end, config.bottom);
        return insets;
    }

    @Override
    public void bind(NavigationMenu holder) {
    }

    /**
     * UiThreadUtil.assertOnUiThread throws when called off the UI thread. When no back-press
     * handler is registered, the call does nothing.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        ReactInstanceHolder listener = (ReactInstanceHolder) target;
        UiThreadUtil.assertOnUiThread();
        DefaultHardwareBackBtnHandler source = listener.backPressHandler;
        if (source != null) {
            source.invokeDefaultOnBackPressed();
        }
    }

    /**
     * Volley success path chosen by kind: 0 sends a login, 3 shows prescription images, 5 lists
     * appointment slots, and any other value rebuilds the drug list for the dashboard. Each branch
     * casts target to its own type, so kind and target must have been paired at construction.
     */
    public void handleResponse(String response) {
        String encodedResponse;
        switch (kind) {
            // The response is appended to the activity's hashedPassword and hashed into
            // pendingValue, then URL-encoded as UTF-8 and sent with that hash. If hashing or
            // encoding throws, the exception is only printed and no login is sent.
            case 0:
                try {
                    ((HealthWorkerLoginActivity) target).pendingValue = ErrorHandler.hash(((HealthWorkerLoginActivity) target).hashedPassword + response);
                    encodedResponse = URLEncoder.encode(response, "utf-8");
                    ((HealthWorkerLoginActivity) target).sendLogin(((HealthWorkerLoginActivity) target).pendingValue, encodedResponse);
                } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                int lengthOfImages;
                DeptValueItem valueItem = (DeptValueItem) target;
                // The three buttons are re-enabled before parsing, so they become usable again
                // even when the response is malformed.
                valueItem.firstImageButton.setEnabled(true);
                valueItem.secondImageButton.setEnabled(true);
                valueItem.thirdImageButton.setEnabled(true);
                try {
                    JSONObject fetchResponseData = new JSONObject(response);
                    JSONArray imageDataArray = fetchResponseData.getJSONArray("ImageData");
                    lengthOfImages = imageDataArray.length();
                    // An empty ImageData array replaces the container with a ProfileItem. Its crno
                    // argument is the second part of episodeData after each '^' is turned into '#'
                    // and the text is split on '#'; for example, "A^123^X" gives "123". Processing
                    // then continues, so the second and third buttons are also hidden.
                    if (lengthOfImages == 0) {
                        String[] segmentclebraId = valueItem.episodeData.replaceAll("\\^", "#").split("#");
                        ProfileItem profile = new ProfileItem();
                        Bundle bd = new Bundle();
                        bd.putString("crno", segmentclebraId[1]);
                        profile.setArguments(bd);
                        valueItem.getFragmentManager().beginTransaction().replace(R.id.container, profile).commit();
                        Toast.makeText(valueItem.getActivity(), "No Prescription found for this episode", Toast.LENGTH_SHORT).show();
                    }
                    // Buttons beyond the image count are hidden: one image hides the second and
                    // third, and two images hide only the third.
                    if (lengthOfImages < 3) {
                        valueItem.thirdImageButton.setVisibility(View.GONE);
                    }
                    if (lengthOfImages < 2) {
                        valueItem.secondImageButton.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < imageDataArray.length(); i++) {
                        JSONObject imageData = imageDataArray.getJSONObject(i);
                        String hrNumber = imageData.getString("HRGNUM_PUK");
                        String base64String = imageData.getString("IMG_DOCUMENT");
                        byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
                        // currentBitmap is overwritten on each pass, so after the loop it holds
                        // the last image decoded.
                        valueItem.currentBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        // Scales each image so its longer side is 1000 px while keeping the aspect
                        // ratio. A 2000x1500 image (ratio 1.33) becomes 1000x750, and a 600x1200
                        // image (ratio 0.5) becomes 500x1000. A square image takes the else branch
                        // and becomes 1000x1000.
                        int wintent_cam = 1000;
                        Bitmap originalBitmap = valueItem.currentBitmap;
                        int originalWidth = originalBitmap.getWidth();
                        int originalHeight = originalBitmap.getHeight();
                        float aspectRatio = (float) originalWidth / originalHeight;
                        int newWidth, newHeight;
                        if (aspectRatio > 1) {
                            newWidth = wintent_cam;
                            newHeight = (int) (wintent_cam / aspectRatio);
                        } else {
                            newWidth = (int) (wintent_cam * aspectRatio);
                            newHeight = wintent_cam;
                        }
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
                        // Entries are placed by array position; only the first image view is made
                        // visible here.
                        switch (i) {
                            case 0:
                                valueItem.firstImage.setImageBitmap(resizedBitmap);
                                valueItem.firstImage.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                valueItem.secondImage.setImageBitmap(resizedBitmap);
                                break;
                            case 2:
                                valueItem.thirdImage.setImageBitmap(resizedBitmap);
                                break;
                        }
                    }
                    valueItem.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    valueItem.firstImage.setVisibility(View.VISIBLE);
                    valueItem.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
            case 5:
                SlotSelectionActivity slotActivity01 = (SlotSelectionActivity) target;
                // The progress bar is hidden before parsing, so it goes away both on success and
                // on a JSON failure.
                slotActivity01.progressBar.setVisibility(View.GONE);
                JSONObject jsonObject = null;
                JSONArray jsonArray = null;
                try {
                    jsonObject = new JSONObject(response);
                    jsonArray = jsonObject.getJSONArray("slot_list");
                    String strStatus = String.valueOf(jsonArray.length());
                    // An empty slot_list shows the no-slot message and hides the list. Otherwise
                    // each entry is appended to the activity's slots, which are not cleared here.
                    if (strStatus.equals("0")) {
                        ((SlotSelectionActivity) target).slotListView.setVisibility(View.GONE);
                        ((SlotSelectionActivity) target).dateText.setText(((SlotSelectionActivity) target).selectedSchedule.displayDate);
                        ((SlotSelectionActivity) target).statusText.setText("No slot is available for the selected date, Kindly select another date.");
                        ((SlotSelectionActivity) target).statusImage.setBackgroundResource(com.lanrano.aiimsgorakhpur.R.drawable.thumbs_down);
                    } else {
                        ((SlotSelectionActivity) target).statusImage.setBackgroundResource(com.lanrano.aiimsgorakhpur.R.drawable.slots_available);
                        ((SlotSelectionActivity) target).slotListView.setVisibility(View.VISIBLE);
                        ((SlotSelectionActivity) target).dateText.setText(((SlotSelectionActivity) target).selectedSchedule.displayDate);
                        ((SlotSelectionActivity) target).statusText.setText(jsonArray.length() + " Slots Available, Please press confirm to raise appointment request.");
                        // Every key read below must be present, because getString throws
                        // JSONException for a missing one. That sends the whole response to the
                        // catch branch, keeping any slots already added.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            String dt = jsonObject2.getString("DT");
                            String shift = jsonObject2.getString("SHIFT");
                            String shiftname = jsonObject2.getString("SHIFTNAME");
                            String shiftst = jsonObject2.getString("SHIFTST");
                            String shiftet = jsonObject2.getString("SHIFTET");
                            String slotst = jsonObject2.getString("SLOTST");
                            String slotet = jsonObject2.getString("SLOTET");
                            String freeslotdetail = jsonObject2.getString("FREESLOTDETAIL");
                            String slotstatus = jsonObject2.getString("SLOTSTATUS");
                            String opdslots = jsonObject2.getString("OPDSLOTS");
                            String ipdslots = jsonObject2.getString("IPDSLOTS");
                            String opdbookedslots = jsonObject2.getString("OPDBOOKEDSLOTS");
                            String ipdbookedslots = jsonObject2.getString("IPDBOOKEDSLOTS");
                            ((SlotSelectionActivity) target).slots.add(new SlotDetail(dt, shift, shiftst, shiftet, slotst, slotet, freeslotdetail));
                        }
                    }
                    ((SlotSelectionActivity) target).resultLayout.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    SlotSelectionActivity slotActivity6 = (SlotSelectionActivity) target;
                    slotActivity6.progressBar.setVisibility(View.GONE);
                    ((SlotSelectionActivity) target).resultLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
            // The array is parsed before the draft list is cleared, so unparsable text leaves the
            // old list intact. An invalid element partway through leaves only the entries added
            // before it.
            default:
                try {
                    JSONArray drugArray = new JSONArray(response);
                    List<DrugEntry> records = (List<DrugEntry>) PrescriptionDraft.getInstance().drugEntries;
                    records.clear();

                    for (int i = 0; i < drugArray.length(); i++) {
                        JSONObject eachQty = drugArray.getJSONObject(i);
                        String drugName = eachQty.getString("drugname");
                        String code = eachQty.getString("drugid");
                        String qty = eachQty.getString("quantity");

                        // Takes the number from a "(Qty: n)" part of the quantity text; "10 Tab
                        // (Qty: 12)" gives "12". Text with no such part stores "0".
                        String regex = "\\(Qty:\\s*(\\d+)\\)";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(qty);
                        String wet_qty = matcher.find() ? matcher.group(1) : "0";
                        DrugEntry record = new DrugEntry();
                        record.name = drugName;
                        record.id = code;
                        record.quantity = wet_qty;
                        records.add(record);
                    }
                    for (DrugEntry record : records) {
                        String drugName = record.name;
                    }
                    ((DashboardActivity) target).setLoading(false);
                    // Runs after setLoading(false), and only when the whole array was read. A
                    // JSONException skips both and reports through showFetchError with the request
                    // name instead.
                    DashboardActivity.refreshCachedLists();
                } catch (JSONException e) {
                    ((DashboardActivity) target).showFetchError("fetchDrugNames");
                }
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a String; any other type throws ClassCastException here.
        handleResponse((String) response);
    }

    /**
     * progress is a fraction that the int cast truncates, so 0.456 shows as "45%". Nothing is
     * shown while the text view is null.
     */
    @Override
    public void showProgressPercent(float progress) {
        TextView textView = ((UCropActivity) target).Q;
        if (textView != null) {
            int percent = (int) (progress * 100);
            textView.setText(String.format(Locale.getDefault(), "%d%%", percent));
        }
    }

    /**
     * Volley failure path chosen by kind. Kind 2 hides the wallet's progress view and shows the
     * error, and 7 hides the visit screen's progress and shows the error with its base context.
     * Kind 4 ignores the error, while 1, 6 and every other value only print the stack trace.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1:
                error.printStackTrace();
                break;
            case 2:
                ((PatientWallet) target).progressView.setVisibility(View.GONE);
                ErrorHandler.showError((PatientWallet) target, error);
                error.printStackTrace();
                break;
            case 4:
                break;
            case 6:
                error.printStackTrace();
                break;
            case 7:
                newDepartmentVisit activity4 = (newDepartmentVisit) target;
                activity4.hideProgress();
                Objects.toString(error);
                ErrorHandler.showError(((newDepartmentVisit) target).getBaseContext(), error);
                break;
            default:
                error.printStackTrace();
                break;
        }
    }

    @Override
    public boolean test(Object span) {
        // Matches spans whose foreground color equals the target's current text color.
        return ((com.facebook.react.views.text.j_2) span).getForegroundColor() == ((com.facebook.react.views.textinput.g_2) target).getCurrentTextColor();
    }

    /**
     * Only the Field form (kind 26) prints the field; every other kind uses Object's default text.
     */
    @Override
    public String toString() {
        if (kind == 26) {
            return ((Field) target).toString();
        }
        return super.toString();
    }
}
