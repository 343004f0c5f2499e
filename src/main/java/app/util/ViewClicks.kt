/*
 * Kotlin extension that only forwards to setOnClickListener, replacing any earlier listener.
 */
package app.util

import android.view.View

/** Makes the view answer taps with [listener]. */
fun View.setOnClick(listener: View.OnClickListener) {
    setOnClickListener(listener)
}
