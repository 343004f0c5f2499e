/*
 * Shows the home screen, where a CR number is entered and the patient's details are fetched.
 * onCreateView inflates the layout, collects its views into a PatientDetailsListener holder, fills
 * the user name from PrefsStore and wires the submit and close buttons to
 * SearchActionClickListener in modes 0 and 1. loadDashboard shows the loader overlay and sends a
 * GET for patient details, built from the stored CR number and hospital code, through
 * ResponseHandler. Both the holder and sessionStore are set in onCreateView, so loadDashboard
 * works only after the view has been created.
 */
package app.home

import app.network.RetryPolicy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.data.ApiUrls
import app.data.PrefsStore
import app.data.ResponseHandler
import app.galbera.PatientDetailsListener
import app.handlers.MultiTypeHandler
import app.network2.StringRequest
import com.android.volley.Request
import app.results.ResultCallback
import com.lanrano.aiimsgorakhpur.R
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady

class HomeFragment : Fragment() {

    /**
     * The holder stays null until onCreateView runs, and reading binding before then throws
     * NullPointerException.
     */
    var _binding: PatientDetailsListener? = null
    private val binding get() = _binding!!

    lateinit var sessionStore: PrefsStore
    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * this is a property initializer rather than code in onCreateView.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 9))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    )
    : View {
        val view = inflater.inflate(R.layout.fragment_nurse_home, container, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val crnoCv: LinearLayout = findRequired(R.id.CrnoCv)
        val locationTv: TextView = findRequired(R.id.LocationTv)
        val proceedButton: Button = findRequired(R.id.ProceedButton)
        val usernameTv: TextView = findRequired(R.id.TextViewusername)
        val crTv: TextView = findRequired(R.id.crTv)
        val dashboardTitle: TextView = findRequired(R.id.dashboardTitle)
        val departCv: CardView = findRequired(R.id.departCv)
        val departmentTv: TextView = findRequired(R.id.departmentTv)
        val editTextCrNo: EditText = findRequired(R.id.editTextCrNo)
        val greeting: TextView = findRequired(R.id.greeting)
        val imageHomeFragment: ImageView = findRequired(R.id.imageHomeFragment)
        val barcodeScannerButton: ImageButton = findRequired(R.id.imageViewBarcodeScanner)
        val loaderOverlay: CardView = findRequired(R.id.loaderOverlay)
        val loadingWavy: LoadingCircleFady = findRequired(R.id.loadingWavy)
        val newImageView: ImageView = findRequired(R.id.newImageView)
        val specialtyCardView: CardView = findRequired(R.id.specialtyCardView)
        val topBar: LinearLayout = findRequired(R.id.topBar)

        // The views are passed by position, so this order must match the PatientDetailsListener
        // constructor.
        _binding = PatientDetailsListener(
            view as RelativeLayout, crnoCv,
            locationTv, proceedButton, usernameTv, crTv, dashboardTitle,
            departCv, departmentTv, editTextCrNo, greeting, imageHomeFragment,
            barcodeScannerButton, loaderOverlay, loadingWavy, newImageView, specialtyCardView,
            topBar,
        )

        sessionStore = PrefsStore(activity, 0)

        (binding.emailView as TextView).setText(sessionStore.prefs.getString("userdisplayname", ""))

        (binding.submitButton as Button).setOnClickListener(SearchActionClickListener(this, 0))
        (binding.closeButton as ImageButton).setOnClickListener(SearchActionClickListener(this, 1))

        return binding.container as RelativeLayout
    }


    /**
     * This reads the CR number and hospital code saved in sessionStore, not the text field, so
     * those values must already be stored.
     */
    fun loadDashboard() {
        val loaderoverlay = binding.cardView2 as CardView
        loaderoverlay.visibility = View.VISIBLE

        // For example, a stored CR number of 123 and hospital code of 45 give PATIENT_DETAILS_URL
        // followed by 123&hospcode=45.
        val url = ApiUrls.PATIENT_DETAILS_URL + sessionStore.getCrNo() + "&hospcode=" + sessionStore.getHospCode()
        // 0 is the GET method
        val jsonRequest: StringRequest = StringRequest(Request.Method.GET, url,
            ResponseHandler(this, url, 18),
            MultiTypeHandler(this, 15))

        jsonRequest.retryPolicy = RetryPolicy(50000)

        ResponseHandler.getInstance(activity).setNetworkConfig(jsonRequest)
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
