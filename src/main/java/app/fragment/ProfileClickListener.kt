/*
 * Handles two profile actions. Signing out empties every stored preference before the login screen
 * replaces the whole task.
 */
package app.fragment

import android.content.Intent
import android.view.View
import com.example.aiims_rx_creation.activity.AboutUsActivity
import com.example.aiims_rx_creation.activity.LoginDrDesk

/**
 * Clicks on the doctor's profile tab: kind 0 opens About us, kind 1 signs out (the stored profile
 * is cleared) and returns to the desk login.
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.requireActivity()
        // Any kind other than 0 signs out.
        when (kind) {
            0 -> activity.startActivity(Intent(activity, AboutUsActivity::class.java))
            else -> {
                // commit rather than apply, so the preferences are written before the login screen
                // starts.
                fragment.prefs.prefs.edit().clear().commit()
                val intent = Intent(activity, LoginDrDesk::class.java)
                // NEW_TASK together with CLEAR_TASK removes every activity below, so Back cannot
                // return into the signed-out screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
