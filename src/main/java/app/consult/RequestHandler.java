/*
 * Holds one of several unrelated setups in five untyped slots, chosen by the constructor and
 * recorded in mode. Each method reads the slots with the casts that fit one setup. Mode 0 carries
 * a consultation status update, and its Volley response drives follow-up messages and patient
 * notifications. Mode 2 supplies Fresco's thread pools, the two-int constructor builds bounded
 * priority queues that evictBitmaps trims, mode 6 caches Firebase reCAPTCHA tasks, and mode 9
 * stores the zoom settings used by applyAxisLock. Methods assume the matching constructor was
 * used; otherwise the slots hold other types or null.
 */
package app.consult;

import com.android.volley.Response;
import android.app.AlertDialog;
import android.graphics.PointF;
import android.os.Process;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.billing.TariffBilling;
import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.PriorityThreadFactory;

import app.consult2.ConsultRequest;
import app.handlers.SessionHandler;

import app.sysavan.ui.o_2;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kq.b0_2;

import app.http.KotlinChecks;

import org.json.JSONException;
import org.json.JSONObject;

import yr.u_2;

public final class RequestHandler implements Response.Listener, ExecutorSupplier {
    /**
     * Set by every constructor: 0 status update, 2 executors, 6 reCAPTCHA, 8 the three-component
     * setup, 9 zoom, or the kind given to the two-int constructor. handleResponse and onResponse
     * only tell 0 apart from every other value.
     */
    public int mode;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    // Default zoom setup: both axes enabled with a 200 ms decelerating animation.
    public RequestHandler() {
        rs.b_2 direction = rs.b_2.HORIZONTAL_AND_VERTICAL;
        mode = 9;
        third = new PointF();
        fourth = new PointF();
        fifth = new ts.l_2();
        rs.c_2 animation = new rs.c_2();
        animation.c = true;
        animation.a = new DecelerateInterpolator();
        animation.b = 200L;
        first = animation;
        second = direction;
    }

    /**
     * The I/O pool is fixed at two threads and the lightweight pool at one, while the decode,
     * background and scheduled pools each get threadCount. All run at background priority. For
     * example, threadCount 4 allows up to 2 + 4 + 4 + 4 + 1 = 15 threads.
     */
    public RequestHandler(int threadCount) {
        mode = 2;
        first = Executors.newFixedThreadPool(2, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoIoBoundExecutor", true));
        second = Executors.newFixedThreadPool(threadCount, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoDecodeExecutor", true));
        third = Executors.newFixedThreadPool(threadCount, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoBackgroundExecutor", true));
        fifth = Executors.newScheduledThreadPool(threadCount, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoBackgroundExecutor", true));
        fourth = Executors.newFixedThreadPool(1, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoLightWeightBackgroundExecutor", true));
    }

    public RequestHandler(int kind, int variant) {
        mode = kind;
        // Kinds 4, 5 and 7 need no bitmap cache.
        if (kind != 4 && kind != 5 && kind != 7) {
            // fourth is the lock that evictBitmaps synchronizes on. fifth, built from this
            // instance and 13, is the comparator for both queues, and each queue starts with room
            // for 120 entries, the same limit evictBitmaps enforces.
            fourth = new Object();
            fifth = new u.f_2(this, 13);
            second = new PriorityQueue<>(120, (u.f_2) fifth);
            first = new PriorityQueue<>(120, (u.f_2) fifth);
            third = new ArrayList<>();
        }
    }

    public RequestHandler(FirebaseApp app, FirebaseAuth auth) {
        // Supplies a cache built with 25 when the caller gives none.
        this(app, auth, new wl.c_2(25));
        mode = 6;
    }

    public RequestHandler(FirebaseApp app, FirebaseAuth auth, wl.c_2 cache) {
        mode = 6;
        // first becomes the map of tasks that fetchRecaptchaTask reads by normalized mode key;
        // second stays null in this setup.
        first = new HashMap<>();
        third = app;
        fourth = auth;
        fifth = cache;
    }

    public RequestHandler(ConsultRequestList requestList, String message, ConsultRequest consultRequest, String status, SessionHandler sessionHandler) {
        // Captures what handleResponse needs in mode 0: the note to forward (first), the requested
        // status code (second), the request (third), the session that gives the hospital code and
        // username (fourth), and the list that sends messages and notifications (fifth).
        mode = 0;
        fifth = requestList;
        first = message;
        third = consultRequest;
        second = status;
        fourth = sessionHandler;
    }

    public RequestHandler(vq.a_2 components, vq.h_2 typeParameterResolver, ip.e_2 delegateForDefaultTypeQualifiers) {
        mode = 8;
        // Every argument is checked non-null before it is stored. fifth is built last, from this
        // instance and the resolver, so the other four slots are already set when it is created.
        KotlinChecks.checkNotNullParameter(components, "components");
        KotlinChecks.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        KotlinChecks.checkNotNullParameter(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        first = components;
        second = typeParameterResolver;
        third = delegateForDefaultTypeQualifiers;
        fourth = delegateForDefaultTypeQualifiers;
        fifth = new xq.c_2(this, typeParameterResolver);
    }

    public final b0_2 getDocument() {
        // getDocument and getAuthority read from the components object that the mode 8 constructor
        // stores in first.
        return ((vq.a_2)first).o;
    }

    public final u_2 getAuthority() {
        return ((vq.a_2)first).a;
    }

    // Mode 2 serves Fresco's executors: local storage reads and writes go to the I/O pool (first),
    // decoding to second, background work to third, scheduled background work to fifth and
    // lightweight work to fourth. Thumbnails are read on the I/O pool.
    @Override
    public final Executor forLocalStorageRead() {
        // These executor getters rely on the mode 2 constructor; in any other setup the slots hold
        // other objects or null.
        return (ExecutorService) first;
    }

    @Override
    public final Executor forLocalStorageWrite() {
        return (ExecutorService) first;
    }

    @Override
    public final Executor forDecode() {
        return (ExecutorService) second;
    }

    @Override
    public final Executor forBackgroundTasks() {
        return (ExecutorService) third;
    }

    @Override
    public final ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
        return (ScheduledExecutorService) fifth;
    }

    @Override
    public final Executor forLightweightBackgroundTasks() {
        return (ExecutorService) fourth;
    }

    @Override
    public final Executor forThumbnailProducer() {
        return (ExecutorService) first;
    }

    // Recycles cached bitmaps until both queues fit below the limit of 120.
    public final void evictBitmaps() {
        synchronized(fourth) {
            // The first queue is drained before the second, which is touched only if first empties
            // while the total is still 120 or more. Entries leave in comparator order. Example:
            // 100 in first and 30 in second make 130, so 11 are polled from first, leaving 89 + 30
            // = 119.
            while(((PriorityQueue)second).size() + ((PriorityQueue)first).size() >= 120) {
                if(((PriorityQueue)first).isEmpty()) {
                    break;
                }

                ((cd.a_2)((PriorityQueue)first).poll()).c.recycle();
            }

            while(((PriorityQueue)second).size() + ((PriorityQueue)first).size() >= 120) {
                if(((PriorityQueue)second).isEmpty()) {
                    break;
                }

                ((cd.a_2)((PriorityQueue)second).poll()).c.recycle();
            }
        }
    }

    /**
     * Parses a Volley string response. In mode 0 it reads the server's Status field. Any other
     * mode treats the instance as a payment request: fifth must be the billing activity and the
     * first four slots strings passed to startPayment.
     */
    public final void handleResponse(String htmlResponse) {
        switch(mode) {
            case 0:
                {
                    try {
                        // Only Status "1" counts as success, and any other value shows the refresh
                        // toast. Unparsable JSON or a missing Status key throws, and the catch
                        // only prints it.
                        if(new JSONObject(htmlResponse).getString("Status").equalsIgnoreCase("1")) {
                            // A non-empty note is forwarded to the patient with flag "0" before
                            // any notification goes out.
                            if(!((String)first).isEmpty()) {
                                ConsultRequestList.sendMessage(((ConsultRequestList)fifth), ((ConsultRequest)third), ((String)first), "0");
                            }

                            // Status "1" records the approval with the hospital code and pushes an
                            // approval notice addressed by CR number. Status "4" pushes a
                            // rejection notice, and any other code leaves after the note with no
                            // notice. Example: status "4" with note "reason" sends the note, then
                            // the rejection notice.
                            if(((String)second).equalsIgnoreCase("1")) {
                                ConsultRequestList.notifyApproval(((ConsultRequestList)fifth), ((ConsultRequest)third).getRequestId(), ((SessionHandler)fourth).getHospCode());
                                ConsultRequestList adapter = ((ConsultRequestList)fifth);
                                String title = "eConsultation Request Approved";
                                String body = "Your eConsultation request for " + ((ConsultRequest)third).getDepartmentName() + " has been approved by " + (((SessionHandler)fourth)).getUsername() + ". The doctor will call you soon, please visit “Consultation and Status” page and wait for join video call link to be shown.";
                                ((ConsultRequest)third).getClass();
                                adapter.sendNotification(title, body, ((ConsultRequest)third).getCrNo());
                            }
                            else {
                                if(!((String)second).equalsIgnoreCase("4")) {
                                    break;
                                }

                                ConsultRequestList adapter = ((ConsultRequestList)fifth);
                                String title = "eConsultation Request Rejected";
                                String body = "Your eConsultation request for " + ((ConsultRequest)third).getDepartmentName() + " at " + ((ConsultRequest)third).getHospitalName() + " has been rejected by " + (((SessionHandler)fourth)).getUsername() + ". Please check \"Consultation & Status page\" for doctor's message.";
                                ((ConsultRequest)third).getClass();
                                adapter.sendNotification(title, body, ((ConsultRequest)third).getCrNo());
                            }

                            break;
                        }

                        Toast.makeText(((ConsultRequestList)fifth).context, "Could not update request status.Please refresh your page.", Toast.LENGTH_SHORT).show();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
            default:
                {
                    // A null response is skipped entirely, leaving the progress card visible.
                    if(htmlResponse != null) {
                        ((TariffBilling)fifth).progressCard.setVisibility(View.GONE);
                        try {
                            JSONObject obj = new JSONObject(htmlResponse);
                            // An "id" key means the order was created, and payment starts with
                            // that id. Otherwise the server's "msg" is shown, with a generic text
                            // when it is blank. A response with neither key throws on "msg" and
                            // reaches the catch, which shows the appointment toast.
                            if(obj.has("id")) {
                                String id = obj.getString("id");
                                TariffBilling.startPayment(((TariffBilling)fifth), ((String)first), ((TariffBilling)fifth).paymentDetails, ((TariffBilling)fifth).patientDetails, ((String)second), ((String)third), ((String)fourth), id);
                            }
                            else {
                                String message = obj.getString("msg");
                                if(message.trim().isEmpty()) {
                                    message = "Unable to initiate Payment Gateway. Please try again later.";
                                }

                                new AlertDialog.Builder(((TariffBilling)fifth)).setTitle("Failed!").setMessage(message).setPositiveButton("OK", null).show();
                            }
                        }
                        catch(JSONException e) {
                            ((TariffBilling)fifth).progressCard.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(((TariffBilling)fifth), "Unable to make appointment.Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        }
    }

    public final void applyAxisLock(ps.a_2 engine, float left, float top, float right, float bottom) {
        ts.l_2 bounds = engine.g;
        // With both axes allowed, the four values pass through unchanged. HORIZONTAL overwrites
        // top and bottom with the current values from the engine's bounds, so only left and right
        // follow the request; VERTICAL does the same for left and right.
        if(rs.b_2.HORIZONTAL_AND_VERTICAL != ((rs.b_2)second)) {
            if(rs.b_2.HORIZONTAL == ((rs.b_2)second)) {
                top = bounds.b;
                bottom = bounds.d;
            }
            else if(rs.b_2.VERTICAL == ((rs.b_2)second)) {
                left = bounds.a;
                right = bounds.c;
            }
            else {
                // A direction other than these three applies nothing: the method returns without
                // calling the engine.
                return;
            }
        }

        engine.d(left, top, right, bottom);
    }

    /**
     * reset is unboxed in the checks below, so it must not be null.
     */
    public final Task fetchRecaptchaTask(String recaptchaMode, Boolean reset, RecaptchaAction action) {
        // When the check on the mode string is true, the wildcard key "*" is used instead, so
        // every such mode shares one cache entry.
        String key = zzah.zzc(recaptchaMode) ? "*" : recaptchaMode;
        Task task = (Task)((Map)first).get(key);
        if(reset || task == null) {
            String cacheKey = zzah.zzc(key) ? "*" : key;
            // The map is read again under the same normalized key. A new task is built only when
            // reset is true or the entry is still absent, and its continuation receives cacheKey
            // and this instance.
            if(reset || (task = (Task)((Map)first).get(cacheKey)) == null) {
                FirebaseAuth auth = (FirebaseAuth)fourth;
                task = auth.e.zza(auth.i, "RECAPTCHA_ENTERPRISE").continueWithTask(new hk.q_2(cacheKey, 0, this));
            }
        }

        // There is one return path: cached or new, the task is chained with the given action, so
        // each caller gets its own continuation.
        return task.continueWithTask(new o_2(action));
    }

    @Override
    public final void onResponse(Object obj) {
        // Both branches pass the response to handleResponse, so the request must deliver a String
        // or this cast throws.
        switch(mode) {
            case 0:
                {
                    this.handleResponse(((String)obj));
                    break;
                }
            default:
                {
                    this.handleResponse(((String)obj));
                }
        }
    }
}
