/*
 * Routes the framework's two-argument onViewCreated into a one-argument overload, so subclasses
 * can set up their views without calling super. createLayoutInflater exposes the protected
 * onGetLayoutInflater, and cachedLayoutInflater only holds whatever result a caller stores there.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose subclasses set themselves up in onViewCreated(view) once their view
 * exists, and that keeps the layout inflater it made for its dialog.
 */
open class BaseSheetFragment : BottomSheetDialogFragment() {

    /** The inflater made for this sheet; null until a subclass asks for one. */
    var cachedLayoutInflater: LayoutInflater? = null

    /** Makes the inflater of this sheet's dialog (as Fragment.getLayoutInflater does). */
    fun createLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        onGetLayoutInflater(savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super runs first, so the fragment's own view setup is done before subclass code touches
        // the view.
        onViewCreated(view)
    }

    /** Called once the sheet's view was created. */
    open fun onViewCreated(view: View) {
    }
}
