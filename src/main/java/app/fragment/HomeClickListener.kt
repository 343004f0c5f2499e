/*
 * Routes a dashboard card click to one of two screens. The department chooser is started for a
 * result with request code 1. The patient list is given the fragment's Parcelable items, a filter
 * type and their count.
 */
package app.fragment

import android.content.Intent
import android.view.View
import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity
import com.example.aiims_rx_creation.activity.PatientListActivity

/**
 * Clicks on the doctor's dashboard. Kinds 0 (today's OPD), 4 (all patients), 1 (appointments) and
 * 2 (referrals) open the patient list with the dashboard's patients and the matching FILTER_TYPE;
 * kind 3 (the department card) lets the doctor pick another unit.
 */
class HomeClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        when (kind) {
            3 -> fragment.startActivityForResult(Intent(context, ChooseDepartmentActivity::class.java), 1)
            else -> {
                // Kinds 0 and 4, and any other kind except 3, share the ALL filter.
                val filterType = when (kind) {
                    1 -> "APPOINTMENT"
                    2 -> "REFERRAL"
                    else -> "ALL"
                }
                // Items that are not Parcelable are dropped, so today_opd_count is the number
                // actually sent, not the size of items.
                val patients = ArrayList(fragment.items.filterIsInstance<android.os.Parcelable>())
                val intent = Intent(context, PatientListActivity::class.java)
                intent.putParcelableArrayListExtra("PATIENT_LIST", patients)
                intent.putExtra("FILTER_TYPE", filterType)
                intent.putExtra("today_opd_count", patients.size)
                fragment.startActivity(intent)
            }
        }
    }
}
