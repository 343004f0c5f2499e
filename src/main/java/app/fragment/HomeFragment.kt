/*
 * Inflates the home layout, checks that sixteen views are present and wraps them in a
 * GifFeedItemBinding through its home constructor. It then fills text from shared preferences,
 * attaches five click listeners, blocks touches while loading and builds a dashboard ApiRequest.
 * onActivityResult writes a returned department name to the screen and to preferences, which
 * onCreateView reads back next time. binding exists only between onCreateView and onDestroyView.
 */
package app.fragment

import app.network.RetryPolicy
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.f_2
import androidx.fragment.app.Fragment

import com.lanrano.aiimsgorakhpur.R
import com.google.android.material.button.MaterialButton

import app.binding.GifFeedItemBinding
import app.callback.MultiTaskCallback
import app.data.ApiUrls
import app.data.PrefsStore
import app.data.ResponseHandler
import app.dialog.ApiRequest
import app.profile.listeners.PrefsUtil
import app.state.HomeState



open class HomeFragment : Fragment() {
    /**
     * Nullable because onDestroyView clears it; onActivityResult reaches it through ?.let, so a
     * result that arrives without a view is dropped.
     */
    var binding: GifFeedItemBinding? = null
    lateinit var prefs: PrefsStore
    lateinit var progressBar: CardView

    companion object {
        const val DEFAULT_VALUE = 0
    }


    var items: kotlin.collections.ArrayList<Any> = arrayListOf()

    var state: HomeState = HomeState(0)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK and non-null data is handled; a null extra is skipped
        // by the let below.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val newName = data.getStringExtra("DEPARTMENT_NAME")
            newName?.let {
                binding?.let { current ->
                    (current.dialogContainer as TextView).text = it
                    // Saved under "department" so onCreateView can restore the label when the view
                    // is created again.
                    PrefsUtil.putString(prefs.sharedPreferences, "department", it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        var id: Int
        // Same single-pass labeled block as GifFeedItemBinding.bind: the first missing view breaks
        // out with its ID kept in id.
        missingId@ do {
            id = R.id.TextViewusername
            val usernameText = view.findViewById<View>(id) as TextView? ?: break@missingId
            id = R.id.appointmentButton
            val appointmentButton = view.findViewById<View>(id) as MaterialButton? ?: break@missingId
            id = R.id.appointmentButtonText
            val appointmentButtonText = view.findViewById<View>(id) as TextView? ?: break@missingId
            id = R.id.dashboardTitle
            val dashboardTitle = view.findViewById<View>(id) as TextView? ?: break@missingId
            id = R.id.greeting
            val greeting = view.findViewById<View>(id) as TextView? ?: break@missingId
            id = R.id.imageHomeFragment
            val imageHomeFragment = view.findViewById<View>(id) as ImageView? ?: break@missingId
            id = R.id.opdButtonsLayout
            val opdButtonsLayout = view.findViewById<View>(id) as LinearLayout? ?: break@missingId
            id = R.id.opdCard
            val opdCard = view.findViewById<View>(id) as MaterialButton? ?: break@missingId
            id = R.id.opdCardText
            val opdCardText = view.findViewById<View>(id) as TextView? ?: break@missingId
            id = R.id.opdLiteButton
            val opdLiteButton = view.findViewById<View>(id) as MaterialButton? ?: break@missingId
            id = R.id.referralButton
            val referralButton = view.findViewById<View>(id) as MaterialButton? ?: break@missingId
            id = R.id.referralButtonText
            val referralButtonText = view.findViewById<View>(id) as TextView? ?: break@missingId
            id = R.id.specialtyCardView
            val specialtyCardView = view.findViewById<View>(id) as CardView? ?: break@missingId
            id = R.id.specialtyTextView
            val specialtyTextView = view.findViewById<View>(id) as TextView? ?: break@missingId
            id = R.id.topBar
            val topBar = view.findViewById<View>(id) as LinearLayout? ?: break@missingId
            id = R.id.topHomeCV
            val topHomeCV = view.findViewById<View>(id) as CardView? ?: break@missingId

            // The layout root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            val root = view as RelativeLayout
            binding = GifFeedItemBinding(root, usernameText, appointmentButton, appointmentButtonText,
                dashboardTitle, greeting, imageHomeFragment, opdCard, opdCardText, opdLiteButton,
                referralButton, referralButtonText, specialtyCardView, specialtyTextView, topBar, topHomeCV)
            prefs = PrefsStore(context, 0)

            // Assigned before setLoading(true) below, which reads this lateinit field.
            progressBar = root.findViewById(R.id.progressBarCardView)
            // Shows an empty name when "userdisplayname" was never stored.
            binding!!.channelName.text = prefs.sharedPreferences.getString("userdisplayname", "")
            prefs.getSeatId()
            val cgStaticHospitalCodeNew = prefs.sharedPreferences.getString("staticHospitalCode", "")
            val deptCode = prefs.sharedPreferences.getString("deptCode", "")

            // Clicks
            binding!!.gphActionViewGiphy.setOnClickListener(HomeClickListener(this, 0))
            // Each click target gets its own HomeClickListener numbered 0 to 4; through the home
            // constructor these fields hold opdCard (0), appointmentButton (1), referralButton
            // (2), specialtyCardView (3) and opdLiteButton (4).
            binding!!.gphActionSelect.setOnClickListener(HomeClickListener(this, 1))
            binding!!.userAttrContainer.setOnClickListener(HomeClickListener(this, 2))
            binding!!.userChannelGifAvatar.setOnClickListener(HomeClickListener(this, 3))
            binding!!.mainGif.setOnClickListener(HomeClickListener(this, 4))

            val savedDept = prefs.sharedPreferences.getString("department", "")
            // A missing or empty saved department leaves the layout's own text in place.
            if (!savedDept.isNullOrEmpty()) {
                (binding!!.dialogContainer as TextView).text = savedDept
            }

            // Shows the progress card and blocks touches on the whole window before the request is
            // built.
            setLoading(true)

            items = ArrayList()
            val list = ArrayList<Any>()

            // The empty list is passed to f_2 together with this fragment.
            val apiRequest = ApiRequest(this, 1, ApiUrls.DR_DASHBOARD_URL, f_2(19, this, list), MultiTaskCallback(this, 16), 27)
            apiRequest.retryPolicy = RetryPolicy(50000)
            ResponseHandler.getInstance(context).setNetworkConfig(apiRequest)

            return root
        } while (false)
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    } 

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references; any binding!! after this point throws NullPointerException.
        binding = null
    }

    /**
     * progressBar is lateinit, so calling this before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            progressBar.visibility = View.VISIBLE
            // Blocks touches on the entire activity window, not just this fragment, until the else
            // branch clears the flag; without that call the screen stays unresponsive.
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            progressBar.visibility = View.GONE
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

}
