/*
 * Bundles many unrelated callback roles into one class. A kind number, fixed at construction,
 * picks the branch, and an untyped target holds the object each branch casts and acts on. Volley
 * responses and errors, activity results, task completions and UI hooks arrive through the
 * interface methods and are passed on to the target's fields and methods. A binary manifest of
 * shared libraries is read into a target array and written back from it. The session methods share
 * state in the target's preferences: checkForegroundSession and handleSessionTick set a pending
 * flag that startSession clears, and every branch relies on the kind and target given to the
 * constructor matching what later calls expect.
 */
package app.sysavan.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.t0_2;
import com.facebook.react.uimanager.y1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import slots.SlotDetail;
import app.callbacks.DashboardCallback;
import app.callbacks.DashboardRequest;
import app.callbacks.DashboardResponseCallback;
import app.data.ApiUrls;
import app.response.AppConstants;
import app.labreport.ClickDispatcher;
import app.clinic.ui.MultiActionClickListener2;
import app.util.ErrorHandler;
import app.home.HomeFragment;
import app.prescription2.PatientListFragment;
import app.prescription2.PrescriptionEpisodeFragment;
import listeners.SlotSelectionListener;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import o0.b1_2;

import oe.o0_2;

import org.json.JSONException;
import org.json.JSONObject;

import yh.g3_2;
import yh.i1_2;
import yh.k0_2;
import yh.u0_2;
import yh.u1_2;
import yh.w1_2;

/**
 * Each interface method assumes target holds one particular type, so a mismatched kind and target
 * fails with ClassCastException at the cast.
 */
public final class AppCallbacks
        implements
        ActivityResultCallback,
        Response.ErrorListener,
        SlotSelectionListener,
        Response.Listener,
        OnCompleteListener,
        g9.b_2,
        y1_2,
        t0_2,
        com.facebook.react.views.textinput.e_2,
        ng.w_2,
        com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks,
        p0.r_2,
        vi.g_2,
        Continuation,
        el.z_2,
        el.r_2 {

    /**
     * Picks the branch in the methods that switch on it (onActivityResult, handlePaymentResult,
     * onErrorResponse, onResponse, handleResponse); the other methods ignore it.
     */
    public int kind;
    /**
     * Context object for the current kind, cast on each use: an activity or fragment for
     * callbacks, a library array for the manifest, or a holder list for removeListener.
     */
    public Object target;

    /**
     * Every kind except 28 starts with an empty CopyOnWriteArrayList as target, which is the list
     * removeListener walks; kind 28 starts with null.
     */
    public AppCallbacks(int kind) {
        this.kind = kind;
        if (kind != 28) {
            target = new CopyOnWriteArrayList();
            return;
        }
        target = null;
    }

    // Manifest layout: version byte, library count, then a pair of UTF strings per library.
    public static final AppCallbacks readManifest(RandomAccessFile file) throws IOException {
        // Only version 1 is accepted; any other first byte aborts before the count is read.
        if (file.readByte() != 1) {
            throw new RuntimeException("wrong dso manifest version");
        }
        int libCount = file.readInt();
        // A negative count is rejected, while zero is allowed and yields an empty array.
        if (libCount < 0) {
            throw new RuntimeException("illegal number of shared libraries");
        }
        com.facebook.soloader.t_2[] libs = new com.facebook.soloader.t_2[libCount];
        // Each entry is read as name then hash, the order writeManifest uses; for example, a count
        // of 2 consumes four UTF strings.
        for (int i = 0; i < libCount; i++) {
            String name = file.readUTF();
            String hash = file.readUTF();
            libs[i] = new com.facebook.soloader.t_2(name, hash);
        }
        // Kind 17 marks the target as the library array that writeManifest expects.
        return new AppCallbacks(libs, 17);
    }

    // A single character is mapped to its status; anything else stays uninitialized.
    public static AppCallbacks fromString(String value) {
        // For example, "A" maps through u1_2.f('A'), while null, "" or "AB" all give
        // UNINITIALIZED.
        w1_2 color =
                (TextUtils.isEmpty(value) || value.length() > 1)
                        ? w1_2.UNINITIALIZED
                        : u1_2.f(value.charAt(0));

        return new AppCallbacks(color, 22);
    }

    @Override
    public void onSlotSelected(int position) {
        // Position indexes the activity's slots list, so it must lie within that list's bounds.
        SlotDetail selectedSlot =
            (SlotDetail) ((SlotSelectionActivity) this.target).slots.get(position);

        ((SlotSelectionActivity) this.target).slotText.setText(selectedSlot.toString());

        SlotSelectionActivity activity =
                (SlotSelectionActivity) this.target;

        // The slot text is updated first, then booking uses the slot's freeSlotDetail together
        // with the date already selected in the activity.
        activity.bookSlot(selectedSlot.freeSlotDetail, activity.selectedDate);
    }

    /**
     * Passes the suspension cause straight to the target; onConnected forwards in the same way and
     * ignores its bundle.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.g_2) this.target).b(cause);
    }

    @Override
    public boolean c(View view) {
        // When the behavior refuses the view, nothing moves and false is returned.
        boolean canSwipe = ((SwipeDismissBehavior) this.target).canSwipeDismissView(view);

        if (canSwipe) {
            boolean isRtl = false;

            WeakHashMap tags = b1_2.a;
            // Layout direction 1 is right-to-left.
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            }

            int swipeDirection = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection((SwipeDismissBehavior) this.target);

            // For example, direction 1 in a left-to-right layout, or 0 in a right-to-left one,
            // pushes the view left: a width of 300 gives an offset of -300, and any other case
            // gives +300.
            boolean moveLeft =
                    (swipeDirection == 0 && isRtl)
                            || (swipeDirection == 1 && !isRtl);

            int translationDistance;
            if (moveLeft) {
                translationDistance = -view.getWidth();
            } else {
                translationDistance = view.getWidth();
            }

            view.offsetLeftAndRight(translationDistance);

            // Shifting the view a full width and making it transparent hides it at once, without
            // animation, before the listener is told.
            view.setAlpha(0f);

            SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior) this.target).getListener();

            if (listener != null) {
                listener.onDismiss(view);
            }

            // True tells the caller the view was dismissed.
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(Object result) {
        // Both branches route to handlePaymentResult, which does its own switch on kind.
        switch (kind) {
            case 0:
                handlePaymentResult((ActivityResult) result);
                return;

            default:
                handlePaymentResult((ActivityResult) result);
        }
    }

    public void handlePaymentResult(ActivityResult result) {
        switch (kind) {
            case 0: {
                int resultCode = result.getResultCode();
                Intent data = result.getData();

                // Canceled or failed results return here, so the result data is read only after a
                // RESULT_OK.
                if (resultCode != android.app.Activity.RESULT_OK) {
                    return;
                }

                String statusMsg = data.getStringExtra("status");

                String orderId = data.getStringExtra("orderId");
                String sbiRefId = data.getStringExtra("SBIReferenceId");
                String amount = data.getStringExtra("amount");
                String paymentMode = data.getStringExtra("payMode");
                String bankCode = data.getStringExtra("bankCode");
                String bankRef = data.getStringExtra("bankReferenceNo");
                String reason = data.getStringExtra("reason");
                String transactionId = data.getStringExtra("transactionId");
                String txnTime = data.getStringExtra("formattedDate");

                // The date recorded is the device's current date, formatted day-month-year with a
                // four-digit year, not a date taken from the extras.
                String txnDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                System.out.println("txn Complete Date: " + txnDate);

                // Status is compared ignoring case, so "success" also counts; any other status is
                // recorded as FAILED with an empty bank reference.
                if (statusMsg.equalsIgnoreCase("SUCCESS")) {
                    sysaVanDeptUnitList activity = (sysaVanDeptUnitList) this.target;
                    // The patient's crNo fills two arguments, and the charges and unit name come
                    // from the activity's selected unit.
                    activity.recordPayment(activity.patient.crNo, "SUCCESS", activity.selectedUnit.charges, txnDate, paymentMode, activity.patient.crNo, bankRef, activity.selectedUnit.unitName);
                } else {
                    sysaVanDeptUnitList activity = (sysaVanDeptUnitList) this.target;
                    activity.recordPayment(activity.patient.crNo, "FAILED", activity.selectedUnit.charges, txnDate, paymentMode, activity.patient.crNo, "", activity.selectedUnit.unitName);
                }
                return;
            }

            default: {
                // Branch for every kind other than 0, where target is a GalberaActivity.
                if (result.getResultCode() != android.app.Activity.RESULT_OK) {
                    return;
                }

                try {
                    Intent data = result.getData();
                    GalberaActivity activity = (GalberaActivity) this.target;

                    // Payment fields are stored on the activity before the request is built, so
                    // submitPayment can also read them from it; the queue number is always "1"
                    // here.
                    activity.paymentRefNo = data.getStringExtra("bankrefno");
                    activity.amountCollected = data.getStringExtra("amountCollected");
                    activity.queueNo = "1";

                    new JSONObject();
                    JSONObject jsonObject = new JSONObject();

                    // deptcode and deptunitcode take the activity's patientName and jsonPayload
                    // fields, latitude, longitude and token go out empty, and iskiosk goes out as
                    // "0".
                    jsonObject.put("deptcode", activity.patientName);
                    jsonObject.put("deptunitcode", activity.jsonPayload);
                    Integer appCode = AppConstants.appCode;
                    jsonObject.put("hospitalcode", String.valueOf(AppConstants.HOSCODE));
                    jsonObject.put("patcrno", activity.session.getPatient().crNo);
                    jsonObject.put("latitude", "");
                    jsonObject.put("longitude", "");
                    jsonObject.put("token", "");
                    jsonObject.put("iskiosk", "0");

                    System.out.println("After Payment deptcode:" + activity.patientName);
                    System.out.println("After Payment deptUnitCode:" + activity.jsonPayload);
                    System.out.println("After Payment hospitalcode:" + AppConstants.HOSCODE);
                    System.out.println("After Payment patcrno:" + activity.session.getPatient().crNo);
                    System.out.println("After Payment token:");
                    System.out.println("After Payment jsonObject:" + jsonObject);

                    System.out.println("After Payment amountCollected:" + activity.amountCollected);

                    // submitPayment is static and receives the activity along with the payment
                    // values and the JSON body.
                    GalberaActivity.submitPayment(activity, activity.queueNo, activity.visitReason, activity.tariffId, activity.amountCollected, activity.paymentRefNo, jsonObject);

                } catch (Exception e) {
                    // Any exception from reading the extras, building the JSON or submitting is
                    // printed and dropped, so the caller is not told of it.
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams e() {
        // Both dimensions use the collapsed size, which gives a square; for example, a collapsed
        // size of 56 gives 56 by 56.
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
    }

    @Override
    public g9.a_2 f(e9.d_2 animatedDrawableBackend, Rect bounds) {
        AnimatedFactoryV2Impl target = (AnimatedFactoryV2Impl) this.target;
        // The supplier is created once and stored on the target, so later calls share it.
        if (target.g == null) {
            target.g = new supplier.SharedSupplier(17);
        }
        return new g9.a_2(target.g, animatedDrawableBackend, bounds, ((AnimatedFactoryV2Impl) this.target).d);
    }

    @Override
    public void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) this.target).onConnected();
    }

    public void onAudioSinkError(Exception e) {
        ng.m_2.d("Audio sink error", e);

        pl.a_2 dispatcher = ((o0_2) this.target).a1;

        Handler sinkHandler = (Handler) dispatcher.b;
        // Without a handler the error is only logged; with one, it is also posted to run on that
        // handler's thread.
        if (sinkHandler != null) {
            sinkHandler.post(
                    new oe.n_2(dispatcher, e, 0));
        }
    }

    @Override
    public boolean test(Object v) {
        // Matches a span whose background color equals the target's current backgroundColor.
        return ((com.facebook.react.views.text.e_2) v)
                .getBackgroundColor()
                == ((com.facebook.react.views.textinput.g_2) this.target)
                .T
                .backgroundColor;
    }

    public void updateStartTime() {
        sf.h_2 owner = (sf.h_2) this.target;

        long startTime;

        // The flag and the time are read under the shared lock, so they match each other.
        synchronized (ng.x_2.b) {
            if (ng.x_2.c) {
                startTime = ng.x_2.d;
            } else {
                // marker for an unset time
                startTime = -9223372036854775807L;
            }
        }

        int j = sf.h_2.j0;
        // The start time is stored before w(true) runs, so w sees the new value.
        owner.f0 = startTime;
        owner.w(true);
    }

    @Override
    public int getHeight() {
        // Height and width both report the collapsed size, and start and end padding both report
        // the collapsed padding.
        return com.google.android.material.floatingactionbutton.ExtendedFabAccess.collapsedSize((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) target);
    }

    @Override
    public int getPaddingEnd() {
        return com.google.android.material.floatingactionbutton.ExtendedFabAccess.collapsedPadding((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) this.target);
    }

    @Override
    public int getPaddingStart() {
        return com.google.android.material.floatingactionbutton.ExtendedFabAccess.collapsedPadding((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) this.target);
    }

    @Override
    public int getWidth() {
        return com.google.android.material.floatingactionbutton.ExtendedFabAccess.collapsedSize((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) this.target);
    }

    @Override
    public Object then(Task task) {
        Object result;

        // On success, the returned client runs the stored action, and that task becomes the
        // continuation's result.
        if (task.isSuccessful()) {
            result = ((RecaptchaTasksClient) task.getResult())
                    .executeTask((RecaptchaAction) this.target);
            return result;
        }

        Exception exception = task.getException();
        d3.c_2.v(exception);

        // An hk.p_2 failure becomes a successful task holding an empty string; any other failure
        // passes on as a failed task.
        if (exception instanceof hk.p_2) {
            // Level 4 is Log.INFO.
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                exception.getMessage();
            }

            return Tasks.forResult("");
        }

        return Tasks.forException(exception);
    }

    public Collection getViewManagerNames2() {
        x9.j_2 reactInstanceManager = ((x9.b_2) this.target).a;

        // Calling getClass throws at once if the manager is null, before any work is done.
        reactInstanceManager.getClass();

        String sectionName = "ReactInstanceManager.getViewManagerNames";
        // This outer section is closed in finally, so the early returns still balance it.
        Trace.beginSection(sectionName);

        try {
            // Once the names are computed, they are returned from here without taking any lock.
            Collection cached = reactInstanceManager.f;
            if (cached != null) {
                return cached;
            }

            ReactApplicationContext context;

            Object lifecycleLock = reactInstanceManager.n;
            // The context is read under the lifecycle lock; without an active instance an empty
            // list is returned and nothing is cached, so a later call tries again.
            synchronized (lifecycleLock) {
                context = (ReactApplicationContext) reactInstanceManager.f();
                if (context == null || !context.hasActiveReactInstance()) {
                    t7.a_2.u("ReactNative");
                    return Collections.emptyList();
                }
            }

            Object packageLock = reactInstanceManager.i;
            Collection current;
            // The package list itself serves as the lock, and f is checked again inside it so that
            // only one thread builds the set.
            synchronized (packageLock) {
                current = reactInstanceManager.f;
                if (current == null) {
                    // A set merges the names that several packages declare.
                    HashSet names = new HashSet();

                    for (x9.l_2 reactPackage :
                            (ArrayList<x9.l_2>) reactInstanceManager.i) {

                        String traceSection = "ReactInstanceManager.getViewManagerName";
                        // Each package opens its own trace section, which Trace.endSection closes
                        // at the end of that iteration.
                        wb.a_2 traceCall = wb.b_2.a(traceSection);
                        traceCall.G(reactPackage.getClass().getSimpleName(), "Package");
                        traceCall.H();

                        // Only packages of type x9.w_2 add names, and a null collection from one
                        // of them is skipped.
                        if (reactPackage instanceof x9.w_2) {
                            Collection viewManagerNames =
                                    ((x9.w_2) reactPackage).getViewManagerNames(context);

                            if (viewManagerNames != null) {
                                names.addAll(viewManagerNames);
                            }
                        }

                        Trace.endSection();
                    }

                    // The set is cached in f and returned by every later call.
                    reactInstanceManager.f = names;
                }

                current = reactInstanceManager.f;
            }

            return current;

        } finally {
            Trace.endSection();
        }
    }

    @Override
    public void onComplete(Task task) {
        // A failed token task ends here, and no request is sent.
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }

        String fcmToken = (String) task.getResult();

        // The stored token defaults to empty, so a first non-empty token always counts as changed;
        // the comparison ignores case.
        String savedToken = ((DashboardActivity) target)
                .session.prefs.getString("fcmToken", "");

        boolean tokenChanged =
                savedToken == null || !savedToken.equalsIgnoreCase(fcmToken);

        if (!tokenChanged) {
            return;
        }

        DashboardActivity activity = (DashboardActivity) target;

        // Loading is shown before the request is queued, and the response callback receives the
        // new token.
        activity.setLoading(true);

        DashboardRequest request =
                new DashboardRequest(
                    activity,
                    ApiUrls.CHECK_BEFORE_LOGIN_URL,
                    new DashboardResponseCallback(
                        activity,
                        fcmToken,
                        0
                    ),
                    new DashboardCallback(activity, 0),
                    3
                );

        com.facebook.imageutils.c_2.A(activity).add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int kind = this.kind;

        switch (kind) {
            // Kind 2 shows the error through the home fragment's activity.
            case 2:
                ErrorHandler.showError(
                        ((HomeFragment) target).getActivity(),
                        error
                );
                return;

            case 3:
                HealthWorkerLoginActivity healthWorker =
                        (HealthWorkerLoginActivity) target;

                healthWorker.progressView.setVisibility(View.GONE);
                return;

            case 4:
                // Kinds 4 and 5 show the error only while the fragment still has an activity to
                // show it on.
                if (((PatientListFragment) target).getActivity() != null) {
                    ErrorHandler.showError(
                            ((PatientListFragment) target).getActivity(),
                            error
                    );
                }
                return;

            case 5:
                if (((PrescriptionEpisodeFragment) target).getActivity() != null) {
                    ErrorHandler.showError(
                            ((PrescriptionEpisodeFragment) target).getActivity(),
                            error
                    );
                }
                return;

            // Kind 6 ignores the error.
            case 6:
                break;

            default:
                // Every other kind re-enables the upload button and the three document buttons and
                // shows a message, so the user can try again.
                DocumentUploadActivity activity =
                        (DocumentUploadActivity) target;

                activity.uploadButton.setEnabled(true);
                activity.statusText.setText(
                        "Image upload failed, please try again."
                );
                activity.firstDocumentButton.setEnabled(true);
                activity.secondDocumentButton.setEnabled(true);
                activity.thirdDocumentButton.setEnabled(true);
                break;
        }
    }

    public void checkForegroundSession() {
        g3_2 target = (g3_2) this.target;

        target.h();

        u0_2 prefs = target.f();

        ((kh.b_2) target.zzb()).getClass();

        long now = System.currentTimeMillis();

        // When prefs.p(now) holds, the H flag is set to mark a new session as pending; it stays
        // set even when the app is not in the foreground, and handleSessionTick acts on it later.
        if (prefs.p(now)) {
            target.f().H.a(true);

            ActivityManager.RunningAppProcessInfo appProcessInfo =
                    new ActivityManager.RunningAppProcessInfo();

            ActivityManager.getMyMemoryState(appProcessInfo);

            // 100 is ActivityManager's foreground importance; any other level returns without
            // starting a session.
            if (appProcessInfo.importance != 100) {
                return;
            }

            k0_2 logger = target.zzj();
            logger.I.a("Detected application was in foreground");

            ((kh.b_2) target.zzb()).getClass();

            // The clock is read again rather than reusing now, so the session starts at the moment
            // it was detected.
            long currentTime = System.currentTimeMillis();

            startSession(currentTime);
        }
    }

    @Override
    public void onResponse(Object response) {
        // Every kind passes the response as a String to handleResponse.
        switch (kind) {
            case 9:
                handleResponse((String) response);
                return;
            case 10:
                handleResponse((String) response);
                return;
            default:
                handleResponse((String) response);
        }
    }

    public void handleResponse(String response) {
        switch (kind) {
            case 9:
                // Kind 9 ignores the response.
                break;

            case 10: {
                newDepartmentVisit activity =
                        (newDepartmentVisit) target;

                int j = newDepartmentVisit.requestCode;
                // Progress is hidden first, so it goes away whatever the response holds.
                activity.hideProgress();

                // The response arrives decoded as ISO-8859-1; re-read its bytes as UTF-8.
                String utf8Response =
                        new String(
                                response.getBytes(
                                        StandardCharsets.ISO_8859_1
                                ),
                                StandardCharsets.UTF_8
                        );

                try {
                    JSONObject jsonObject =
                            new JSONObject(utf8Response);

                    // A missing success key throws JSONException and lands in the catch.
                    String success =
                            jsonObject.getString("success");

                    // "1" shows the save dialog, "0" shows the server's message, and any other
                    // value is itself shown as the alert text.
                    if (success.equalsIgnoreCase("1")) {

                        // All six fields are required on success; a missing one jumps to the catch
                        // before any dialog appears.
                        String department =
                                jsonObject.getString("department");

                        String unit =
                                jsonObject.getString("unit");

                        String roomNo =
                                jsonObject.getString("room_no");

                        String queueNo =
                                jsonObject.getString("queue_no");

                        String message =
                                jsonObject.getString("message");

                        String episodeCode =
                                jsonObject.getString("episodeCode");

                        androidx.appcompat.app.AlertDialog.Builder dialogBuilder =
                                new androidx.appcompat.app.AlertDialog.Builder(activity);

                        dialogBuilder.setCancelable(true);

                        View dialogView =
                                activity.getLayoutInflater()
                                        .inflate(
                                                R.layout.dialog_save,
                                                null
                                        );

                        dialogBuilder.setView(dialogView);

                        // The dialog is created before the buttons are wired, so both listeners
                        // receive this same instance.
                        Dialog dialog =
                                dialogBuilder.create();

                        TextView messageView =
                                dialogView.findViewById(
                                        R.id.tv_dialog_message
                                );

                        messageView.setText(
                                "sysaVan succesfully saved for "
                                        + ((newDepartmentVisit) this.target)
                                        .patientDetails.name
                                        + " in "
                                        + department
                                        + "( "
                                        + unit
                                        + " ) with Queue No: "
                                        + queueNo
                                        + "\nWould you like to capture the vitals?"
                        );

                        View skipButton =
                                dialogView.findViewById(
                                        R.id.btn_skip
                                );

                        // Skip and capture each get their own listener, and capture also receives
                        // the episode code and queue number.
                        skipButton.setOnClickListener(
                                new ClickDispatcher(
                                        6,
                                        this,
                                        dialog
                                )
                        );

                        View captureButton =
                                dialogView.findViewById(
                                        R.id.btn_capture
                                );

                        captureButton.setOnClickListener(
                                new MultiActionClickListener2(
                                        this,
                                        dialog,
                                        episodeCode,
                                        queueNo,
                                        1
                                )
                        );

                        dialog.show();

                    } else if (success.equalsIgnoreCase("0")) {

                        String failureMessage =
                                jsonObject.getString("message");

                        ((newDepartmentVisit) this.target)
                                .showAlert(
                                        failureMessage,
                                        "sysaVan Unsuccessful"
                                );

                    } else {

                        ((newDepartmentVisit) this.target)
                                .showAlert(
                                        success,
                                        "sysaVan Unsuccessful"
                                );
                    }

                } catch (JSONException exception) {

                    // A parse failure shows the re-decoded raw response as an error and hides
                    // progress again.
                    String errorMessage =
                            exception.toString();

                    ((newDepartmentVisit) this.target)
                            .showAlert(
                                    utf8Response,
                                    "Error"
                            );

                    exception.printStackTrace();

                    ((newDepartmentVisit) this.target).hideProgress();
                }

                return;
            }

            default: {

                // Other kinds only check that the response parses and has a msg field; failures
                // are printed.
                try {
                    JSONObject jsonObject =
                            new JSONObject(
                                    response
                            );

                    jsonObject.getString("msg");

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                return;
            }
        }
    }

    /**
     * Holders are matched by identity, and every match is flagged through c before it is removed;
     * removing inside the loop works because the list's iterator walks a snapshot.
     */
    public void removeListener(mg.e_2 listener) {
        for (mg.d_2 holder :
                (CopyOnWriteArrayList<mg.d_2>) this.target) {

            if (holder.b == listener) {
                holder.c = true;
                ((CopyOnWriteArrayList) this.target)
                        .remove(holder);
            }
        }
    }

    public void startSession(long timestamp) {

        g3_2 service = (g3_2) this.target;

        service.h();

        i1_2 configHelper =
                (i1_2) service.b;

        // When e() is false nothing is written, and the H flag is left as it was.
        if (!configHelper.e()) {
            return;
        }

        u0_2 prefs =
                service.f();

        // L holds the latest activity time, the same field that handleSessionTick updates.
        prefs.L.b(timestamp);

        long startTime =
                timestamp;

        kh.b_2 timeProvider =
                (kh.b_2) service.zzb();

        timeProvider.getClass();

        // The log shows elapsed realtime, while the events are stamped with the wall-clock
        // argument.
        long monotonicTime =
                SystemClock.elapsedRealtime();

        k0_2 logger =
                service.zzj();

        logger.I.b(
                "Session started, time",
                Long.valueOf(monotonicTime)
        );

        // The session id is the start time in whole seconds; for example, 1700000000123 ms gives
        // 1700000000.
        long sessionId =
                startTime / 1000L;

        // _sid is set before the _s event is logged, and H is cleared in between, so the pending
        // flag ends once a session starts.
        service.n()
                .B(
                        "auto",
                        "_sid",
                        Long.valueOf(sessionId),
                        startTime
                );

        prefs = service.f();

        prefs.M.b(sessionId);

        service.f().H.a(false);

        Bundle sessionBundle =
                new Bundle();

        sessionBundle.putLong(
                "_sid",
                sessionId
        );

        service.n()
                .z(
                        "auto",
                        "_s",
                        sessionBundle,
                        startTime
                );

        prefs =
                service.f();

        // A non-empty stored referrer adds an _ssr event that carries it as _ffr; a null or empty
        // one adds nothing.
        String referrer =
                prefs.R.s();

        boolean hasReferrer =
                !TextUtils.isEmpty(referrer);

        if (hasReferrer) {

            Bundle referrerBundle =
                    new Bundle();

            referrerBundle.putString(
                    "_ffr",
                    referrer
            );

            service.n()
                    .z(
                            "auto",
                            "_ssr",
                            referrerBundle,
                            startTime
                    );
        }
    }

    public void handleSessionTick(long timestamp, boolean finalize) {

        g3_2 service = (g3_2) this.target;

        service.h();

        service.u();

        // If p(timestamp) holds, a new session is marked pending and i().w() runs before the
        // activity time is updated.
        if (service.f().p(timestamp)) {

            service.f().H.a(true);

            service.i().w();
        }

        // L is updated on every tick, whether or not a session starts.
        service.f().L.b(timestamp);

        // A session starts only while the pending flag is set, whether this call set it or an
        // earlier one such as checkForegroundSession did.
        if (!service.f().H.b()) {
            return;
        }

        startSession(timestamp);
    }

    public void writeManifest(RandomAccessFile file) throws IOException {

        // Writes the layout that readManifest reads: version byte 1, the library count, then a
        // name and a hash per library.
        file.writeByte(1);

        com.facebook.soloader.t_2[] libs =
                (com.facebook.soloader.t_2[]) this.target;

        int length =
                libs.length;

        file.writeInt(length);

        int i = 0;

        while (true) {

            com.facebook.soloader.t_2[] currentLibs =
                    (com.facebook.soloader.t_2[]) this.target;

            // The loop ends after the last entry, so an empty array writes only the version and a
            // zero count.
            if (i >= currentLibs.length) {
                return;
            }

            String name = currentLibs[i].a;
            file.writeUTF(name);

            String hash = currentLibs[i].b;
            file.writeUTF(hash);

            i++;
        }
    }

    public AppCallbacks(ViewGroup group) {
        kind = 26;
        // The target is the group's overlay, not the group itself.
        target = group.getOverlay();
    }

    public AppCallbacks(RecaptchaAction action) {
        kind = 27;
        target = action;
    }

    public AppCallbacks(hl.a0_2 source) {
        this(source, 29);
    }

    /**
     * General form: kind is stored as given, and target replaces the default list.
     */
    public AppCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public AppCallbacks(o0_2 renderer) {
        this(renderer, 18);
    }
}
