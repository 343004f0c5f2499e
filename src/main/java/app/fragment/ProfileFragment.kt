/*
 * Inflates the profile layout, requires its aboutUs, logout and usernameTextview views, and stores
 * them with the root in a SwitchingHolder. onViewCreated then builds PrefsStore, shows the saved
 * username, and attaches ProfileClickListener 0 and 1 through the holder's fields. binding exists
 * only between onCreateView and onDestroyView.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.lanrano.aiimsgorakhpur.R

import app.data.PrefsStore
import app.dispatch2.SwitchingHolder



open class ProfileFragment : Fragment() {
    var binding: SwitchingHolder? = null
    lateinit var prefs: PrefsStore

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.profile_fragment, container, false)
        var id: Int
        // Single-pass labeled block: the first null lookup breaks out with id still naming the
        // missing view.
        missingId@ do {
            id = R.id.aboutUs
            val aboutUs = view.findViewById<View>(id) as CardView? ?: break@missingId
            id = R.id.logout
            val logout = view.findViewById<View>(id) as CardView? ?: break@missingId
            id = R.id.usernameTextview
            val usernameTextview = view.findViewById<View>(id) as TextView? ?: break@missingId
            // The layout root must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            val root = view as LinearLayout
            binding = SwitchingHolder(root, aboutUs, logout, usernameTextview, 11)
            return root
        } while (false)
        // Turns the failing ID into its resource name for the exception message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the holder so binding!! afterwards throws NullPointerException.
        binding = null
    }

    /**
     * Uses binding!!, so this must run after onCreateView and before onDestroyView. When context is null, nothing is set up
     * and prefs stays uninitialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (context != null) {
            // Any failure to build prefs here leaves it uninitialized, and a later read of prefs
            // throws UninitializedPropertyAccessException.
            prefs = PrefsStore(context, 0)

            (binding!!.quaternary as TextView).setText(prefs.sharedPreferences.getString("username", ""))

            (binding!!.secondary as View).setOnClickListener(ProfileClickListener(this, 0))

            (binding!!.tertiary as View).setOnClickListener(ProfileClickListener(this, 1))
        }
    }
}
