/*
 * Volley callback for the patient home screen. A successful string response lists feature IDs;
 * each recognized ID removes its matching card or button from the layout, and every ID is recorded
 * in the fragment's items list, which MenuClickListener later passes to StatusActivity. A failure
 * either goes straight to ErrorHandler or, in the other mode, also shows a no-connection dialog
 * whose Exit and Retry buttons are MenuClickListener actions 16 and 17. The mode is fixed per
 * instance, so one handler serves as both listener and error listener for its request.
 */
package app.common2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import app.dialog.ErrorView;
import app.dialog.ErrorViewClickListener;
import app.util.ErrorHandler;

public final
class FeatureResponseHandler implements Response.ErrorListener, Response.Listener {
    /**
     * 0 means quiet error handling that only resets the fragment's started flag; any other value
     * shows the retry dialog.
     */
    public final int mode;
    public final PatientHomeFragment fragment;
    public
    FeatureResponseHandler(PatientHomeFragment patientHomeFragment,int mode) {
        this.mode = mode;
        this.fragment = patientHomeFragment;
    }

    @Override public
    void onErrorResponse(VolleyError requestError) {
        switch (mode){
            case 0:
                ErrorHandler.handleError(this.fragment.getActivity(), requestError);
                // Only mode 0 clears the fragment's started flag after reporting; the dialog
                // branch leaves it untouched.
                this.fragment.started = false;
                break;
            default:
                // The dialog needs an attached activity; if the fragment is detached, only the
                // ErrorHandler call below runs.
                if (this.fragment.getActivity() != null) {
                    this.fragment.progressView.setVisibility(View.GONE);
                    ErrorView errorView = new ErrorView(this.fragment.getActivity());
                    // The header area is tinted with the accent color, resolved from the dialog
                    // view's own context.
                    int color = ContextCompat.getColor(errorView.dialogView.getContext(), R.color.colorAccent);
                    errorView.dialogView.findViewById(R.id.ld_color_area).setBackgroundColor(color);
                    errorView.prepare();
                    ((ImageView) errorView.iconView).setVisibility(View.VISIBLE);
                    ((ImageView) errorView.iconView).setImageResource(R.drawable.no_internet_connection);
                    ((TextView) errorView.titleView).setVisibility(View.VISIBLE);
                    ((TextView) errorView.titleView).setText("No Internet Connection");
                    ((TextView) errorView.messageView).setVisibility(View.VISIBLE);
                    ((TextView) errorView.messageView).setText("You don't seem to be connected to the internet." +
                            "Please check your connection and try again or exit and retry later.");
                    MenuClickListener menuClickListener = new MenuClickListener(this.fragment,16);
                    Button exitButton = errorView.negativeButton;
                    exitButton.setVisibility(View.VISIBLE);
                    exitButton.setText("Exit");
                    // Exit goes through ErrorViewClickListener with action 16, which finishes the
                    // activity and ends the process. Retry uses action 17, which falls to
                    // MenuClickListener's default branch and restarts the activity with its own
                    // intent.
                    exitButton.setOnClickListener(new ErrorViewClickListener(errorView, menuClickListener));
                    errorView.setPositiveButton("Retry",new MenuClickListener(this.fragment,17));
                    ((Dialog) errorView.dialog).show();
                }
                // In the dialog mode this runs whether or not the dialog was shown.
                ErrorHandler.handleError(this.fragment.getActivity(), requestError);
        }
    }

    @Override public
    void onResponse(Object object) {
        // Volley hands the body over as an Object; this handler expects the raw JSON text.
        String response = (String) object;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A response without a features key removes nothing, but the module list below is
            // still revealed.
            if (jSONObject.has("features")) {
                JSONArray jSONArray = jSONObject.getJSONArray("features");
                for (int i=0; i < jSONArray.length(); i++) {

                    String featureId = jSONArray.getJSONObject(i).getString("featureId");
                    // Every ID is recorded, including one with no matching card below, for example
                    // an unknown code.
                    this.fragment.items.add(featureId);
                    // Codes are compared ignoring case, so "qr" and "QR" both remove the QR card.
                    // The checks are independent ifs, so an ID that matches none of them leaves
                    // the layout unchanged.
                    if (featureId.equalsIgnoreCase("QR")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardQrCode);}
                    if (featureId.equalsIgnoreCase("EC")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardEConsultation);}
                    if (featureId.equalsIgnoreCase("VR")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardViewRequests);}
                    if (featureId.equalsIgnoreCase("IV")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardLabReports);}
                    if (featureId.equalsIgnoreCase("OE")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardEnquiry);}
                    if (featureId.equalsIgnoreCase("TR")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardTariff);}
                    if (featureId.equalsIgnoreCase("LE")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardLabEnquiry);}
                    if (featureId.equalsIgnoreCase("PS")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardUploadPrescription);}
                    if (featureId.equalsIgnoreCase("PV")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardViewPrescription);}
                    if (featureId.equalsIgnoreCase("CR")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardRegistration);}
                    if (featureId.equalsIgnoreCase("AP")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardAppointment);}
                    if (featureId.equalsIgnoreCase("FD")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardFeedback);}
                    if (featureId.equalsIgnoreCase("RX")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardOpdWebPrescriptions);}
                    if (featureId.equalsIgnoreCase("SA")){
                        // This code removes the self-assessment floating button rather than a
                        // card.
                        PatientHomeFragment.removeFromParent(this.fragment.fabSelfAssess);}
                    if (featureId.equalsIgnoreCase("DA")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardDrugAvailability);}
                    if (featureId.equalsIgnoreCase("BS")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardBloodStockEnquiry);}
                    if (featureId.equalsIgnoreCase("MT")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardMyTransactions);}
                    if (featureId.equalsIgnoreCase("AB")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardAbdmHealthId);}
                    if (featureId.equalsIgnoreCase("ES")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardGalbeRa);}
                    if (featureId.equalsIgnoreCase("QS")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardQueueNoSlip);}
                    if (featureId.equalsIgnoreCase("TB")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardMultiBilling);}
                    if (featureId.equalsIgnoreCase("BT")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardTestBillingHistory);}
                    if (featureId.equalsIgnoreCase("PW")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardPatientWallet);}
                    if (featureId.equalsIgnoreCase("EV")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardSysaVanList);}
                    if (featureId.equalsIgnoreCase("VH")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardSysaVanRequestList);}
                    if (featureId.equalsIgnoreCase("DS")){
                        PatientHomeFragment.removeFromParent(this.fragment.cardDischargeSummary);}
                }
            }
            // Reached only after the whole array is processed, so the module list becomes visible
            // with its cards already removed.
            this.fragment.progressView.setVisibility(View.GONE);
            this.fragment.modulesScroll.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // On a JSON error the spinner is hidden but the module list keeps its visibility. Any
            // cards removed and IDs recorded before the failing entry stay that way.
            this.fragment.progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
