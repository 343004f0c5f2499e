/*
 * Counts down for a UpiIntentFragment, rewriting its timer label about once a second for 30
 * seconds and then ending the activity with result 905. The seconds shown come from a shared
 * IntRef that each tick reads and then decrements.
 */
package app.checkout

import android.os.CountDownTimer
import app.util.StringUtils
import kotlin.jvm.internal.Ref

class QrCountdownTimer(
    private val remainingSeconds: Ref.IntRef,
    private val owner: UpiIntentFragment,
) : CountDownTimer(30000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val secondsRemaining = this.remainingSeconds.element
        val minutesRemaining = secondsRemaining / 60
        val secondsDisplay = secondsRemaining % 60
        val secondsText = owner.timerText
        if (secondsText != null) {
            secondsText.setText(minutesRemaining.toString() + "m:" + (if (secondsDisplay <= 9) StringUtils.join("0", secondsDisplay) else secondsDisplay.toString()) + 's')
        }
        // The decrement ignores millisUntilFinished, so the label follows the IntRef's starting
        // value, not the 30-second timer.
        this.remainingSeconds.element--
    }

    override fun onFinish() {
        // Sets result 905 and calls finish on what activity returns, skipping each call when it is
        // null.
        owner.activity
            ?.setResult(905)
        owner.activity
            ?.finish()
    }
}
