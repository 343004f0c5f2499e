/*
 * Routes callbacks for many screens through one object: an int kind picks the role and an Object
 * target holds the screen or widget that role works on, and each callback casts target to the type
 * it expects. Volley string responses pass through onResponse into handleResponse, and failures go
 * to onErrorResponse; both switch on kind, so each screen parses its own body or undoes its own
 * loading UI. The other callbacks close and open app-compat menu panels, delay cascading submenu
 * opens on hover, advance a pager, deliver permission results to a fragment, apply window insets
 * to a coordinator layout and restart a refresh. The last methods build a network cache folder and
 * copy a stream into a temp-named file there. Nothing checks that kind and target match.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.DelegatePanels;
import androidx.appcompat.view.menu.CascadingHover;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorInsets;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.PagerItems;
import androidx.viewpager2.widget.ViewPager2;

import app.common2.CrScannerFragment;
import app.util.ErrorHandler;
import app.labreport.ReportComparator;
import app.labreport.ReportListFragment;
import app.labreport.ReportListFragment2;
import app.models.PatientInfoModel;
import app.ui2.ReportTableFragment;

import com.norrodor.sovary.qrscanner.ResponseScreenActivity;
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.norrodor.sovary.qrscanner.share.ResultActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.billing.TariffBilling;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.karumi.dexter.R;

import clinical.forms.DiagnosisFragment;


import app.response2.m0_2;

import com.airbnb.lottie.network.FileExtension;

import o0.b1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p0.r_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * One instance serves one role, chosen by the kind passed to the constructor; only the callback
 * that matches that role should be registered, because each one casts target to its own type and a
 * mismatch throws ClassCastException.
 */
public class ResponseHandler implements MenuPresenter.Callback, MenuItemHoverListener, OnApplyWindowInsetsListener, ActivityResultCallback, r_2, Response.ErrorListener, Response.Listener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which target type and callback branch this instance serves.
    public final int kind;
    /**
     * Never reassigned after construction; each callback reads and casts it afresh instead of
     * keeping a typed copy.
     */
    public final Object target;

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The target is cast to m0_2, whose delegate field is handed to every panel helper below.
        m0_2 impl = (m0_2) this.target;
        MenuBuilder rootMenu = menu.getRootMenu();
        // A submenu close is resolved against its root: menu is replaced by the root so the panel
        // lookup uses it, while isSubMenu remembers which case applied.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        // A missing panel array counts as empty, so no panel matches and nothing is closed. The
        // panel array is private to the delegate; its findMenuPanel walks it for the panel whose
        // menu is this one.
        Object panelState = DelegatePanels.findMenuPanel(impl.delegate, menu);
        if (panelState != null) {
            // A submenu close forces a full close (true) after the closed callback runs; a root
            // menu keeps the caller's allMenusAreClosing flag.
            if (isSubMenu) {
                DelegatePanels.callOnPanelClosed(impl.delegate, DelegatePanels.featureId(panelState), panelState, rootMenu);
                DelegatePanels.closePanel(impl.delegate, panelState, true);
                return;
            }
            DelegatePanels.closePanel(impl.delegate, panelState, allMenusAreClosing);
        }
    }

    @Override
    public final boolean c(View v) {
        // The pager moves one page forward and only while user input is enabled; the event is
        // reported handled even when the pager does not move. The target is the pager the
        // accessibility provider serves.
        int nextItem = ((ViewPager2) v).getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) this.target;
        if (pager.isUserInputEnabled()) {
            PagerItems.setCurrentItemInternal(pager, nextItem, true);
        }
        return true;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map map = (Map) obj;
        // Keys become the permission names and values the grant flags, each read from the same
        // map.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList results = new ArrayList(map.values());
        int[] grantResults = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            // Each Boolean becomes 0 when granted and -1 when denied, e.g. values [true, false]
            // give grantResults [0, -1].
            grantResults[i] = ((Boolean) results.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // Pending requests are taken oldest first; with none queued the result is dropped and no
        // fragment is told.
        androidx.fragment.app.l0_2 request = androidx.fragment.app.l0_2.pollFirst(fragmentManager);
        if (request == null) {
            toString();
            return;
        }
        // If no fragment is found for the polled request, the results are discarded without error.
        Fragment fragment = androidx.fragment.app.l0_2.findFragmentByWho(fragmentManager, request.a);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(request.b, permissions, grantResults);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback;
        // Only the root menu reaches the window callback; a submenu open is reported handled with
        // no further work.
        if (menu != menu.getRootMenu()) {
            return true;
        }
        m0_2 impl = (m0_2) this.target;
        // The callback is skipped unless the action bar is on, a window callback exists and the
        // delegate is not destroyed.
        if (!DelegatePanels.hasActionBar(impl.delegate) || (callback = DelegatePanels.window(impl.delegate).getCallback()) == null || DelegatePanels.isDestroyed(impl.delegate)) {
            return true;
        }
        callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        Object nextInfo;
        Object popup = this.target;
        // Every pending hover action on the handler is cancelled first, so only the latest hover's
        // open stays queued from this path; the loop then finds the hovered menu's index among the
        // showing menus.
        List<?> showingMenus = CascadingHover.showingMenus(popup);
        CascadingHover.hoverHandler(popup).removeCallbacksAndMessages(null);
        int size = showingMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == CascadingHover.menuOf(showingMenus.get(i))) {
                break;
            } else {
                i++;
            }
        }
        // A menu not among the showing menus schedules nothing; the last entry gets a null next
        // entry.
        if (i != -1) {
            // With showing menus [A, B, C], hovering in B gives i = 1 and next entry C; hovering
            // in C gives i = 2, so the next entry is null.
            int next = i + 1;
            if (next < showingMenus.size()) {
                nextInfo = showingMenus.get(next);
            } else {
                nextInfo = null;
            }
            Runnable openRunnable = CascadingHover.openSubMenu(popup, nextInfo, item, menu);
            // Posted with menu as the token after 200 ms, so onItemHoverExit can cancel exactly
            // this open when the pointer leaves the item.
            CascadingHover.hoverHandler(popup).postAtTime(openRunnable, menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        // Removes only callbacks posted with this menu as token, which cancels the delayed open
        // that onItemHoverEnter queued for the same menu.
        CascadingHover.hoverHandler(this.target).removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onRefresh() {
        // Delegates to h so a pull-to-refresh and a direct call do the same work.
        h();
    }

    /**
     * Shows the spinner before loadRequests starts, then moves the tab strip back to its first
     * tab; the target must be a DoctorRequestListActivity.
     */
    public final void h() {
        DoctorRequestListActivity activity = (DoctorRequestListActivity) this.target;
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.loadRequests();
        activity.tabLayout.getTabAt(0).select();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        boolean hasInsets = true;
        // Identical insets skip all work, including the relayout, so a repeated dispatch of the
        // same insets changes nothing.
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
            // hasInsets turns false only when the top system-window inset is zero or less; e.g. a
            // top inset of 24 keeps drawing on, while 0 with no background lets the view skip
            // drawing.
            if (insets.getSystemWindowInsetTop() <= 0) {
                hasInsets = false;
            }
            // The last insets and the status-bar-background flag (hasInsets) are private fields;
            // the layout's setWindowInsets stores both.
            CoordinatorInsets.setWindowInsets(coordinatorLayout, insets);
            coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
            if (!insets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = b1_2.a;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && insets.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested only on the changed-insets path; the same insets object is
            // returned on both paths.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * General constructor for every kind except the content-provider one; kind and target are
     * stored as given.
     */
    public ResponseHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResponse(Object obj) {
        // Every kind, listed or not, takes the same path into handleResponse, so response routing
        // is decided there.
        int i = this.kind;
        // The cast assumes the request delivers its body as a String.
        String response = (String) obj;
        switch (i) {
            case 10:
                handleResponse(response);
                return;
            case 13:
                handleResponse(response);
                return;
            case 15:
                handleResponse(response);
                return;
            case 18:
                handleResponse(response);
                return;
            case 22:
                handleResponse(response);
                return;
            case 23:
                handleResponse(response);
                return;
            case 24:
                handleResponse(response);
                return;
            default:
                handleResponse(response);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        // Most branches hide the screen's loading UI (dialog, progress bar or card) so it is not
        // left spinning after a failure; whether a message is shown, and which, varies per kind.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 8: {
                LinkABHANumberActivity linkABHANumberActivity = (LinkABHANumberActivity) obj;
                linkABHANumberActivity.progressDialog.dismiss();
                requestError.printStackTrace();
                Toast.makeText(linkABHANumberActivity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Kind 9 dismisses the dialog and logs only, with no toast.
            case 9:
                ((LinkOtpActivity) obj).progressDialog.dismiss();
                requestError.printStackTrace();
                return;
            case 11: {
                LoginWithAbhaNumber loginWithAbhaNumber = (LoginWithAbhaNumber) obj;
                loginWithAbhaNumber.progressDialog.dismiss();
                requestError.printStackTrace();
                Toast.makeText(loginWithAbhaNumber, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            case 12:
                ((SelectAbhaAddressActivity) obj).progressDialog.dismiss();
                requestError.printStackTrace();
                return;
            case 14: {
                CreateAbhaActivity createAbhaActivity = (CreateAbhaActivity) obj;
                createAbhaActivity.progressDialog.dismiss();
                requestError.printStackTrace();
                Toast.makeText(createAbhaActivity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Kind 16 shows a toast but hides no progress UI.
            case 16:
                requestError.printStackTrace();
                Toast.makeText((VerifyOtpWithMobileNO) obj, "Something went wrong Please try Again", Toast.LENGTH_SHORT).show();
                return;
            case 17: {
                CreatePhrAddressActivity createPhrAddressActivity = (CreatePhrAddressActivity) obj;
                createPhrAddressActivity.progressDialog.dismiss();
                requestError.printStackTrace();
                Toast.makeText(createPhrAddressActivity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            case 20: {
                // Save and edit are re-enabled so the user can retry, and the error goes to the
                // shared ErrorHandler for display.
                PrescriptionPreviewActivity prescriptionPreviewActivity = (PrescriptionPreviewActivity) obj;
                prescriptionPreviewActivity.progressBar.setVisibility(View.GONE);
                prescriptionPreviewActivity.saveButton.setEnabled(true);
                prescriptionPreviewActivity.editButton.setEnabled(true);
                ErrorHandler.showError(prescriptionPreviewActivity, requestError);
                return;
            }
            case 21:
                Toast.makeText(((DiagnosisFragment) obj).getContext(), "Error in fetching SNOMED terms.", Toast.LENGTH_SHORT).show();
                return;
            case 25:
                requestError.printStackTrace();
                return;
            case 26: {
                // Both the loading view and the progress layout are hidden, and no message is
                // shown.
                AppointmentRescheduleActivity appointmentRescheduleActivity = (AppointmentRescheduleActivity) obj;
                appointmentRescheduleActivity.loadingView.setVisibility(View.GONE);
                appointmentRescheduleActivity.progressLayout.setVisibility(View.GONE);
                return;
            }
            case 27: {
                TariffBilling tariffBilling = (TariffBilling) obj;
                tariffBilling.progressCard.setVisibility(View.GONE);
                requestError.toString();
                ErrorHandler.showError(tariffBilling, requestError);
                return;
            }
            // Kinds with no case of their own fall here and need a WebViewActivity target.
            default:
                ErrorHandler.showError((WebViewActivity) obj, requestError);
                return;
        }
    }

    /**
     * Success handling per kind; the default branch expects an sysaVanDeptUnitList target.
     */
    public final void handleResponse(String response) {
        // Each branch catches its own parse failures, so no JSONException leaves this method; a
        // wrong target type still throws on the cast.
        switch (this.kind) {
            case 10: {
                LoginOtpActivity activity = (LoginOtpActivity) this.target;
                // The dialog is dismissed before parsing, so it closes on success and on failure.
                activity.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // transactionId, mobileEmail and mappedPhrAddress must all be present; a
                    // missing one throws and sends control to the error-body parse in the catch.
                    String txnId = json.getString("transactionId");
                    json.getString("mobileEmail");
                    JSONArray mappedAddresses = json.getJSONArray("mappedPhrAddress");
                    // Only a non-empty address list moves on to address selection; an empty list
                    // shows the not-found toast and stays on this screen.
                    if (mappedAddresses.length() > 0) {
                        // The next screen gets the transaction id, a fixed MOBILE login method,
                        // the address list as JSON text, and each linking and patient extra copied
                        // from this activity's own intent; this screen is finished before the new
                        // one is started.
                        Intent intent = new Intent((LoginOtpActivity) this.target, SelectAbhaAddressActivity.class);
                        intent.putExtra("txnId", txnId);
                        intent.putExtra("loginMethod", "MOBILE");
                        intent.putExtra("mappedPhrAddress", mappedAddresses.toString());
                        intent.putExtra("authMethod", ((LoginOtpActivity) this.target).getIntent().getStringExtra("authMethod"));
                        String linkConfirm = ((LoginOtpActivity) this.target).getIntent().getStringExtra("abdmlinkConfirm");
                        String mobileNo = ((LoginOtpActivity) this.target).getIntent().getStringExtra("mobileno");
                        String crNo = ((LoginOtpActivity) this.target).getIntent().getStringExtra("crno");
                        String linkHosCode = ((LoginOtpActivity) this.target).getIntent().getStringExtra("abdmlinkHosCode");
                        String linkingStatus = ((LoginOtpActivity) this.target).getIntent().getStringExtra("abhaLinkingStatus");
                        String patDetailUrl = ((LoginOtpActivity) this.target).getIntent().getStringExtra("patdetailurl");
                        String firstName = ((LoginOtpActivity) this.target).getIntent().getStringExtra("Fname");
                        String lastName = ((LoginOtpActivity) this.target).getIntent().getStringExtra("Lname");
                        String address = ((LoginOtpActivity) this.target).getIntent().getStringExtra("Address");
                        String genderCode = ((LoginOtpActivity) this.target).getIntent().getStringExtra("GenderCode");
                        intent.putExtra("intentForLinking", Boolean.valueOf(((LoginOtpActivity) this.target).getIntent().getBooleanExtra("intentForLinking", false)));
                        intent.putExtra("mobileno", mobileNo);
                        intent.putExtra("crno", crNo);
                        intent.putExtra("abdmlinkConfirm", linkConfirm);
                        intent.putExtra("abdmlinkHosCode", linkHosCode);
                        intent.putExtra("abhaLinkingStatus", linkingStatus);
                        intent.putExtra("patdetailurl", patDetailUrl);
                        intent.putExtra("Fname", firstName);
                        intent.putExtra("Lname", lastName);
                        intent.putExtra("Address", address);
                        intent.putExtra("GenderCode", genderCode);
                        ((LoginOtpActivity) this.target).finish();
                        ((LoginOtpActivity) this.target).startActivity(intent);
                        return;
                    }
                    Toast.makeText((LoginOtpActivity) this.target, "ABHA Profile not found", Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        // A body without the success shape is reparsed as an error: isSuccess
                        // other than 0 ends quietly, while 0 toasts the first detail message, e.g.
                        // {"isSuccess":0,"Error":{"details":[{"message":"Invalid OTP"}]}} shows
                        // Invalid OTP. An empty details array shows nothing.
                        JSONObject errorJson = new JSONObject(response);
                        if (errorJson.getInt("isSuccess") != 0) {
                            return;
                        }
                        JSONArray details = errorJson.getJSONObject("Error").getJSONArray("details");
                        if (details.length() > 0) {
                            Toast.makeText((LoginOtpActivity) this.target, details.getJSONObject(0).getString("message"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    } catch (JSONException e2) {
                        // Reached when the body also lacks the error shape or is not JSON at all.
                        Toast.makeText(activity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        e2.printStackTrace();
                        return;
                    }
                }
            }
            case 13: {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                profileActivity.loadingDialog.dismiss();
                try {
                    // The session is cleared on both paths: after reading success, and in the
                    // catch when the body lacks that flag or is not JSON.
                    new JSONObject(response).getBoolean("success");
                    ((ProfileActivity) this.target).clearSession();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    profileActivity.clearSession();
                    return;
                }
            }
            case 15:
                try {
                    JSONArray items = new JSONArray(response);
                    // The whole array goes to the activity's static populateSpinner; a body that
                    // is not a JSON array shows the retry toast.
                    AbhaRegistrationActivity.populateSpinner((AbhaRegistrationActivity) this.target, items);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText((AbhaRegistrationActivity) this.target, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 18: {
                ResultActivity activity = (ResultActivity) this.target;
                activity.progressDialog.dismiss();
                try {
                    // status and tokenNumber are both required; they reach the result screen as
                    // QR_STATUS and QR_TOKEN.
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");
                    String tokenNumber = json.getString("tokenNumber");
                    Intent intent = new Intent((ResultActivity) this.target, ResponseScreenActivity.class);
                    intent.putExtra("QR_STATUS", status);
                    intent.putExtra("QR_TOKEN", tokenNumber);
                    // The token and the current epoch milliseconds are stored together in default
                    // shared preferences under qrToken and qrTokenTime; apply writes them
                    // asynchronously.
                    Date date = new Date(System.currentTimeMillis());
                    PreferenceManager.getDefaultSharedPreferences(((ResultActivity) this.target).getBaseContext()).edit().putString("qrToken", tokenNumber).putLong("qrTokenTime", date.getTime()).apply();
                    ((ResultActivity) this.target).finish();
                    ((ResultActivity) this.target).startActivity(intent);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Same error-body handling as kind 10: only isSuccess 0 with a non-empty
                    // details array produces a toast.
                    try {
                        JSONObject errorJson = new JSONObject(response);
                        if (errorJson.getInt("isSuccess") != 0) {
                            return;
                        }
                        JSONArray details = errorJson.getJSONObject("Error").getJSONArray("details");
                        if (details.length() > 0) {
                            Toast.makeText((ResultActivity) this.target, details.getJSONObject(0).getString("message"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    } catch (JSONException e2) {
                        Toast.makeText(activity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        e2.printStackTrace();
                        return;
                    }
                }
            }
            case 22: {
                ReportListFragment reportListFragment = (ReportListFragment) this.target;
                // The progress card is hidden first, on every path including failures.
                reportListFragment.progressCard.setVisibility(View.GONE);
                // A null or empty body goes straight to the no-records view without parsing.
                if (response == null || response.isEmpty()) {
                    reportListFragment.showNoRecords();
                    return;
                }
                try {
                    JSONArray reportArray = new JSONArray(response);
                    ArrayList reports = reportListFragment.reports;
                    // The list is cleared before filling, so each response replaces the previous
                    // reports instead of adding to them.
                    reports.clear();
                    if (reportArray.length() == 0) {
                        reportListFragment.showNoRecords();
                        return;
                    }
                    for (int i = 0; i < reportArray.length(); i++) {
                        // Each entry must carry all ten keys read here, or getString throws and
                        // the catch shows no records; only RD, RU and TC are kept, passed in that
                        // order to PatientInfoModel.
                        JSONObject report = reportArray.getJSONObject(i);
                        report.getString("Rno");
                        String rd = report.getString("RD");
                        report.getString("LN");
                        String ru = report.getString("RU");
                        report.getString("TN");
                        report.getString("SN");
                        report.getString("Rdo");
                        report.getString("RHC");
                        String tc = report.getString("TC");
                        report.getString("CHc");
                        reports.add(new PatientInfoModel(rd, ru, tc));
                        // Sorting uses ReportComparator with kind 0, this fragment and a
                        // yyyy-MM-dd formatter.
                        Collections.sort(reports, new ReportComparator(0, reportListFragment, new SimpleDateFormat("yyyy-MM-dd")));
                    }
                    if (!reports.isEmpty()) {
                        reportListFragment.showReportList();
                        return;
                    }
                    reportListFragment.showNoRecords();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                    reportListFragment.showNoRecords();
                    return;
                }
            }
            case 23:
                try {
                    // The token from this response is passed to sendReportRequest, chaining a
                    // second request; on failure only the progress card is hidden.
                    ReportListFragment2.sendReportRequest((ReportListFragment2) this.target, new JSONObject(response).getString("token"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((ReportListFragment2) this.target).progressCard.setVisibility(View.GONE);
                    return;
                }
            case 24:
                try {
                    // pat_details is required; entries are handled in turn, so with several
                    // entries the last one that is not NA sets the shown CR number and name.
                    JSONArray patientDetails = new JSONObject(response).getJSONArray("pat_details");
                    if (patientDetails.length() != 0) {
                        for (int i = 0; i < patientDetails.length(); i++) {
                            JSONObject patient = patientDetails.getJSONObject(i);
                            // A PATNAME of NA in any letter case counts as no record: the
                            // container is replaced by a new CrScannerFragment and a toast is
                            // shown.
                            if (patient.getString("PATNAME").equalsIgnoreCase("NA")) {
                                CrScannerFragment crScannerFragment = new CrScannerFragment();
                                FragmentTransaction beginTransaction = ((ReportTableFragment) this.target).getFragmentManager().beginTransaction();
                                beginTransaction.replace(R.id.container, crScannerFragment);
                                beginTransaction.commit();
                                Toast.makeText(((ReportTableFragment) this.target).getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                            } else {
                                String crNumber = patient.getString("HRGNUM_PUK");
                                // AGE_SEX holds fields separated by '^' or '#'. "A^B" becomes
                                // ["A","B"] and the name shows as "NAME ( B )".
                                // A value with no separator shows the name alone.
                                String[] ageSex = patient.getString("AGE_SEX").replaceAll("\\^", "#").split("#");
                                String patientName = patient.getString("PATNAME");
                                ((ReportTableFragment) this.target).crNoText.setText(crNumber);
                                ((ReportTableFragment) this.target).nameText.setText(ageSex.length > 1 ? patientName + " ( " + ageSex[1] + " )" : patientName);
                            }
                        }
                        return;
                    }
                    // An empty pat_details array takes the same no-record path as an NA name.
                    CrScannerFragment crScannerFragment2 = new CrScannerFragment();
                    FragmentTransaction beginTransaction2 = ((ReportTableFragment) this.target).getFragmentManager().beginTransaction();
                    beginTransaction2.replace(R.id.container, crScannerFragment2);
                    beginTransaction2.commit();
                    Toast.makeText(((ReportTableFragment) this.target).getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default: {
                sysaVanDeptUnitList unitList = (sysaVanDeptUnitList) this.target;
                // The progress bar is hidden before parsing, on every path.
                unitList.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");
                    JSONArray holidays = json.getJSONArray("holiday_list");
                    // Only status "1" adds dates; any other status shows the generic toast.
                    // holiday_list must exist even then, since it is read before the check.
                    if (status.equalsIgnoreCase("1")) {
                        for (int i = 0; i < holidays.length(); i++) {
                            JSONObject holiday = holidays.getJSONObject(i);
                            // Each VARHOLIDAYDATE is parsed with yyyy-MM-dd hh:mm:ss in Locale.US
                            // and appended to holidayDates as dd-MMM-yyyy, so the month becomes a
                            // three-letter English abbreviation; a parse failure ends the loop in
                            // the catch, keeping dates already added.
                            Date parse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US).parse(holiday.getString("VARHOLIDAYDATE"));
                            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                            ((sysaVanDeptUnitList) this.target).holidayDates.add(dateFormat.format(parse));
                        }
                        return;
                    }
                    ((sysaVanDeptUnitList) this.target).progressBar.setVisibility(View.GONE);
                    Toast.makeText((sysaVanDeptUnitList) this.target, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    unitList.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Content-provider variant: kind is fixed at 4 and target is an unstable client for the uri's
     * provider.
     */
    public ResponseHandler(Context context, Uri uri) {
        this.kind = 4;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public final File getNetworkCacheDir() {
        // The folder is lottie_network_cache inside the cache directory reached from the cast
        // target.
        ce.k_2 cacheProvider = (ce.k_2) this.target;
        File file = new File(cacheProvider.a.getCacheDir(), "lottie_network_cache");
        // A plain file holding the folder's name is deleted first so mkdirs can create the
        // directory; an existing directory is kept with its contents.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String cacheFileName(String url, FileExtension extension, boolean isTemp) {
        // Each run of non-word characters is stripped from the url, e.g. url text ab/c.json with
        // suffix .json gives lottie_cache_abcjson.temp.json when isTemp is true and
        // lottie_cache_abcjson.json when false.
        StringBuilder builder = new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        String suffix = extension.extension;
        return builder.append(isTemp ? ".temp" + suffix : suffix).toString();
    }

    public final File saveToCache(String url, InputStream is, FileExtension extension) throws IOException {
        // The data is written under the temporary .temp name, and that temp-named file is what is
        // returned.
        String fileName = cacheFileName(url, extension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1, then flushes and returns the
                // file.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = is.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                // The output stream closes in the inner finally and the input stream in the outer
                // one, so both close when reading or writing throws, and the input closes even if
                // opening the file fails.
                fileOutputStream.close();
            }
        } finally {
            is.close();
        }
    }
}
