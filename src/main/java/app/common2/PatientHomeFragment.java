/*
 * Inflates the dashboard, fills the header from SessionHandler, binds each card to a listener
 * holding this fragment, hooks up the bottom bar, and then starts the feature request. Most cards
 * share MenuClickListener and differ only by an action number, while a few have their own listener
 * class or a lambda that opens an activity. loadFeatures and the patient-switch lookup in
 * handleAbhaStatus both show progressView and add a StringRequest through c_2.A. handleAbhaStatus
 * is entered twice per switch, and the started flag holds between the two calls.
 */
package app.common2;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.imageutils.c_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.SelectCrActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.discahrgeSummary.DischargeSummaryList;
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.handlers.SessionHandler;
import app.healthid.HealthIdResponseHandler;
import app.model.PatientDetails;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;

/**
 * The patient's home dashboard inside PatientDrawerHomeActivity: the patient's name, CR number and
 * registration-card expiry, and one card per service. The hospital's feature list removes the
 * cards of the services it does not offer (FeatureResponseHandler). The bottom bar opens the way
 * to the hospital, logs out, or switches to another patient registered under the same mobile.
 */
public final class PatientHomeFragment extends Fragment {
    /** The flag a freshly created home starts from: no request running. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreateView, so it is null until the view is first created.
     */
    public SessionHandler session;
    /** The feature ids the hospital switched off, as listed by the feature request. */
    public final ArrayList<String> items = new ArrayList<>();
    /** True while the other-patient lookup runs. */
    public boolean started = false;
    /**
     * Shown by both loadFeatures and the patient lookup; handleAbhaStatus hides it when called
     * with the records loaded.
     */
    public View progressView;
    public View modulesScroll;
    public View regCardExpLayout;

    /**
     * Every card is held as a field so the feature handler can remove the ones the hospital
     * switched off.
     */
    public View cardQrCode;
    public View cardEConsultation;
    public View cardViewRequests;
    public View cardLabReports;
    public View cardEnquiry;
    public View cardTariff;
    public View cardLabEnquiry;
    public View cardUploadPrescription;
    public View cardViewPrescription;
    public View cardRegistration;
    public View cardAppointment;
    public View cardFeedback;
    public View cardOpdWebPrescriptions;
    public View fabSelfAssess;
    public View fabChatbot;
    public View cardDrugAvailability;
    public View cardBloodStockEnquiry;
    public View cardMyTransactions;
    public View cardAbdmHealthId;
    public View cardGalbeRa;
    public View cardQueueNoSlip;
    public View cardMultiBilling;
    public View cardTestBillingHistory;
    public View cardPatientWallet;
    public View cardSysaVanList;
    public View cardSysaVanRequestList;
    public View cardDischargeSummary;

    /** Takes a card off the dashboard; a view already removed or never found is left alone. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_home, container, false);
        // Created before the header is filled, because the name, CR number and patient details all
        // come from it.
        session = new SessionHandler(getActivity());
        progressView = view.findViewById(R.id.progress_view);
        modulesScroll = view.findViewById(R.id.modules_scroll);
        regCardExpLayout = view.findViewById(R.id.layout_regcard_exp);

        // getPatientDetails may give null, which the expiry line below treats as empty.
        PatientDetails patient = session.getPatientDetails();
        TextView nameView = view.findViewById(R.id.tv_patient_name);
        TextView crView = view.findViewById(R.id.tv_crno);
        TextView expView = view.findViewById(R.id.tv_regcard_exp);
        nameView.setText(session.getPatName());
        crView.setText("CR No.: " + session.getCrNo());
        // The expiry is read from encounterType; a missing patient, a null value and an empty
        // value all hide the whole expiry layout instead of showing an empty sentence.
        String regCardExp = patient != null ? patient.encounterType : "";
        if (regCardExp == null || regCardExp.isEmpty()) {
            regCardExpLayout.setVisibility(View.GONE);
        } else {
            expView.setText("Registration card valid till " + regCardExp);
        }

        // MenuClickListener takes this fragment and an action number; across the cards below, each
        // number from 0 to 15 is used exactly once.
        cardQrCode = bind(view, R.id.card_qr_code, new MenuClickListener(this, 6));
        cardEConsultation = bind(view, R.id.card_econsultation, new MenuClickListener(this, 7));
        cardViewRequests = bind(view, R.id.card_view_requests, new MenuClickListener(this, 8));
        cardLabReports = bind(view, R.id.card_lab_reports, new MenuClickListener(this, 3));
        cardEnquiry = bind(view, R.id.card_enquiry, new MenuClickListener(this, 12));
        cardTariff = bind(view, R.id.card_tariff, new MenuClickListener(this, 14));
        cardLabEnquiry = bind(view, R.id.card_lab_enquiry, new MenuClickListener(this, 13));
        cardUploadPrescription = bind(view, R.id.card_upload_prescription, new MenuClickListener(this, 9));
        cardViewPrescription = bind(view, R.id.card_view_prescription, new MenuClickListener(this, 10));
        cardRegistration = bind(view, R.id.card_registration, new RegistrationClickListener(this));
        cardAppointment = bind(view, R.id.card_appointment, new OpdAppointmentClickListener(this));
        cardFeedback = bind(view, R.id.card_feedback, new MenuClickListener(this, 2));
        cardOpdWebPrescriptions = bind(view, R.id.card_opd_web_prescriptions, new MenuClickListener(this, 11));
        // No action of the code is the self-assessment button's: the feature list (SA) only removes it.
        fabSelfAssess = view.findViewById(R.id.fab_self_assess);
        fabChatbot = bind(view, R.id.fab_chatbot, new MenuClickListener(this, 0));
        cardDrugAvailability = bind(view, R.id.card_drug_availability, new MenuClickListener(this, 15));
        cardBloodStockEnquiry = bind(view, R.id.card_blood_stock, new MenuClickListener(this, 1));
        // This card, like the multi-billing, test billing history and van list cards below, takes
        // a dedicated listener holding this fragment.
        cardMyTransactions = bind(view, R.id.card_my_transactions, new TransactionHistoryClickListener(this));
        cardAbdmHealthId = bind(view, R.id.card_abdm_health_id, new AbhaLinkClickListener(this));
        cardGalbeRa = bind(view, R.id.card_galbera, new MenuClickListener(this, 4));
        cardQueueNoSlip = bind(view, R.id.card_queue_no_slip, new MenuClickListener(this, 5));
        cardMultiBilling = bind(view, R.id.card_multi_billing, new BillingClickListener(this));
        cardTestBillingHistory = bind(view, R.id.card_test_billing_history, new PassbookClickListener(this));
        // These lambdas call getActivity at tap time, so the intent starts from whichever activity
        // hosts the fragment then.
        cardPatientWallet = bind(view, R.id.card_patient_wallet,
                v -> startActivity(new Intent(getActivity(), PatientWallet.class)));
        cardSysaVanList = bind(view, R.id.card_sysavan_list, new SysaVanClickListener(this));
        cardSysaVanRequestList = bind(view, R.id.card_sysavan_request_list,
                v -> startActivity(new Intent(getActivity(), sysaVanRequestList.class)));
        cardDischargeSummary = bind(view, R.id.card_discharge_summary,
                v -> startActivity(new Intent(getActivity(), DischargeSummaryList.class)));

        BottomNavigationView bottomNavigation = view.findViewById(R.id.patient_bottom_navigation);
        PrescriptionCardViewHolder navigationHandler = new PrescriptionCardViewHolder(this, 0);
        // The method reference passes each selection on, and its boolean result decides whether
        // the bar marks the item selected.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationHandler::onNavigationItemSelected);

        // Called after every card is bound, since the feature reply removes cards through these
        // fields.
        loadFeatures();
        return view;
    }

    /**
     * A missing id makes setOnClickListener throw NullPointerException, so every id bound here
     * must exist in fragment_patient_home.
     */
    public View bind(View root, int id, View.OnClickListener listener) {
        View card = root.findViewById(id);
        card.setOnClickListener(listener);
        return card;
    }

    /** Fetches the features the hospital switched off; the modules show once they are removed. */
    public void loadFeatures() {
        // The modules are hidden before the request is queued, so a switched-off card cannot be
        // tapped while the reply is pending.
        progressView.setVisibility(View.VISIBLE);
        modulesScroll.setVisibility(View.GONE);
        // The same handler is passed as success and error listener, so one object sees either the
        // feature list or the failure.
        FeatureResponseHandler handler = new FeatureResponseHandler(this, 1);
        StringRequest request = new StringRequest(0, SplashScreen.APP_SETTINGS_URL + AppConstants.HOSCODE, handler, handler);
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(getActivity()).add(request);
    }

    /**
     * Switching patient. Without the records loaded, the patients registered under the session's
     * mobile number are fetched (HealthIdResponseHandler stores them and comes back here with
     * true). With them loaded, several patients open the CR selection; a single patient who
     * still lacks an ABHA while linking is mandatory is asked to create or link one.
     */
    public void handleAbhaStatus(SessionHandler sessionHandler, Boolean recordsLoaded) {
        // recordsLoaded is unboxed here, so it must not be null.
        if (!recordsLoaded) {
            // While a lookup is pending, another call with false returns at once, so repeated taps
            // queue no second request.
            if (started) {
                return;
            }
            started = true;
            progressView.setVisibility(View.VISIBLE);
            String mobile = sessionHandler.getMobileNo();
            // The mobile number sits between otpUrl and "&smsFlag=0"; HealthIdResponseHandler gets
            // the same number and a fresh empty list, and a failure goes to FeatureResponseHandler
            // kind 0.
            StringRequest request = new StringRequest(0, AppConstants.otpUrl + mobile + "&smsFlag=0",
                    new HealthIdResponseHandler(this, mobile, new ArrayList(), 0, Boolean.TRUE, 1),
                    new FeatureResponseHandler(this, 0));
            request.setRetryPolicy(new RetryPolicy(50000));
            c_2.A(getActivity()).add(request);
            return;
        }
        progressView.setVisibility(View.GONE);
        ArrayList crList = App.parseArrayList(sessionHandler.getCrList());
        // Example: three CR numbers under one mobile open SelectCrActivity; one CR number, or a
        // null parse result, falls through to the ABHA check.
        if (crList != null && crList.size() > 1) {
            startActivity(new Intent(getActivity(), SelectCrActivity.class));
            // Finishing the home keeps back from the CR selection from returning to the previous
            // patient's dashboard.
            getActivity().finish();
            return;
        }
        PatientDetails patient = sessionHandler.getPatientDetails();
        // All four conditions must hold; a patient with any ABHA id, or settings that do not
        // require linking, stays on the dashboard with no prompt.
        if (AppConstants.ABDMENABLED && AppConstants.abhaLinkMandatory && patient != null
                && (patient.abhaId == null || patient.abhaId.isEmpty())) {
            // The dialog can be cancelled; Create passes 0 and Link passes 1 to
            // AbhaChoiceDialogListener.
            new AlertDialog.Builder(getActivity())
                    .setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.")
                    .setCancelable(true)
                    .setPositiveButton("Create", new AbhaChoiceDialogListener(this, 0))
                    .setNegativeButton("Link", new AbhaChoiceDialogListener(this, 1))
                    .show();
        }
    }
}
