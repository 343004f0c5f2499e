/*
 * A single Runnable used for many small deferred actions. taskId picks which branch of run()
 * executes, and target holds the object that branch acts on, cast to the type the branch expects.
 * A task built with an id that does not match its target's type fails with ClassCastException when
 * it runs. Several branches guard shared state with the target's own lock or monitor, and some
 * reschedule themselves or hand work to another thread. Because taskId is public and mutable,
 * changing it after construction changes which branch runs.
 */
package app.tasks;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.webkit.CookieManager;

import animated.InactivityCheckingBackend;

import app.common2.ScannerCallbacks;
import app.sysavan.ui.TaggedDelegate;
import app.response.ResponseHandler;
import app.handlers.MultiTypeHandler;
import app.http.HttpWorker;
import app.signin.Wrapper;
import app.task.DispatchTask;
import app.time.MillisClock;

import cache.ClearableStore;

import cancellation.OperationHolder;

import com.google.android.gms.common.internal.Preconditions;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.facebook.react.uimanager.x1_2;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.material.bottomsheet.z_2;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.horcrux.svg.h1_2;
import com.ocetnik.timer.BackgroundTimerModule;
import com.oney.WebRTCModule.e1_2;
import com.reactnativegooglesignin.RNGoogleSigninModule;

import connection.ReconnectingClient;

import cookies.WebCookieBridge;

import dispatch.PendingDispatcher;

import dragging.DragHelper;

import drawables.ScheduledDrawable;

import frames.FrameCallbackHolder;
import frames.FrameScheduler;
import frames.HolderFrameCallback;

import googlesignin.SignInClient;
import googlesignin.SignInResult;

import inactivity.InactivityListener;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import com.google.android.gms.common.logging.Logger;

import measurement.BackgroundEvent;
import measurement.DelayedTask;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.ServiceCall;
import measurement.ServiceClient;
import measurement.ServiceCoordinator;
import measurement.ServiceRequest;
import measurement.TriggerRunnable;

import mounting.SurfaceViewRegistry;
import mounting.ViewEntry;

import network.ConnectivityMonitor;

import org.webrtc.RendererCommon;

import pdfloading.PdfDecodeTask;
import pdfloading.PdfLoadConfig;

import queue.QueuedHandler;

import com.google.android.gms.common.internal.PendingResultUtil;

import signinflow.SignInHelper;
import com.google.android.gms.auth.api.signin.internal.Storage;
import signinflow.SilentSignInCall;

import sync.DeferredAction;

import tracing.TraceLog;

import updaters.PooledViewRemover;

import com.google.android.gms.common.internal.Objects;

import wakelock.TimedWakeLock;

import webview.CookieSyncRunner;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(). It is assigned only by the two-argument constructor here.
     */
    public int taskId;
    /**
     * The object the chosen branch works on. It is never reassigned, so one task always acts on
     * the same target.
     */
    public final Object target;

    /**
     * Convenience constructor that fixes the id at 25, the connectivity-check branch.
     */
    public DeferredTask(ConnectivityMonitor target) {
        this(target, 25);
    }

    /**
     * Runs the queued callbacks of a PendingTaskQueue in two phases. First the lists are swapped
     * under the lock, then the swapped-out list is run and emptied without holding the lock.
     */
    private void flushPendingCallbacks() {
        PendingTaskQueue queue = (PendingTaskQueue) this.target;

        // Swap the pending and normal callback lists
        synchronized (queue.lock) {
            // Swapping instead of copying means callbacks added while this flush runs land in the
            // fresh list and wait for the next flush. Holding the lock only for the swap keeps
            // threads that add or remove callbacks from waiting on callback execution.
            PendingTaskQueue callbackQueue = (PendingTaskQueue) this.target;
            ArrayList temp = callbackQueue.pendingCallbacks;
            callbackQueue.pendingCallbacks = callbackQueue.callbacks;
            callbackQueue.callbacks = temp;
        }

        // Execute all pending callbacks
        int size = ((PendingTaskQueue) this.target).pendingCallbacks.size();
        // The size is read once before the loop. Each element must be both a PendingCallback and a
        // QueuedHandler, or the cast throws. removeCallback only edits the other list, so a
        // callback already swapped in still runs in this flush.
        for (int i = 0; i < size; i++) {
            ((QueuedHandler) ((PendingCallback) ((PendingTaskQueue) this.target).pendingCallbacks.get(i))).handlePending();
        }

        // Clear the executed callbacks
        ((PendingTaskQueue) this.target).pendingCallbacks.clear();
    }

    /**
     * Runs under the backend's monitor, so the flag, the last draw time and rescheduling are read
     * and changed together.
     */
    private void checkIdleTimeout() {
        synchronized ((InactivityCheckingBackend) this.target) {
            ((InactivityCheckingBackend) this.target).checkScheduled = false;
            MillisClock millisClock = (MillisClock) ((InactivityCheckingBackend) this.target).clock;
            InactivityCheckingBackend target = (InactivityCheckingBackend) this.target;
            // checkScheduled is cleared first so the reschedule call below can schedule a new
            // check.
            long now = millisClock.now();
            long lastDrawTime = target.lastDrawTime;
            InactivityCheckingBackend target2 = (InactivityCheckingBackend) this.target;
            // The comparison is strict. For example, with a threshold of 5000, a last draw at 1000
            // and a now of 7000, 6000 > 5000, so the store is cleared and no further check is
            // scheduled. With a now of 5500, 4500 is not above the threshold, so another check is
            // scheduled instead. An elapsed time exactly equal to the threshold also reschedules.
            if (now - lastDrawTime > target2.inactivityThreshold) {
                InactivityListener listener = (InactivityListener) ((InactivityCheckingBackend) this.target).inactivityListener;
                if (listener != null) {
                    ClearableStore store = (ClearableStore) listener;
                    store.clear();
                }
            } else {
                ((InactivityCheckingBackend) this.target).scheduleInactivityCheck();
            }
        }
    }

    @Override
    public void run() {
        // Ids 0 to 27 each have a branch; 28 and every other id share the default path.
        switch (this.taskId) {
            case 0:
                flushPendingCallbacks();
                break;
            case 1:
                checkIdleTimeout();
                break;
            case 2: {
                ScheduledDrawable target = (ScheduledDrawable) this.target;
                // The pending invalidate task is removed before invalidating, so a queued copy
                // does not fire a second redraw.
                target.unscheduleSelf(target.invalidateTask);
                target.invalidateSelf();
                break;
            }
            case 3: {
                OperationHolder target2 = (OperationHolder) this.target;
                // Cancels whatever operation the holder currently points at.
                target2.operation.cancel();
                break;
            }
            case 4: {
                DispatchTask target3 = (DispatchTask) this.target;
                // Dispatches the pending value at most once. It is cleared only after dispatch, so
                // if dispatch throws the value stays pending.
                if (((PendingDispatcher) target3.target).pending != null) {
                    ((PendingDispatcher) target3.target).dispatch(((PendingDispatcher) target3.target).pending);
                    ((PendingDispatcher) target3.target).pending = null;
                }
                break;
            }
            case 5:
                FabricUIManager.f((FabricUIManager) this.target).g();
                break;
            case 6: {
                // Each registered view gets its deletion callback before any reference is dropped.
                Iterator it = ((SurfaceViewRegistry) this.target).viewsByTag.values().iterator();
                while (it.hasNext()) {
                    SurfaceViewRegistry.onViewDeleted((ViewEntry) it.next());
                }
                SurfaceViewRegistry registry = (SurfaceViewRegistry) this.target;
                // The key set is captured before viewsByTag is nulled. The set stays usable
                // because erasedTags keeps the map reachable.
                registry.erasedTags = ((AbstractMap) registry.viewsByTag).keySet();
                SurfaceViewRegistry registry2 = (SurfaceViewRegistry) this.target;
                // Dropping these references means any later use of this registry for the surface
                // finds null fields.
                registry2.viewsByTag = null;
                registry2.surfaceContext = null;
                registry2.viewManagerRegistry = null;
                registry2.rootViewManager = null;
                registry2.pendingViews.clear();
                // With view recycling enabled, pooled views are also removed.
                if (ReactFeatureFlags.enableViewRecycling) {
                    SurfaceViewRegistry registry3 = (SurfaceViewRegistry) this.target;
                    x1_2 viewPool = registry3.viewPool;
                    int surfaceId = registry3.surfaceId;
                    ArrayList<View> arrayList;
                    // The pool's values are copied while holding the pool's monitor, so the
                    // removal works on a stable snapshot.
                    synchronized (viewPool) {
                        Collection collectionValues = viewPool.a.values();
                        arrayList = new ArrayList<>(collectionValues);
                    }
                    PooledViewRemover drugListUpdater = new PooledViewRemover(arrayList, surfaceId, 1);
                    // Removal must happen on the UI thread. It runs inline when already there and
                    // is posted otherwise.
                    if (UiThreadUtil.isOnUiThread()) {
                        drugListUpdater.run();
                    } else {
                        UiThreadUtil.runOnUiThread(drugListUpdater);
                    }
                }
                int surfaceId2 = ((SurfaceViewRegistry) this.target).surfaceId;
                TraceLog.log("h");
                break;
            }
            case 7: {
                FrameScheduler scheduler = (FrameScheduler) this.target;
                MultiTypeHandler multiTypeHandler = scheduler.handler;
                FrameCallbackHolder callbackHolder = scheduler.callbackHolder;
                // The frame callback is created lazily once and then reused on every later post.
                if (callbackHolder.frameCallback == null) {
                    callbackHolder.frameCallback = new HolderFrameCallback(callbackHolder);
                }
                ((Choreographer) multiTypeHandler.target).postFrameCallback(callbackHolder.frameCallback);
                // Records that a frame callback is now outstanding.
                scheduler.callbackPosted = true;
                break;
            }
            case 8:
                DevSettingsModule.a((DevSettingsModule) this.target).handleReloadJS();
                break;
            case 9:
                if (DevLoadingModule.a((DevLoadingModule) this.target) != null) {
                    DevLoadingModule.a((DevLoadingModule) this.target).hide();
                }
                break;
            case 10: {
                // Pushes in-memory cookies to persistent storage. Nothing is flushed when no
                // CookieManager is available.
                WebCookieBridge cookieBridge = (WebCookieBridge) ((CookieSyncRunner) this.target).cookieHandler;
                int syncState = WebCookieBridge.syncState;
                CookieManager cookieManagerA = cookieBridge.getCookieManager();
                if (cookieManagerA != null) {
                    cookieManagerA.flush();
                }
                break;
            }
            case 11: {
                ReconnectingClient client = (ReconnectingClient) this.target;
                // Checking and connecting under the client's monitor stops two concurrent runs
                // from both connecting.
                synchronized (client) {
                    if (!client.connected) {
                        client.connect();
                    }
                }
                break;
            }
            case 12: {
                com.facebook.react.uimanager.events.g_2 dispatcher = (com.facebook.react.uimanager.events.g_2) this.target;
                if (!dispatcher.b) {
                    dispatcher.b = true;
                    FrameScheduler.getInstance().postFrameCallback(4, dispatcher.d.y);
                }
                break;
            }
            case 13: {
                DeferredAction action = (DeferredAction) this.target;
                // Runs the deferred action directly on the calling thread.
                action.perform();
                break;
            }
            case 14: {
                PdfLoadConfig loadConfig = (PdfLoadConfig) this.target;
                PDFView pdfView = loadConfig.pdfView;
                ScannerCallbacks scannerCallbacks = loadConfig.source;
                ResponseHandler responseHandler = loadConfig.d;
                int pdfViewState = PDFView.i0;
                if (!pdfView.N) {
                    throw new IllegalStateException("Don't call load on a PDF View without recycling it first.");
                }
                // Stores the handler on the view before decoding starts.
                pdfView.S = responseHandler;
                int[] pages = pdfView.h;
                // The decode starts at the first entry of the view's page array, or at page 0 when
                // that array is null.
                int firstPage = pages == null ? 0 : pages[0];
                // The check above throws IllegalStateException unless this flag was set, and this
                // line clears it. A second load before the flag is set again therefore throws.
                pdfView.N = false;
                PdfDecodeTask decodeTask = new PdfDecodeTask();
                decodeTask.source = scannerCallbacks;
                decodeTask.firstPage = firstPage;
                decodeTask.cancelled = false;
                decodeTask.pdfView = pdfView;
                decodeTask.password = null;
                decodeTask.renderer = pdfView.a0;
                pdfView.getContext();
                // The view keeps a reference to its decode task, which then runs on AsyncTask's
                // shared thread pool, off the calling thread.
                pdfView.O = decodeTask;
                decodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            }
            case 15: {
                HttpWorker worker = (HttpWorker) this.target;
                // Hands the whole job to the worker on the current thread.
                worker.process();
                break;
            }
            case 16: {
                IOException iOException = new IOException("TIMEOUT");
                ((TaskCompletionSource) this.target).trySetException(iOException);
                break;
            }
            case 17: {
                // Marks the measurement service as backgrounded, both in stored preferences and in
                // its in-memory flag, on its worker thread.
                BackgroundEvent event = (BackgroundEvent) this.target;
                Wrapper wrapper = event.wrapper;
                ((MeasurementService) wrapper.first).checkOnWorkerThread();
                ((MeasurementService) wrapper.first).logger().info.log("Application going to the background");
                ((MeasurementService) wrapper.first).prefs().backgrounded.set(true);
                MeasurementService service = (MeasurementService) wrapper.first;
                service.checkOnWorkerThread();
                service.inBackground = true;
                // Unless background handling is disabled, the session tracker is told about the
                // move to the background and its pending upload is cancelled. The flag decides
                // only which of those two steps runs first.
                if (!((MeasurementService) wrapper.first).config().isBackgroundHandlingDisabled()) {
                    if (((MeasurementService) wrapper.first).config().isEnabled(null, MeasurementFlags.backgroundOrderFlag)) {
                        ((MeasurementService) wrapper.first).sessionTracker.onBackground(event.elapsedMillis, false, false);
                        ((DelayedTask) ((MeasurementService) wrapper.first).sessionTracker.uploader).cancel();
                    } else {
                        ((DelayedTask) ((MeasurementService) wrapper.first).sessionTracker.uploader).cancel();
                        ((MeasurementService) wrapper.first).sessionTracker.onBackground(event.elapsedMillis, false, false);
                    }
                }
                ((MeasurementService) wrapper.first).logger().verbose.log("Application backgrounded at: timestamp_millis", event.timestampMillis);
                // Only with the background-service flag on, checked both here and again on the
                // coordinator, is a request sent to the service.
                if (((MeasurementService) wrapper.first).config().isEnabled(null, MeasurementFlags.backgroundServiceFlag)) {
                    ServiceCoordinator coordinator = ((MeasurementService) wrapper.first).serviceCoordinator();
                    coordinator.checkOnWorkerThread();
                    coordinator.checkInitialized();
                    if (coordinator.config().isEnabled(null, MeasurementFlags.backgroundServiceFlag)) {
                        ServiceClient serviceClient = coordinator.serviceClient();
                        serviceClient.checkOnWorkerThread();
                        serviceClient.checkInitialized();
                        // A local service always qualifies, but a remote one must report a client
                        // version of at least 242600. For example, a remote client at 242599 skips
                        // the request.
                        if (!serviceClient.usesRemoteService() || serviceClient.utils().clientVersion() >= 242600) {
                            ServiceClient serviceClient2 = coordinator.serviceClient();
                            serviceClient2.checkOnWorkerThread();
                            serviceClient2.checkInitialized();
                            // The request is built and queued to run once the client is ready.
                            ServiceRequest request = serviceClient2.buildRequest(true);
                            serviceClient2.runWhenReady(new ServiceCall(serviceClient2, request, 2));
                        }
                    }
                }
                break;
            }
            case 18: {
                MeasurementRuntime runtime = (MeasurementRuntime) this.target;
                MeasurementUtils utils = runtime.utils;
                MeasurementRuntime.checkUtils(utils);
                utils.checkOnWorkerThread();
                // Only an eligibility value of 1 registers the trigger, and it does so on a new
                // thread so this runnable does not block. Any other value logs a warning instead.
                if (utils.triggerEligibility() == 1) {
                    ServiceCoordinator coordinator = runtime.coordinator;
                    MeasurementRuntime.checkComponent(coordinator);
                    TriggerRunnable triggerRunnable = new TriggerRunnable(coordinator, 3);
                    new Thread(triggerRunnable).start();
                } else {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkLogger(logger);
                    logger.warning.log("registerTrigger called but app not eligible");
                }
                break;
            }
            case 19: {
                TimedWakeLock wakeLock = (TimedWakeLock) this.target;
                // Force-releases a wake lock that is still held when its timeout fires, under the
                // lock's own monitor.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLock.release();
                        // If one release still leaves the lock held, the count is set to 1 and
                        // released once more, so the lock ends fully released.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.releaseOnce();
                        }
                    }
                }
                break;
            }
            case 20: {
                z_2 settleRunnable = (z_2) this.target;
                settleRunnable.c = false;
                DragHelper dragHelper = settleRunnable.dragHelper();
                // While the drag helper still has settling motion left, settling continues.
                // Otherwise the final state is applied only if the sheet still reports state 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.b(settleRunnable.b);
                } else {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.e;
                    if (bottomSheetBehavior.getState() == 2) {
                        settleRunnable.setStateInternal(settleRunnable.b);
                    }
                }
                break;
            }
            case 21: {
                View view = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                // Clicks the end icon, then snaps its state drawables to the current state so they
                // do not animate.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                break;
            }
            case 22: {
                Iterator iterator = ((FirebaseAuth) this.target).d.iterator();
                if (iterator.hasNext()) {
                    h1_2.s(iterator.next());
                    throw null;
                }
                break;
            }
            case 23: {
                BackgroundTimerModule backgroundTimerModule = (BackgroundTimerModule) this.target;
                // Emits a "backgroundTimer" event through the module's React context.
                backgroundTimerModule.sendEvent(backgroundTimerModule.reactContext, "backgroundTimer");
                break;
            }
            case 24: {
                e1_2 renderer = (e1_2) this.target;
                RendererCommon.ScalingType scalingType = e1_2.G;
                renderer.b();
                break;
            }
            case 25: {
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
                // While the monitor runs, each pass broadcasts a connectivity-check intent and
                // reposts its check runnable after 10000 ms, so checks repeat every 10 seconds.
                // Once running is false the chain stops, because nothing is reposted.
                if (monitor.running) {
                    Intent intent = new Intent("com.amazon.tv.networkmonitor.CONNECTIVITY_CHECK");
                    monitor.context.sendBroadcast(intent);
                    monitor.handler.postDelayed(monitor.checkRunnable, 10000L);
                }
                break;
            }
            case 26: {
                RNGoogleSigninModule rNGoogleSigninModule = (RNGoogleSigninModule) this.target;
                SignInClient signInClient = rNGoogleSigninModule._apiClient;
                GoogleApiClient apiClient = signInClient.asGoogleApiClient();
                Context applicationContext = signInClient.getApplicationContext();
                GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) signInClient.getApiOptions();
                // Sign-in mode 3 makes the code return a fixed failure result instead of
                // attempting a silent sign-in when no saved result qualifies.
                boolean noSilentSignIn = signInClient.signInMode() == 3;
                Logger logger = SignInHelper.logger;
                logger.d("silentSignIn()", new Object[0]);
                logger.d("getEligibleSavedSignInResult()", new Object[0]);
                Preconditions.checkNotNull(googleSignInOptions);
                Storage optionsStorage = Storage.getInstance(applicationContext);
                GoogleSignInOptions savedOptions;
                // The saved default options are read under the storage instance's monitor.
                synchronized (optionsStorage) {
                    savedOptions = optionsStorage.getSavedDefaultGoogleSignInOptions();
                }
                SignInResult savedResult = null;
                if (savedOptions != null) {
                    Account account = savedOptions.getAccount();
                    Account account2 = googleSignInOptions.getAccount();
                    // A saved sign-in is considered only when four conditions hold. The saved and
                    // requested accounts must match, with two nulls counting as a match. The
                    // request must not force a refresh-token code. And if an ID token is
                    // requested, the saved options must also have requested one for the same
                    // server client id.
                    if ((account == null ? account2 == null : account.equals(account2)) && !googleSignInOptions.isForceCodeForRefreshToken()
                            && (!googleSignInOptions.isIdTokenRequested() || (savedOptions.isIdTokenRequested() && Objects.equal(googleSignInOptions.getServerClientId(), savedOptions.getServerClientId())))) {
                        ArrayList savedScopes = savedOptions.getScopes();
                        HashSet hashSet = new HashSet(savedScopes);
                        ArrayList requestedScopes = googleSignInOptions.getScopes();
                        // The saved scopes must cover every requested scope, with duplicates
                        // collapsed by the sets. For example, saved {email, profile} with
                        // requested {email} passes, while requested {email, drive} fails.
                        if (hashSet.containsAll(new HashSet(requestedScopes))) {
                            Storage accountStorage = Storage.getInstance(applicationContext);
                            GoogleSignInAccount googleSignInAccount;
                            synchronized (accountStorage) {
                                googleSignInAccount = accountStorage.getSavedDefaultGoogleSignInAccount();
                            }
                            // Reuse the saved account only while its token has more than five minutes left
                            if (googleSignInAccount != null && !googleSignInAccount.isExpired()) {
                                // For example, with the expiry at 10000 s and now at 9700 s, 9700 is not
                                // below 9700, so the account is not reused.
                                Status status = Status.RESULT_SUCCESS;
                                savedResult = new SignInResult(googleSignInAccount, status);
                            }
                        }
                    }
                }
                OptionalPendingResultImpl pendingResult;
                // Three outcomes are possible. A saved result is wrapped as an already-set result,
                // sign-in mode 3 yields an already-set failure, and otherwise a silent sign-in
                // call is queued on the API client.
                if (savedResult != null) {
                    logger.d("Eligible saved sign in result found", new Object[0]);
                    y_2 result = new y_2(apiClient, 1);
                    result.setResult(savedResult);
                    pendingResult = new OptionalPendingResultImpl(result);
                } else if (noSilentSignIn) {
                    Status status2 = new Status(4);
                    SignInResult failedResult = new SignInResult(null, status2);
                    y_2 result2 = new y_2(apiClient, 1);
                    result2.setResult(failedResult);
                    pendingResult = new OptionalPendingResultImpl(result2);
                } else {
                    logger.d("trySilentSignIn()", new Object[0]);
                    SilentSignInCall signInCall = new SilentSignInCall(apiClient, applicationContext, googleSignInOptions);
                    BaseImplementation.ApiMethodImpl readResult = apiClient.enqueue(signInCall);
                    pendingResult = new OptionalPendingResultImpl(readResult);
                }
                PendingResultUtil.ResultConverter resultConverter = SignInClient.resultConverter;
                // The pending result is bridged to a Task that completes when the result's status
                // arrives.
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                pendingResult.addStatusListener(new i0_2(pendingResult, taskCompletionSource, resultConverter));
                Task task = taskCompletionSource.getTask();
                // When the result was already set, the task may be complete at once and is handled
                // immediately. Otherwise a completion listener tagged 29 is attached to handle it
                // later.
                if (task.isSuccessful()) {
                    rNGoogleSigninModule.handleSignInTaskResult(task);
                } else {
                    task.addOnCompleteListener(new TaggedDelegate(this, 29));
                }
                break;
            }
            case 27:
                throw new NullPointerException(((StringBuilder) this.target).toString());
            case 28:
                SystemClock.uptimeMillis();
                h1_2.s(this.target);
                throw null;
            default:
                SystemClock.uptimeMillis();
                h1_2.s(this.target);
                throw null;
        }
    }

    public DeferredTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }
}
