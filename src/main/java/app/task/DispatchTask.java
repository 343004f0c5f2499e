/*
 * Bundles an integer selector with two untyped slots, target and argument, into a Runnable, so
 * that many unrelated deferred actions can share one class and be posted to handlers, executors or
 * the UI thread. run() switches on the selector, casts target and argument to the types that
 * branch expects, and performs that one action. The actions include opening menu popups, activity
 * lifecycle work, delivering loader results, handling QR scans, creating React contexts, mounting
 * root views, posting frame callbacks and caching PDF pages. Whoever creates a task must pair each
 * code with objects of the matching types, because a mismatch shows up only as a
 * ClassCastException when the task runs. Code 16 builds a code 15 task around itself, so those two
 * branches run one after the other on different threads.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Choreographer;
import android.view.View;
import android.widget.Toast;

import com.calendarevents.RNCalendarEvents;
import com.norrodor.sovary.qrscanner.profile.SimpleScannerActivity;
import com.norrodor.sovary.qrscanner.share.ResultActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.RetryableMountingLayerException;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.FabricUIManager.MountItemDispatcher;
import com.facebook.react.fabric.mounting.mountitems.MountItem;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.facebook.react.uimanager.ViewManager;
import com.github.barteksc.pdfviewer.PDFView;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import model.AbhaAddress;
import model.AbhaProfile;
import app.animation.FrameDriver;
import app.bridge.StateTracker;
import app.bridge.UIManagerHolder;
import app.cache.PageCache;
import app.callback.ActivityCallbacks;
import app.callback.ReflectionHelper;
import app.camera.CameraPreview;
import app.consult.RequestDispatcher;
import app.consult.RequestHandler;
import app.core.BackPressHandler;
import app.core.ChoreographerHolder;
import app.core.FrameCallbackAdapter;
import app.core.FrameCallbackOwner;
import app.debug.DebugLog;
import app.dispatch.Event;
import app.dispatch.EventSink;
import app.executor.MainThreadExecutor;
import app.handlers.MultiTypeHandler;
import app.loader.TaskQueue;
import app.loader.TaskRequest;
import app.loadermanager.ResultHolder;
import app.logging.LogHelper;
import app.media.PlayerSource;
import app.menu.MenuModel;
import app.mounting.RetryableMountItem;
import app.pair.ValuePair;
import app.pdf.RenderHandler;
import app.pdferror.PageRenderException;
import app.pdfmodel.PagePart;
import app.player.VideoPlayer;
import app.profile.listeners.BarcodeScannerView;
import app.profile.listeners.ResultHandler;
import app.react.InstanceManager;
import app.react.RootContainerView;
import app.response2.ResponseHandler;
import app.response2.UiTaskRunnable;
import com.google.zxing.Result;
import app.surface.ManagerBinder;
import app.surface.SurfaceManager;
import app.tasks.DeferredTask;
import app.tasks2.DeviceIdHolder;
import app.tasks2.TaskUtil;
import app.threads.PriorityThreadFactory;

// Runs one of several posted actions, chosen by code.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Any value without its own case, including negative ones, falls
     * to the default branch, which expects a RenderHandler and a PageRenderException.
     */
    public final int code;
    /**
     * Object the action works on. Its required type depends on code: for example an OverflowMenu
     * for 0, a TaskRequest for 5 or a BarcodeScannerView for 10 and 11.
     */
    public final Object target;
    /**
     * Second input to the action. Like target, its type is fixed by code; it may be a result, a
     * callback, a runnable, a promise or a parameter holder.
     */
    public final Object argument;

    /**
     * Stores the three values as given. Nothing checks that code matches the types of target and
     * argument.
     */
    public DispatchTask(int code, Object target, Object argument) {
        this.code = code;
        this.target = target;
        this.argument = argument;
    }
    /**
     * Takes the same fields in the opposite parameter order so callers can pass the argument
     * first. Both constructors produce identical tasks.
     */
    public DispatchTask(Object argument, Object target, int code) {
        this.code = code;
        this.target = target;
        this.argument = argument;
    }
    /**
     * Executes exactly one branch chosen by code and returns. Branches report failures by logging,
     * by passing them to a handler, or by letting exceptions propagate to whoever runs the task.
     */
    @Override
    public void run() {
        switch (code) {
            case 0:
                // Opens an overflow popup posted earlier. The menu's callback is notified first,
                // then the popup is shown only while the anchor view is still attached to a
                // window.
                OverflowMenu vh = (OverflowMenu) target;
                MenuModel staticPr = vh.menu;

                // The callback hears of the mode change before any popup appears. A null menu or a
                // null callback skips this step without stopping the rest of the branch.
                if (staticPr != null && staticPr.callback != null) {
                    staticPr.callback.onMenuModeChange(staticPr);
                }
                View anchor = (View) vh.menuView;
                // A null window token means the anchor is detached, so the popup is neither shown
                // nor recorded in that case.
                if (anchor != null && anchor.getWindowToken() != null) {
                    MenuPopup controller = (MenuPopup) argument;
                    // A popup that is already showing is only recorded. One that is not showing is
                    // shown and recorded only when it has an anchor view; otherwise it is left
                    // alone.
                    if (!controller.isShowing()) {
                        if (controller.anchorView != null) {
                            controller.showPopup(0, 0, false, false);
                            vh.overflowPopup = controller;
                        }
                    } else {
                        vh.overflowPopup = controller;
                    }
                }
                // Cleared on every path through this branch, which marks that this posted open
                // request has been consumed.
                vh.postedOpenRunnable = null;
                break;

            case 1:
                // Stores target as the callbacks object's token. target may be any object,
                // including null.
                ActivityCallbacks cb = (ActivityCallbacks) argument;
                cb.token = target;
                break;

            case 2:
                // Removes the callbacks from the application, so they receive no further activity
                // lifecycle events from it.
                android.app.Application app = (android.app.Application) argument;
                ActivityCallbacks rpcl = (ActivityCallbacks) target;
                app.unregisterActivityLifecycleCallbacks(rpcl);
                break;

            case 3:
                // Stops the activity in target through a reflected method invoked on argument. The
                // variant that also takes a reason string is preferred; when that Method is null,
                // the shorter stopActivity method is used instead.
                try {
                    Method dispatchActivityPaused = ReflectionHelper.stopActivityWithReason;
                    Object activity = target;
                    Object callbacks = argument;
                    if (dispatchActivityPaused != null) {
                        dispatchActivityPaused.invoke(callbacks, activity, false, "AppCompat recreation");
                    } else {
                        ReflectionHelper.stopActivity.invoke(callbacks, activity, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException about failing to stop is passed on
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        // Only an exception of exactly the class RuntimeException whose message
                        // starts with "Unable to stop" is rethrown. Subclasses, other messages and
                        // every other Throwable are caught here, and the task ends normally.
                        throw e;
                    }
                } catch (Throwable e) {
                }
                break;

            case 4:
                ((androidx.fragment.app.m_2) argument).d();
                break;

            case 5:
                // Completes a background load. A task that was cancelled, or that is no longer
                // pending, only frees the queue's current slot and starts the next task. The
                // pending task of a queue that is not paused hands its result to the listener.
                TaskRequest process = (TaskRequest) target;
                Object result = argument;

                // The task was cancelled
                if (process.cancelled.get()) {
                    TaskQueue owner = process.owner;
                    // Only the task in the current slot may release it, so a stale task cannot
                    // clear a newer task's slot or start another one.
                    if (owner.current == process) {
                        SystemClock.uptimeMillis();
                        owner.current = null;
                        // Starts whatever task is waiting, now that the current slot is empty.
                        owner.executePendingTask();
                    }
                }
                else {
                    TaskQueue owner = process.owner;

                    // This task is no longer the pending one
                    if (owner.pending != process) {
                        if (owner.current == process) {
                            SystemClock.uptimeMillis();
                            owner.current = null;
                            owner.executePendingTask();
                        }
                    }
                    else if (owner.paused) {
                        // Do nothing.
                    }
                    // Deliver the result.
                    else {
                        SystemClock.uptimeMillis();
                        // pending is cleared before the listener is notified, so this task no
                        // longer counts as the queue's pending one.
                        owner.pending = null;

                        if (owner.listener != null) {
                            ResultHolder holder = (ResultHolder) owner.listener;
                            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                                holder.setValue(result); // Main thread: update directly
                            } else {
                                // Other thread: store the value and post an update if none is pending
                                boolean emitEvent = false;
                                // The check and the write happen under dataLock as one step. Of
                                // several threads that arrive while pendingData equals z_2.k, only
                                // the first sees that value and posts the runnable; the others
                                // just overwrite pendingData.
                                synchronized (holder.dataLock) {
                                    if (holder.pendingData == androidx.lifecycle.z_2.k) emitEvent = true;
                                    holder.pendingData = result;
                                }
                                if (emitEvent) {
                                    MainThreadExecutor.getInstance().postToMainThread(holder.postValueRunnable);
                                }
                            }
                        }
                    }
                }

                // Every path, whether it delivered the result, dropped it or restarted the queue,
                // ends by setting the task's state to 3.
                process.state = 3;
                break;

            case 6:
                // A new identifier is made only when the argument holder's value fails
                // TaskUtil.isValid. A random UUID string with the suffix R is then assigned to the
                // target holder, which may be a different object from the one checked.
                if (!TaskUtil.isValid(((DeviceIdHolder) argument).value)) {
                    String id = UUID.randomUUID().toString() + "R";
                    ((DeviceIdHolder) target).assignId(id);
                }
                break;

            case 7:
                RequestDispatcher dispatcher = (RequestDispatcher) target;
                RequestHandler extra = (RequestHandler) argument;
                try {
                    // The put call declares InterruptedException, so it may wait before the
                    // handler is accepted into the dispatcher's queue.
                    dispatcher.queue.put(extra);
                } catch (InterruptedException e) {
                    // An interrupted put leaves the handler unqueued. Restoring the interrupt flag
                    // lets code further up this thread still see the interruption.
                    Thread.currentThread().interrupt();
                }
                break;

            case 8:
                // The runnable's target holds a pair of players. Its second and first elements are
                // passed to VideoPlayer.initialize, together with the source given in argument.
                UiTaskRunnable r1 = (UiTaskRunnable) target;
                try {
                    VideoPlayer.initialize(((VideoPlayer) ((ValuePair) r1.target).second),
                            (VideoPlayer) ((ValuePair) r1.target).first, (PlayerSource) argument);
                } catch (Exception e) {
                    ((VideoPlayer) ((ValuePair) r1.target).first).initFailed = true;
                    DebugLog.log("Failed to initialize Player!");
                    DebugLog.log(e.toString());

                    ((VideoPlayer) ((ValuePair) r1.target).first).errorListener.onError(
                            e,
                            e.toString(),
                            "1001");
                }
                break;

            case 9:
                RNCalendarEvents module = (RNCalendarEvents) target;
                Promise promise = (Promise) argument;
                // Looks up the calendars on the thread that runs this task and resolves the
                // promise with the resulting array.
                WritableNativeArray array = module.findEventCalendars();
                promise.resolve(array);
                break;

            case 10:
                // Handles one decoded scan. The view's result handler is taken and cleared, and
                // the preview is stopped, so later results do not reach this handler unless one is
                // set again.
                BarcodeScannerView view10 = (BarcodeScannerView) target;
                ResultHandler callback = view10.resultHandler;
                view10.resultHandler = null;
                CameraPreview preview = view10.preview;
                if (preview != null) {
                    preview.stopPreview();
                }
                if (callback != null) {
                    Result rawResult = (Result) argument;
                    SimpleScannerActivity activity = (SimpleScannerActivity) callback;

                    String rawText = rawResult.getText();
                    // Both markers must appear somewhere in the text before it is parsed as a URI.
                    // Otherwise the user is shown an invalid code message.
                    if (rawText.contains("hip-id=") && rawText.contains("counter-id=")) {
                        try {
                            URI uri = new URI(rawText);
                            String data = uri.getQuery();
                            // A URI without a query gives an empty array. Both ids then stay null,
                            // and the invalid message is shown.
                            String[] parsed = data != null ? data.split("&") : new String[0];
                            String hipId = null;
                            String counterId = null;
                            for (String s : parsed) {
                                String parsedItem = s;
                                // Pairs that do not split into exactly two parts are skipped, such
                                // as a=1=2, or hip-id= with an empty value. If a key repeats, the
                                // last value wins. Example: the query hip-id=7&counter-id=3 gives
                                // hipId 7 and counterId 3.
                                String[] hipCounterParts = parsedItem.split("=");
                                if (hipCounterParts.length == 2) {
                                    String hipCounterKey = hipCounterParts[0];
                                    String hipCounterValue = hipCounterParts[1];
                                    if (hipCounterKey.equals("hip-id")) {
                                        hipId = hipCounterValue;
                                    } else if (hipCounterKey.equals("counter-id")) {
                                        counterId = hipCounterValue;
                                    }
                                }
                            }
                            if (hipId != null && counterId != null) {
                                Intent intent = new Intent(activity, ResultActivity.class);
                                // The profile, the address and the jass string are copied from the
                                // scanner's own intent, so the result screen gets the same extras
                                // plus the two ids.
                                AbhaProfile profile = (AbhaProfile) activity.getIntent().getSerializableExtra("ABHA_PROFILE");
                                AbhaAddress address = (AbhaAddress) activity.getIntent().getSerializableExtra("ADDRESS_DETAILS");
                                String jass = activity.getIntent().getStringExtra("jass");
                                intent.putExtra("ADDRESS_DETAILS", address);
                                intent.putExtra("ABHA_PROFILE", profile);
                                intent.putExtra("jass", jass);
                                intent.putExtra("HIP_ID", hipId);
                                intent.putExtra("COUNTER_ID", counterId);
                                activity.finish();
                                activity.startActivity(intent);
                            } else {
                                Toast.makeText(activity, "Invalid Qr Code", Toast.LENGTH_SHORT).show();
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(activity, "Invalid QR code", Toast.LENGTH_SHORT).show();
                    }
                    // new Handler() binds to the looper of the current thread, so this branch must
                    // run on a thread that has one. After 2000 ms, a UiTaskRunnable with code 19
                    // runs for the activity.
                    Handler handler = new Handler();
                    handler.postDelayed(new UiTaskRunnable(activity, 19), 2000);
                }
                break;

            case 11:
                // Captures the scan the same way as code 10, but the raw text is returned unparsed
                // to the calling screen as the scanResult extra with RESULT_OK, and then the
                // activity finishes.
                BarcodeScannerView view11 = (BarcodeScannerView) target;
                ResultHandler callback11 = view11.resultHandler;
                view11.resultHandler = null;
                CameraPreview preview11 = view11.preview;
                if (preview11 != null) {
                    preview11.stopPreview();
                }
                if (callback11 != null) {
                    Result rawResult11 = (Result) argument;
                    // The handler must be the SimpleScannerActivity from the second package; any
                    // other handler type throws ClassCastException here.
                    Activity activity = (com.example.aiims_rx_creation.util.qrscanner.SimpleScannerActivity) callback11;

                    String result11 = rawResult11.getText();

                    Intent intent = new Intent();
                    intent.putExtra("scanResult", result11);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    Handler handler = new Handler();
                    // Posts a UiTaskRunnable with code 26 after 2000 ms, on the looper of the
                    // thread running this task.
                    handler.postDelayed(new UiTaskRunnable(activity, 26), 2000);
                }
                break;

            case 12:
                // Hands the event in target to the sink in argument.
                EventSink iterator12 = (EventSink) argument;
                iterator12.accept((Event) target);
                break;

            case 13:
                try {
                    // Applies the factory's priority to the current thread before running the
                    // wrapped runnable. If setting the priority fails, for example with an
                    // out-of-range value, the failure is ignored and the runnable still runs.
                    PriorityThreadFactory runnable13 = (PriorityThreadFactory) target;
                    Process.setThreadPriority(runnable13.priority);
                } catch (Throwable ignored) { }
                ((Runnable) argument).run();
                break;

            case 14:
                com.facebook.imagepipeline.producers.m1_2 nextProducer14 = ((com.facebook.imagepipeline.producers.m1_2) ((com.facebook.imagepipeline.producers.c1_2) target).d);
                Pair<com.facebook.imagepipeline.producers.c_2, com.facebook.imagepipeline.producers.e1_2> pair14 = (Pair<com.facebook.imagepipeline.producers.c_2, com.facebook.imagepipeline.producers.e1_2>) argument;
                com.facebook.imagepipeline.producers.c_2 consumer14 = (com.facebook.imagepipeline.producers.c_2) pair14.first;
                com.facebook.imagepipeline.producers.e1_2 contextImpl14 = (com.facebook.imagepipeline.producers.e1_2) pair14.second;
                // getClass() makes this branch fail at once with a NullPointerException when the
                // producer read from target is null.
                nextProducer14.getClass();
                ((com.facebook.imagepipeline.producers.d_2) contextImpl14).d.j(contextImpl14, "ThrottlingProducer", null);
                com.facebook.imagepipeline.producers.c1_2 th = new com.facebook.imagepipeline.producers.c1_2(nextProducer14, consumer14);
                nextProducer14.a.b(th, contextImpl14);

                break;

            case 15:
                // When posted by code 16, this runs on the native modules queue thread. target is
                // that code 16 task, and its own target is the InstanceManager.
                Object reactInstanceManager15 = target;
                try {
                    InstanceManager.setupReactContext(((InstanceManager) ((DispatchTask) reactInstanceManager15).target), (ReactApplicationContext) argument);
                } catch (Exception e) {
                    LogHelper.logException("ReactNative", "ReactInstanceManager caught exception in setupReactContext", e);
                    ((InstanceManager) ((DispatchTask) reactInstanceManager15).target).exceptionHandler.handleException(e);
                }
                break;

            case 16:
                Object target17 = target;
                Object arg17 = argument;
                // Creates the React context on the thread running this task. It waits out any
                // destroy in progress, marks creation as started, builds the context, and then
                // schedules setup.
                ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
                // Wait while the manager is being destroyed
                synchronized (((InstanceManager) target17).destroying) {
                    // The loop re-checks destroying after each wake-up. An interrupt is swallowed
                    // and only leads back to waiting.
                    while (((InstanceManager) target17).destroying) {
                        try {
                            ((InstanceManager) target17).destroying.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
                ((InstanceManager) target17).creatingContext = true;
                ReactContext reactContext;
                try {
                    // Raises this thread to display priority before the JavaScript VM is started.
                    android.os.Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
                    ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
                    // argument is a ResponseHandler whose first element is the executor factory
                    // and whose second element is the bundle loader.
                    reactContext = InstanceManager.createReactContext((InstanceManager) target17, ((JavaScriptExecutorFactory) ((ResponseHandler) arg17).first).create(), (JSBundleLoader) ((ResponseHandler) arg17).second);
                } catch (Exception e) {
                    ((InstanceManager) target17).creatingContext = false;
                    ((InstanceManager) target17).pendingParams = null;
                    ((InstanceManager) target17).exceptionHandler.handleException(e);
                    // If creation fails, creatingContext is reset, the pending parameters are
                    // dropped and the error goes to the exception handler. The break then ends the
                    // task before any setup is scheduled.
                    break;
                }
                try {
                    ((InstanceManager) target17).pendingParams = null;
                    ReactMarker.logMarker(ReactMarkerConstants.PRE_SETUP_REACT_CONTEXT_START);
                    // A DeferredTask with code 4 wrapping this task is run on the UI thread.
                    // Separately, a code 15 task carrying this task and the new context runs setup
                    // on the native modules queue thread.
                    DeferredTask r = new DeferredTask(this, 4);
                    reactContext.runOnNativeModulesQueueThread(new DispatchTask(15, this, reactContext));
                    UiThreadUtil.runOnUiThread(r);
                } catch (Exception e) {
                    ((InstanceManager) target17).exceptionHandler.handleException(e);
                }
                break;

            case 18:
                com.facebook.react.animated.w_2 nativeAnimatedNodesManager = (com.facebook.react.animated.w_2) target;
                com.facebook.react.uimanager.events.d_2 event = (com.facebook.react.uimanager.events.d_2) argument;
                nativeAnimatedNodesManager.k(event);
                break;
            case 19:
                // Attaches a root view to a surface that is not stopped. The view takes the
                // surface id as its view id, and then mount items queued before the view existed
                // are applied.
                SurfaceManager manager = (SurfaceManager) target;
                if (!manager.stopped) {
                    // An id already equal to the surface id is logged as a soft exception, and the
                    // branch continues. Any other id except View.NO_ID is logged and rejected with
                    // an exception. Example: with surfaceId 11, a view id of 11 continues, 5
                    // throws, and NO_ID is set to 11.
                    if (((View) argument).getId() == ((SurfaceManager) target).surfaceId) {
                        ReactSoftExceptionLogger.logSoftException(
                                "h",
                                new com.facebook.react.uimanager.i_2(
                                        "Race condition in addRootView detected. Trying to set an id of ["
                                                + manager.surfaceId
                                                + "] on the RootView, but that id has already been set. "));
                    } else if (((View) argument).getId() != View.NO_ID) {
                        LogHelper.logFormatted(
                                "h",
                                "Trying to add RootTag to RootView that already has a tag: existing tag: [%d] new tag: [%d]",
                                ((View) argument).getId(),
                                manager.surfaceId);
                        throw new com.facebook.react.uimanager.i_2(
                                "Trying to add a root view with an explicit id already set. React Native uses"
                                        + " the id field to track react tags and will overwrite this field. If that is fine, explicitly overwrite"
                                        + " the id field to View.NO_ID before calling addRootView.");
                    }

                    ((View) argument).setId(manager.surfaceId);
                    // Only views that are b0_2 instances also receive the tag through
                    // setRootViewTag.
                    if (((View) argument) instanceof com.facebook.react.uimanager.b0_2) {
                        ((RootContainerView) ((View) argument)).setRootViewTag(manager.surfaceId);
                    }

                    manager.rootViewAttached = true;

                    ManagerBinder binder = manager.binder;
                    ConcurrentLinkedQueue externalMountItems = manager.pendingMountItems;

                    MountItemDispatcher fabricUIManagerBinding =
                            FabricUIManager.f((FabricUIManager) ((UIManagerHolder) binder).uiManager);

                    fabricUIManagerBinding.getClass();

                    // Drains the queue with poll until it is empty. Items that other threads add
                    // while the loop runs can be mounted in the same pass.
                    while (!externalMountItems.isEmpty()) {
                        MountItem mountItem2 = (MountItem) externalMountItems.poll();
                        try {
                            mountItem2.b(fabricUIManagerBinding.mountingManager);
                        } catch (RetryableMountingLayerException e) {
                            // A retryable item that fails with retryCount 0 has the count set to 1
                            // and is added to the retry list. If it fails again with count 1, it
                            // is not re-added. Items that are not retryable are logged as
                            // failures.
                            if (mountItem2 instanceof RetryableMountItem) {

                                RetryableMountItem mountItem3 = (RetryableMountItem) mountItem2;
                                int retryCount = mountItem3.retryCount;
                                if (retryCount == 0) {
                                    retryCount++;
                                    mountItem3.retryCount = retryCount;
                                    fabricUIManagerBinding.retryItems.add(mountItem3); // queued for one retry
                                }
                            } else {
                                MountItemDispatcher.logFailure(mountItem2, "dispatchExternalMountItems: mounting failed with " + e.getMessage());
                            }
                        }
                    }
                }
                break;

            case 20:
                // Must run on the UI thread; the assertion fails before the default back behavior
                // is invoked on any other thread.
                UiThreadUtil.assertOnUiThread();
                BackPressHandler module20 = (BackPressHandler) argument;
                module20.invokeDefaultOnBackPressed();
                break;

            case 21:
                // Holding the class lock makes the null check and the assignment one step, so only
                // the first run for a holder installs the handler. Holders set here share the one
                // MultiTypeHandler built with 20.
                synchronized (ChoreographerHolder.class) {
                    ChoreographerHolder value = (ChoreographerHolder) target;
                    if (value.handler == null) {
                        ChoreographerHolder holder21 = (ChoreographerHolder) target;
                        // The shared instance is created lazily both here and in code 22, each
                        // time after a UI thread assertion.
                        UiThreadUtil.assertOnUiThread();
                        if (MultiTypeHandler.sharedInstance == null) {
                            MultiTypeHandler.sharedInstance = new MultiTypeHandler(20);
                        }
                        holder21.handler = MultiTypeHandler.sharedInstance;
                    }
                }
                // The optional runnable in argument runs after the handler is in place. A null
                // argument means there is nothing to run.
                Runnable runnable21 = (Runnable) argument;
                if (runnable21 != null) {
                    runnable21.run();
                }
                break;

            case 22:
                // Installs the shared handler on the driver, then posts a frame callback to the
                // Choreographer held in that handler's target.
                FrameDriver holder22 = (FrameDriver) target;
                UiThreadUtil.assertOnUiThread();
                if (MultiTypeHandler.sharedInstance == null) {
                    MultiTypeHandler.sharedInstance = new MultiTypeHandler(20);
                }
                holder22.frameHandler = MultiTypeHandler.sharedInstance;
                FrameCallbackOwner callback22 = (FrameDriver) argument;
                MultiTypeHandler dispatcher22 = holder22.frameHandler;
                Choreographer choreographer = (Choreographer) dispatcher22.target;
                dispatcher22.getClass();
                FrameCallbackAdapter frame22 = callback22.frameCallback;
                // The adapter is created once per owner and then reused, so repeated runs post the
                // same callback object instead of allocating a new one.
                if (frame22 == null) {
                    frame22 = new FrameCallbackAdapter(callback22);
                    callback22.frameCallback = frame22;
                }
                // A posted frame callback fires once, on the next frame. To keep receiving frames,
                // the callback has to be posted again.
                choreographer.postFrameCallback(frame22);
                break;

            case 23:
                DevLoadingModule module23 = (DevLoadingModule) target;
                String title23 = (String) argument;
                DevLoadingModule.a(module23).showMessage(title23);
                break;

            case 24:
                com.facebook.react.uimanager.q0_2 viewAtIndex24 = (com.facebook.react.uimanager.q0_2) target;
                ResponseHandler callback24 = viewAtIndex24.d;
                com.facebook.react.uimanager.d0_2 child24 = (com.facebook.react.uimanager.d0_2) argument;
                ((StateTracker) callback24.third).update();

                int viewTag24 = ((com.facebook.react.uimanager.e0_2) child24).a;
                ((SparseArray) callback24.first).put(viewTag24, child24);
                ((SparseBooleanArray) callback24.second).put(viewTag24, true);
                break;

            case 25:
                List<ViewManager> viewManagers25 = (List<ViewManager>) argument;
                // Asks each view manager in the list to trim memory; an empty list does nothing.
                for (ViewManager viewManager : viewManagers25) {
                    viewManager.trimMemory();
                }
                break;

            case 26:
                Callback temp26 = (Callback) argument;
                ((Callback) temp26).invoke(true);
                break;

            case 28:
                // Stores a rendered page part in the view's cache and then redraws. Thumbnails go
                // into a bounded list, and other parts go into the active priority queue.
                PDFView pdfView29 = ((RenderHandler) target).pdfView;
                PagePart renderedPage29 = (PagePart) argument;
                // State 2 moves to 3 when a part arrives; any other state is left unchanged.
                if (pdfView29.h0 == 2) {
                    pdfView29.h0 = 3;
                }
                if (renderedPage29.thumbnail) {
                    PageCache probablePerfectSize29 = pdfView29.e;
                    synchronized (probablePerfectSize29.thumbnails) {
                        // With six or more thumbnails, the oldest one at index 0 is removed and
                        // its bitmap recycled before the new one is added, so a full list stays at
                        // six. Example: a seventh thumbnail evicts the first.
                        if (((List<PagePart>) probablePerfectSize29.thumbnails).size() >= 6) { // Checks limit
                            ((PagePart) ((List<PagePart>) probablePerfectSize29.thumbnails).remove(0)).bitmap.recycle();
                        }
                        ((List<PagePart>) probablePerfectSize29.thumbnails).add(renderedPage29);
                    }
                } else {
                    PageCache probablePerfectSize29 = pdfView29.e;
                    // makeFreeSpace runs under passiveLock before the offer, so room is made in
                    // the same locked step in which the new part enters the active queue.
                    synchronized (probablePerfectSize29.passiveLock) {
                        probablePerfectSize29.makeFreeSpace();
                        ((PriorityQueue) probablePerfectSize29.activeCache).offer(renderedPage29);
                    }
                }
                // invalidate schedules a redraw, so the newly cached part can be drawn.
                pdfView29.invalidate();
                break;

            default:
                // Reached by code 29 and by any other code without its own case. target must be a
                // RenderHandler and argument a PageRenderException.
                PDFView pdfView30 = ((RenderHandler) target).pdfView;
                PageRenderException errorData = (PageRenderException) argument;
                // getClass() throws a NullPointerException when the handler's pdfView is null.
                pdfView30.getClass();
                int errorCode = errorData.code;
                Throwable errorThrowable = errorData.getCause();
                break;
        }
    }

}
