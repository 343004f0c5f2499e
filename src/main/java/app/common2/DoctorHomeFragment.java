/*
 * Inflates the staff card grid, binds each card to start its own activity, and then starts the
 * feature request that decides which cards remain. The request is added through c_2.A, and its
 * success listener, CallbackDispatcher, is given this fragment; the public card fields and the
 * static removeFromParent are what it can reach from there. Until the reply comes, progressView is
 * shown and modulesScroll is hidden.
 */
package app.common2;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.LabReports.LabReportActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.PrescriptionScanner;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.ViewPrescription;
import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.callback.MultiTaskCallback;
import app.dispatch3.CallbackDispatcher;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;

/**
 * The staff side's home of service cards, opened in R.id.container once a CR number is scanned or
 * when a CR has no records. The hospital's feature list (app.dispatch3.CallbackDispatcher, default
 * kind) removes the cards of the services it does not offer and hides the statistics card; the
 * cards show once the list is handled. Errors go to MultiTaskCallback kind 12.
 */
public final class DoctorHomeFragment extends Fragment {
    /** The kind of app.dispatch3.CallbackDispatcher that handles the feature list (its default branch). */
    public static final int FEATURES_KIND = 29;

    /**
     * progressView and modulesScroll are toggled as a pair: loadFeatures shows the first and hides
     * the second.
     */
    public View progressView;
    public View modulesScroll;
    /**
     * Only looked up here; keeping it as a field lets the feature handler hide it.
     */
    public View statsCard;

    /**
     * Each card is kept after binding so the feature handler can remove it by reference.
     */
    public View uploadPrescriptionCard;
    public View viewPrescriptionCard;
    public View cardTariff;
    public View cardEnquiry;
    public View cardLabEnquiry;
    public View labReportsCard;
    public View eConsultationCard;
    public View speechToTextCard;
    public View feedbackCard;
    public View cardOpdWebPrescriptions;
    public View cardDrugAvailability;
    public View cardBloodStockEnquiry;

    /** Takes a card of this home off the screen; a view already removed is left alone. */
    public static void removeFromParent(DoctorHomeFragment fragment, View view) {
        // A null view, or one with no parent, fails this test because instanceof is false for
        // null, so removing the same card twice does nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_doctor_home, container, false);
        progressView = view.findViewById(R.id.progress_view);
        modulesScroll = view.findViewById(R.id.modules_scroll);
        statsCard = view.findViewById(R.id.card_stats);

        // bind sets a listener on the found view without a null check, so every id here must exist
        // in fragment_doctor_home.
        uploadPrescriptionCard = bind(view, R.id.card_upload_prescription, PrescriptionScanner.class);
        viewPrescriptionCard = bind(view, R.id.card_view_prescription, ViewPrescription.class);
        cardTariff = bind(view, R.id.card_tariff, TariffActivity.class);
        cardEnquiry = bind(view, R.id.card_enquiry, Enquiry.class);
        cardLabEnquiry = bind(view, R.id.card_lab_enquiry, LabEnquiryActivity.class);
        labReportsCard = bind(view, R.id.card_lab_reports, LabReportActivity.class);
        eConsultationCard = bind(view, R.id.card_econsultation, DoctorRequestListActivity.class);
        speechToTextCard = bind(view, R.id.card_doctor_desk, DashboardActivity.class);
        feedbackCard = bind(view, R.id.card_feedback, FeedbackActivity.class);
        cardOpdWebPrescriptions = bind(view, R.id.card_opd_web_prescriptions, PatientEpisodeListActivity.class);
        cardDrugAvailability = bind(view, R.id.card_drug_availability, DrugAvailabilityActivity.class);
        cardBloodStockEnquiry = bind(view, R.id.card_blood_stock, BloodStockActivity.class);

        // Runs last, once every card field is set, since the feature reply removes cards through
        // these fields.
        loadFeatures();
        return view;
    }

    private View bind(View root, int id, Class<?> screen) {
        View card = root.findViewById(id);
        // getActivity is called when the card is tapped, so the intent starts from the activity
        // hosting the fragment at that moment.
        card.setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
        return card;
    }

    /** Fetches the features the hospital switched off; the cards show once they are removed. */
    public void loadFeatures() {
        // The cards are hidden before the request is queued, so a card for a switched-off service
        // cannot be tapped while the reply is pending.
        progressView.setVisibility(View.VISIBLE);
        modulesScroll.setVisibility(View.GONE);
        // HOSCODE is appended directly to APP_SETTINGS_URL, with no separator added here.
        StringRequest request = new StringRequest(0, SplashScreen.APP_SETTINGS_URL + AppConstants.HOSCODE,
                new CallbackDispatcher(this, FEATURES_KIND), new MultiTaskCallback(this, 12));
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(getActivity()).add(request);
    }
}
