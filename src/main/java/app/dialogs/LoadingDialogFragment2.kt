/*
 * Shows a loading dialog at the top of the screen that plays a Lottie animation loaded from the
 * app assets. The animation is configured and started as soon as the view is built, and onStart
 * then places and sizes the window.
 */
package app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.lanrano.aiimsgorakhpur.R

class LoadingDialogFragment2 : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sabpaisa_activity_small_loading_processing, container, false)
        val lottieAnimationView: LottieAnimationView = view.findViewById(R.id.lottie_main)
        // The animation is loaded by asset file name, so load_lottie.json must be in the assets
        // folder.
        lottieAnimationView.setAnimation("load_lottie.json")
        // A repeat count of 100 gives 101 plays in total, after which the animation stops unless
        // the dialog closes first.
        lottieAnimationView.setRepeatCount(100)
        lottieAnimationView.setSpeed(1f)
        lottieAnimationView.playAnimation()
        return view
    }

    override fun onStart() {
        super.onStart()
        // Top gravity combined with full width gives a strip along the top edge instead of a
        // centered box.
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
