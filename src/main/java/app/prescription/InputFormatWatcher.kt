/*
 * Text watcher that serves three input behaviours picked by a mode number. Mode 0 filters a
 * prescription test list as the user types, and mode 1 moves focus to another field once one
 * character is entered. Mode 2 tidies spaces in a card fragment's name field and keeps its pay
 * button in step with validation. The untyped source, holder and owner fields mean different
 * things per mode and are cast on use, so constructor arguments must match the mode.
 */
package app.prescription

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import app.checkout.CreditCardFragment
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class InputFormatWatcher : TextWatcher {
    @JvmField
    val source: Any?
    @JvmField
    val holder: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val mode: Int

    /**
     * Mode 2 only. The holder ref keeps the index of the last double space found, and the owner
     * ref flags a pending cursor move; both carry across passes.
     */
    constructor(source: CreditCardFragment, holder: Ref.IntRef, owner: Ref.BooleanRef) {
        mode = 2
        this.source = source
        this.holder = holder
        this.owner = owner
    }

    /**
     * Mode 0 expects owner as a PrescriptionAdapter, source as a mutable JSONObject list and
     * holder as an ArrayAdapter of strings. Mode 1 expects holder as an EditText.
     */
    constructor(owner: Any?, source: Any?, holder: Any?, mode: Int) {
        this.mode = mode
        this.owner = owner
        this.source = source
        this.holder = holder
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0, 1 -> return
            else -> {
                val fragment = source as CreditCardFragment
                var text = editable.toString()
                var replaced = false
                // Collapses space runs pair by pair. For example, "ab   c" becomes "ab  c" and
                // then "ab c", and holder ends at 2, the index of the last pair found.
                while (text.contains("  ")) {
                    (holder as Ref.IntRef).element = text.indexOf("  ")
                    text = text.replace("  ", " ")
                    replaced = true
                }
                // After a rewrite, the flag is set and the cleaned text is written back; the
                // cursor moves on a later pass.
                if (replaced) {
                    (owner as Ref.BooleanRef).element = true
                    fragment.nameEditText?.setText(text)
                    return
                }
                // On a pass with no double spaces while the flag is set, the cursor goes just past
                // the kept space (3 for "ab c"). Then the flag and index reset.
                if ((owner as Ref.BooleanRef).element && (holder as Ref.IntRef).element != -1) {
                    fragment.nameEditText?.setSelection((holder as Ref.IntRef).element + 1)
                }
                owner.element = false
                (holder as Ref.IntRef).element = -1
                return
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // intentionally blank
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val adapter = owner as PrescriptionAdapter
                val filteredData = source as MutableList<JSONObject>
                val people = holder as ArrayAdapter<String>
                // An empty query restores every test. Otherwise a case-insensitive substring match
                // on testname is used, and objects lacking that key are logged and skipped.
                val searchText = sequence!!.toString()
                filteredData.clear()
                if (searchText.isEmpty()) {
                    filteredData.addAll(adapter.tests as List<JSONObject>)
                } else {
                    val lowerCaseKey = searchText.lowercase(Locale.getDefault())
                    (adapter.tests as List<JSONObject>).forEach { obj ->
                        try {
                            val testName = obj.getString("testname").lowercase(Locale.getDefault())
                            if (testName.contains(lowerCaseKey)) {
                                filteredData.add(obj)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The visible name list is rebuilt from the filtered tests and redrawn.
                people.clear()
                people.addAll(PrescriptionAdapter.extractTestNames(filteredData) as List<String>)
                people.notifyDataSetChanged()
                return
            }
            1 -> {
                // Only an exact length of 1 moves focus, so typing further does not jump again.
                if (sequence!!.length == 1) {
                    (holder as EditText?)?.requestFocus()
                }
                return
            }
            else -> {
                val fragment = source as CreditCardFragment
                var filtered = ""
                var hasDouble = false
                var seenChar = false
                // drop leading spaces; stop as soon as text starts without one
                for (ch in sequence.toString().toCharArray()) {
                    if (ch == ' ' && !seenChar) {
                        hasDouble = true
                    } else {
                        if (!hasDouble) {
                            break
                        }
                        filtered += ch
                        seenChar = true
                    }
                }
                if (hasDouble) {
                    fragment.nameEditText?.setText(filtered)
                }
                // The pay button follows validateFields on every change, whether or not the text
                // was rewritten.
                if (fragment.validateFields()) {
                    fragment.enablePayButton()
                } else {
                    fragment.disablePayButton()
                }
                return
            }
        }
    }
}
