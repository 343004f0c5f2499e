/*
 * Runs one of many small UI and background jobs, chosen by the mutable id and applied to the
 * target object, which each branch casts to the type it expects. Branches cover menu rebuilds,
 * drawable and view refreshes, drawer peeking, fragment and live-data delivery, animation result
 * callbacks, player set-up and screen-specific timers. Several branches repost this same instance,
 * such as auto-scroll on each animation frame and countdowns every second. One object therefore
 * drives a repeating loop until its own stop condition is met. Id 29, set by the single-argument
 * constructor, falls to the default branch, which runs one queued job for a worker queue.
 */
package app.response2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.IdlePager;

import app.chat.DelayedClickListener;
import app.controller.Controller;
import app.controller.ControllerHolder;
import app.debug.PlayerLog;
import app.drawable.AnimatedDrawable;
import app.drawer.DrawerLayoutParams;
import app.drawer.DrawerPeekRunnable;
import app.drawer.PeekDrawerLayout;
import app.drm.DrmSession;
import app.drm.DrmSessionException;
import app.holder.PlayerInitTask;
import app.list.ListRefresher;
import app.log.LogUtil;
import app.logging.Logger;
import app.lottie.LottieResult;
import app.lottie.LottieTask;
import app.lottie.ResultListener;
import androidx.appcompat.view.menu.MenuBuilder;
import app.player.PlayerFragment;
import app.player.SurfaceContainerView;
import app.scroll.EdgeScroller;
import app.scroll.ScrollAnimation;
import app.task.DispatchTask;
import app.task.TextInputView;
import d9.QueryContext;
import app.profile.listeners.BarcodeScannerView;
import app.ui.listeners.SpeechTextHelper;
import app.util.Util;
import app.view.SearchAutoComplete;
import app.view.ViewCompatHelper;
import app.worker.WorkerQueue;

import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.profile.SimpleScannerActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.DoctorDeskActivity;
import com.lanrano.aiimsgeneric.Notification.RingActivity;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.jitsi.meet.sdk.R;

public final class UiTaskRunnable implements Runnable {

    public int id;
    public final Object target;

    /**
     * The target must be of the type the chosen id's branch casts to; otherwise run() fails with a
     * ClassCastException.
     */
    public UiTaskRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * 29 matches no case, so this instance always takes the default worker-queue branch.
     */
    public UiTaskRunnable(WorkerQueue workerQueue) {
        this(workerQueue, 29);
    }

    @Override
    public final void run() {
        ArrayList arrayList;
        DrmSession drmSession;
        switch (this.id) {
            // Rebuilds the action bar menu. Item-change dispatch is paused while the menu is
            // cleared and refilled, and the finally block resumes it even if a callback throws.
            case 0:
                ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
                Window.Callback callback = actionBar.callback;
                Menu createMenu = actionBar.createMenu();
                MenuBuilder menuBuilder = createMenu instanceof MenuBuilder ? (MenuBuilder) createMenu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    createMenu.clear();
                    // onPreparePanel is only called when onCreatePanelMenu returned true. If
                    // either returns false, the menu is left empty.
                    if (!callback.onCreatePanelMenu(0, createMenu) || !callback.onPreparePanel(0, null, createMenu)) {
                        createMenu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 1:
                // Marks the drawable as running and requests a redraw so the new state is drawn.
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                animatedDrawable.setRunning(true);
                animatedDrawable.invalidateSelf();
                return;
            case 2:
                // Clears the error and refreshes drawable state so the view's appearance follows.
                TextInputView textInputView = (TextInputView) this.target;
                textInputView.error = null;
                textInputView.drawableStateChanged();
                return;
            case 3:
                SearchAutoComplete searchView$SearchAutoComplete = (SearchAutoComplete) this.target;
                // The keyboard is only requested while a show is pending. The flag is then
                // cleared, so repeated runs do nothing.
                if (searchView$SearchAutoComplete.pendingShowSoftInput) {
                    ((InputMethodManager) searchView$SearchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchView$SearchAutoComplete, 0);
                    searchView$SearchAutoComplete.pendingShowSoftInput = false;
                    return;
                }
                return;
            case 4:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 5:
                // One frame of edge auto-scroll. It scrolls by a time-based delta and reposts
                // itself for the next frame until the stop check ends the chain.
                EdgeScroller edgeScroller = (EdgeScroller) this.target;
                if (edgeScroller.isScrolling) {
                    // First frame: sets all timestamps to now and the factor to 0.5. An endTime of
                    // -1 keeps the stop check below false until a positive end time is set.
                    if (edgeScroller.needsStart) {
                        edgeScroller.needsStart = false;
                        ScrollAnimation scrollAnimation = edgeScroller.scrollAnim;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollAnimation.startTime = currentAnimationTimeMillis;
                        scrollAnimation.endTime = -1L;
                        scrollAnimation.lastTime = currentAnimationTimeMillis;
                        scrollAnimation.factor = 0.5f;
                    }
                    ScrollAnimation scrollAnimation2 = edgeScroller.scrollAnim;
                    // Stops once the period after endTime plus duration has passed, or when the
                    // list can no longer scroll. Clearing isScrolling and returning skips the
                    // repost, which ends the loop.
                    if (scrollAnimation2.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollAnimation2.endTime + scrollAnimation2.duration || !edgeScroller.canScroll()) {
                        edgeScroller.isScrolling = false;
                        return;
                    }
                    // Sends the view a single synthetic motion event with action 3, once per
                    // request, and recycles it after delivery.
                    if (edgeScroller.needsCancel) {
                        edgeScroller.needsCancel = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                        edgeScroller.view.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    long j = scrollAnimation2.lastTime;
                    // A lastTime of 0 means start never ran, so no elapsed time can be measured.
                    if (j == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float applyTransformation = scrollAnimation2.interpolate(currentAnimationTimeMillis2);
                    long j2 = currentAnimationTimeMillis2 - j;
                    scrollAnimation2.lastTime = currentAnimationTimeMillis2;
                    // delta = elapsed ms × (4v − 4v²) × scale, where v is the interpolated value.
                    // The middle term is 0 at v=0 and v=1 and peaks at 1 when v=0.5. Example: 16
                    // ms, v=0.5, scale 10 gives 16×1×10 = 160. With v=0.25 the factor is 0.75,
                    // giving 120. The int cast truncates.
                    int i = (int) (j2 * (applyTransformation * 4.0f + -4.0f * applyTransformation * applyTransformation) * scrollAnimation2.scale);
                    edgeScroller.recycler.scrollListBy(i);
                    View view = edgeScroller.view;
                    WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                    // Posts the same instance for the next animation frame, which continues the
                    // scroll.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 6:
                ((ListRefresher) this.target).refreshRows(0);
                return;
            case 7:
                // Peeks a drawer open by edgeSize pixels. For gravity 3 the target left is
                // −drawerWidth + edgeSize; for example, 300 wide with edge 20 gives −280. For the
                // other side it is layoutWidth − edgeSize; for example, 1080 − 20 = 1060.
                DrawerPeekRunnable drawerPeekRunnable = (DrawerPeekRunnable) this.target;
                int width = drawerPeekRunnable.dragHelper.edgeSize;
                int i2 = drawerPeekRunnable.gravity;
                boolean z = i2 == 3;
                PeekDrawerLayout drawerLayout = drawerPeekRunnable.drawerLayout;
                View findDrawerWithGravity;
                int i3 = 0;
                if (z) {
                    findDrawerWithGravity = drawerLayout.g(3);
                    if (findDrawerWithGravity != null) {
                        i3 = -findDrawerWithGravity.getWidth();
                    }
                    i3 += width;
                } else {
                    findDrawerWithGravity = drawerLayout.g(5);
                    i3 = drawerLayout.getWidth() - width;
                }
                if (findDrawerWithGravity != null) {
                    // Settles only if the drawer is hidden further than the peek position and
                    // the drawer is unlocked (lock mode 0).
                    if (((z && findDrawerWithGravity.getLeft() < i3) || (!z && findDrawerWithGravity.getLeft() > i3)) && drawerLayout.getDrawerLockMode(findDrawerWithGravity) == 0) {
                        DrawerLayoutParams drawerLayoutParams = (DrawerLayoutParams) findDrawerWithGravity.getLayoutParams();
                        drawerPeekRunnable.dragHelper.settleCapturedViewAt(findDrawerWithGravity, i3, findDrawerWithGravity.getTop());
                        drawerLayoutParams.isPeeking = true;
                        drawerLayout.invalidate();
                        // The drawer on the opposite side is closed before the peek
                        // continues.
                        int i4 = drawerPeekRunnable.gravity == 3 ? 5 : 3;
                        PeekDrawerLayout drawerLayout2 = drawerPeekRunnable.drawerLayout;
                        View findDrawerWithGravity3 = drawerLayout2.g(i4);
                        if (findDrawerWithGravity3 != null) {
                            drawerLayout2.closeDrawer(findDrawerWithGravity3, true);
                        }
                        // Flag L makes the synthetic event below go to the children only once. It
                        // is set after dispatch.
                        if (drawerLayout.L) {
                            return;
                        }
                        // Sends each child a synthetic event with action 3 and the same down and
                        // event time, then recycles it.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i5 = 0; i5 < childCount; i5++) {
                            drawerLayout.getChildAt(i5).dispatchTouchEvent(obtain2);
                        }
                        obtain2.recycle();
                        drawerLayout.L = true;
                        return;
                    }
                    return;
                }
                return;
            case 8:
                androidx.fragment.app.DialogFragment fragmentDialog = (androidx.fragment.app.DialogFragment) this.target;
                // The fragment's dismiss listener: it tells the fragment its dialog went away.
                if (fragmentDialog.getDialog() != null) {
                    fragmentDialog.onDismiss(fragmentDialog.getDialog());
                }
                return;
            case 9:
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            case 10:
                androidx.lifecycle.z_2 liveDataHolder = (androidx.lifecycle.z_2) this.target;
                Object pending;
                // The pending value is read and replaced by the sentinel k under lock a. Other
                // code holding that lock therefore never sees a half-swapped state. j is then
                // called outside the lock.
                synchronized (liveDataHolder.a) {
                    pending = liveDataHolder.f;
                    liveDataHolder.f = androidx.lifecycle.z_2.k;
                }
                liveDataHolder.j(pending);
                return;
            case 11:
                IdlePager viewPager = (IdlePager) this.target;
                // Resets the scroll state to 0 before calling r().
                viewPager.setScrollState(0);
                viewPager.r();
                return;
            case 12:
                // Delivers a finished result. A non-null value goes to the success listeners;
                // otherwise the exception goes to the failure listeners. A null result does
                // nothing.
                if (((LottieTask) this.target).result != null) {
                    LottieResult lottieResult = ((LottieTask) this.target).result;
                    Object value = lottieResult.value;
                    if (value != null) {
                        LottieTask lottieTask = (LottieTask) this.target;
                        synchronized (lottieTask) {
                            // Listeners are iterated over a copy made under the task's monitor, so
                            // a listener that changes the list during its callback does not
                            // disturb the loop.
                            Iterator it = new ArrayList(lottieTask.successListeners).iterator();
                            while (it.hasNext()) {
                                ((ResultListener) it.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    LottieTask lottieTask2 = (LottieTask) this.target;
                    Throwable th = lottieResult.exception;
                    synchronized (lottieTask2) {
                        arrayList = new ArrayList(lottieTask2.failureListeners);
                        // With no failure listeners the exception is only logged, not rethrown.
                        if (arrayList.isEmpty()) {
                            Logger.error("Lottie encountered an error but no failure listener was added:", th);
                        } else {
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                ((ResultListener) it2.next()).onResult(th);
                            }
                        }
                    }
                    return;
                }
                return;
            case 13:
                Controller controller = ((ControllerHolder) this.target).controller;
                // Sets the controller's state to its current value, which re-applies that state.
                controller.setState(controller.state);
                return;
            case 14:
                View view2 = (SurfaceContainerView) this.target;
                // Re-measures the view at its current width and height, then lays it out at its
                // current bounds.
                view2.measure(View.MeasureSpec.makeMeasureSpec(view2.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(view2.getHeight(), 1073741824));
                view2.layout(view2.getLeft(), view2.getTop(), view2.getRight(), view2.getBottom());
                return;
            case 15:
                // Builds the DRM session on this thread and hands the result to the UI thread. A
                // session is only created when a DRM UUID is set.
                PlayerInitTask playerInitTask = (PlayerInitTask) this.target;
                PlayerFragment playerFragment = (PlayerFragment) playerInitTask.player;
                PlayerFragment playerFragment2 = (PlayerFragment) playerInitTask.source;
                CookieManager cookieManager = PlayerFragment.COOKIE_MANAGER;
                if (playerFragment2.drmUuid != null) {
                    try {
                        drmSession = playerFragment2.createDrmSession(playerFragment2.drmUuid, playerFragment2.drmScheme, playerFragment2.drmUrl, 0);
                    } catch (DrmSessionException e) {
                        drmSession = null;
                        // The message is chosen in order: SDK below 18 gives not-supported,
                        // otherwise reason 1 gives unsupported-scheme, otherwise unknown. All use
                        // code 3003.
                        playerFragment.errorReporter.reportError(e, playerFragment.getResources().getString(Util.SDK_INT < 18 ? R.string.error_drm_not_supported : e.reason == 1 ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown), "3003");
                    }
                } else {
                    drmSession = null;
                }
                // Runs after a failed creation as well, so a creation error is reported twice:
                // once with the specific message above and once with this generic one.
                if (drmSession == null && ((PlayerFragment) playerInitTask.source).drmUuid != null) {
                    PlayerLog.warn("Failed to initialize DRM Session Manager Framework!");
                    ((PlayerFragment) playerInitTask.player).errorReporter.reportError(new Exception("DRM Session Manager Framework failure!"), "Failed to initialize DRM Session Manager Framework!", "3003");
                    return;
                }
                Activity activity = (Activity) playerInitTask.activity;
                if (activity != null) {
                    // Continues set-up on the UI thread via DispatchTask id 8, carrying the
                    // session, which is null when no DRM is used.
                    activity.runOnUiThread(new DispatchTask(8, this, drmSession));
                    return;
                }
                // Without an activity the player cannot continue, and an error with code 1001 is
                // reported instead.
                PlayerLog.warn("Failed to initialize Player!");
                ((PlayerFragment) playerInitTask.player).errorReporter.reportError(new Exception("Current Activity is null!"), "Failed to initialize Player!", "1001");
                return;
            case 16:
                LinkOtpActivity linkOtpActivity = (LinkOtpActivity) this.target;
                // Resend countdown: each run takes 1000 ms off and reposts itself every second
                // while time remains. The shown value is whole seconds by integer division; for
                // example, 30000 becomes 29000, shown as 29 s.
                linkOtpActivity.millisUntilFinished -= 1000;
                if (linkOtpActivity.millisUntilFinished > 0) {
                    linkOtpActivity.textViewTimer.setText(SpeechTextHelper.buildTimerText(new StringBuilder("Resend Timer: "), (linkOtpActivity.millisUntilFinished / 1000), "s"));
                    linkOtpActivity.timerHandler.postDelayed(this, 1000L);
                    return;
                } else {
                    // At zero or below, the timer text is cleared and the resend button is enabled
                    // again with a new text color. No further post is made.
                    linkOtpActivity.textViewTimer.setText("");
                    linkOtpActivity.resendOtp.setEnabled(true);
                    linkOtpActivity.resendOtp.setTextColor(-16777216);
                    return;
                }
            case 17:
                LoginOtpActivity loginOtpActivity = (LoginOtpActivity) this.target;
                // Same one-second countdown as id 16, applied to this screen's fields.
                loginOtpActivity.millisUntilFinished -= 1000;
                if (loginOtpActivity.millisUntilFinished > 0) {
                    loginOtpActivity.textViewTimer.setText(SpeechTextHelper.buildTimerText(new StringBuilder("Resend Timer: "), (loginOtpActivity.millisUntilFinished / 1000), "s"));
                    loginOtpActivity.timerHandler.postDelayed(this, 1000L);
                    return;
                } else {
                    loginOtpActivity.textViewTimer.setText("");
                    loginOtpActivity.resendOtp.setEnabled(true);
                    loginOtpActivity.resendOtp.setTextColor(-16777216);
                    return;
                }
            case 18:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                // Counts down one second per run. At zero or below, the stored "qrToken" is
                // removed, the text shows "0s" and the token view is refreshed; the loop stops
                // because nothing is reposted.
                long j3 = profileActivity.remainingSeconds - 1;
                profileActivity.remainingSeconds = j3;
                if (j3 <= 0) {
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(profileActivity.getBaseContext()).edit();
                    edit.remove("qrToken");
                    edit.apply();
                    profileActivity.afterGenerateTimeText.setText("0s");
                    profileActivity.updateTokenView();
                    return;
                }
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Shows minutes and seconds within the hour, without zero padding. Example: 125 s
                // gives 2 − 0×60 = 2 minutes and 125 − 120 = 5 seconds, shown as "2:5".
                profileActivity.afterGenerateTimeText.setText("You can generate a new token after: " + (timeUnit.toMinutes(j3) - (timeUnit.toHours(profileActivity.remainingSeconds) * 60)) + ":" + (timeUnit.toSeconds(profileActivity.remainingSeconds) - (timeUnit.toMinutes(profileActivity.remainingSeconds) * 60)));
                profileActivity.handler.postDelayed(this, 1000L);
                return;
            case 19:
                SimpleScannerActivity simpleScannerActivity = (SimpleScannerActivity) this.target;
                BarcodeScannerView barcodeScannerView = simpleScannerActivity.scannerView;
                // The activity is set as the result handler before start() is called.
                barcodeScannerView.resultHandler = simpleScannerActivity;
                barcodeScannerView.start();
                return;
            case 20:
                VerifyOtpWithMobileNO verifyOtpWithMobileNO = (VerifyOtpWithMobileNO) this.target;
                verifyOtpWithMobileNO.countdownMillis -= 1000;
                if (verifyOtpWithMobileNO.countdownMillis > 0) {
                    verifyOtpWithMobileNO.timerText.setText(SpeechTextHelper.buildTimerText(new StringBuilder("Resend Timer: "), (verifyOtpWithMobileNO.countdownMillis / 1000), "s"));
                    verifyOtpWithMobileNO.timerHandler.postDelayed(this, 1000L);
                    return;
                } else {
                    verifyOtpWithMobileNO.timerText.setText("");
                    verifyOtpWithMobileNO.resendOtpButton.setEnabled(true);
                    verifyOtpWithMobileNO.resendOtpButton.setTextColor(-16777216);
                    return;
                }
            case 21:
                VerifyOtpWithAbhaNumberActivity verifyOtpWithAbhaNumberActivity = (VerifyOtpWithAbhaNumberActivity) this.target;
                verifyOtpWithAbhaNumberActivity.countdownMillis -= 1000;
                if (verifyOtpWithAbhaNumberActivity.countdownMillis > 0) {
                    verifyOtpWithAbhaNumberActivity.timerText.setText(SpeechTextHelper.buildTimerText(new StringBuilder("Resend Timer: "), (verifyOtpWithAbhaNumberActivity.countdownMillis / 1000), "s"));
                    verifyOtpWithAbhaNumberActivity.timerHandler.postDelayed(this, 1000L);
                    return;
                } else {
                    verifyOtpWithAbhaNumberActivity.timerText.setText("");
                    verifyOtpWithAbhaNumberActivity.resendOtpButton.setEnabled(true);
                    verifyOtpWithAbhaNumberActivity.resendOtpButton.setTextColor(-16777216);
                    return;
                }
            case 22:
                ((DeskActivity) this.target).exitPending = false;
                return;
            case 23:
                ((DoctorRequestListActivity) this.target).active = false;
                return;
            case 24:
                ((DoctorDeskActivity) this.target).busy = false;
                return;
            case 25:
                RingActivity ringActivity = (RingActivity) this.target;
                // Once the call has been handled this does nothing. Otherwise it stops the
                // ringtone and closes the activity along with its task.
                if (ringActivity.handled) {
                    return;
                }
                ringActivity.ringtone.stop();
                ringActivity.finishAndRemoveTask();
                return;
            case 26:
                com.example.aiims_rx_creation.util.qrscanner.SimpleScannerActivity simpleScannerActivity2 = (com.example.aiims_rx_creation.util.qrscanner.SimpleScannerActivity) this.target;
                // Same as id 19, for the other scanner activity class.
                BarcodeScannerView qrScannerView = simpleScannerActivity2.scannerView;
                qrScannerView.resultHandler = simpleScannerActivity2;
                qrScannerView.start();
                return;
            case 27:
                iMedDeskMainActivity iMedDeskMainActivity = (iMedDeskMainActivity) ((QueryContext) this.target).activity;
                // Scrolls the chat list to the position equal to the adapter's item count.
                iMedDeskMainActivity.chatRecycler.scrollToPosition(iMedDeskMainActivity.chatAdapter.items.size());
                return;
            case 28:
                DelayedClickListener delayedClickListener = (DelayedClickListener) this.target;
                // Shows the chat history dialog, then hides the soft keyboard through the focused
                // view's window token. With nothing focused, the keyboard is left as it is.
                delayedClickListener.activity.chatHistory.show(delayedClickListener.activity.getSupportFragmentManager(), "tag");
                Activity activity2 = delayedClickListener.activity;
                InputMethodManager inputMethodManager = (InputMethodManager) activity2.getSystemService("input_method");
                View currentFocus = activity2.getCurrentFocus();
                if (currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    return;
                }
                return;
            default:
                // Runs at most one queued job on this worker. An empty queue only logs a warning.
                WorkerQueue workerQueue = (WorkerQueue) this.target;
                try {
                    Runnable runnable = (Runnable) workerQueue.queue.poll();
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    int i7 = WorkerQueue.tag;
                    LogUtil.warn(workerQueue.name, WorkerQueue.class, "%s: Worker has nothing to run");
                    return;
                } finally {
                    // Runs even if the job throws, so the active count always drops by one. If
                    // jobs remain, start() is called to continue draining; otherwise the remaining
                    // worker count is logged.
                    int decrementAndGet = workerQueue.activeWorkers.decrementAndGet();
                    if (!workerQueue.queue.isEmpty()) {
                        workerQueue.start();
                    } else {
                        int i8 = WorkerQueue.tag;
                        LogUtil.debug(WorkerQueue.class, "%s: worker finished; %d workers left", workerQueue.name, decrementAndGet);
                    }
                }
        }
    }
}
