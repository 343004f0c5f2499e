/*
 * Adds a text watcher whose only active hook calls a callback after each edit.
 */
package extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Runs [onChanged] after every change of the field's text. */
fun TextView.attachViewFunction(onChanged: () -> Unit) {
    // Each call adds another watcher that is never removed, so attaching twice runs both
    // callbacks; setText from code fires it too.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChanged()
        }
    })
}
