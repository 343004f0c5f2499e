/*
 * Runs one of two keyboard actions for the checkout screens, with kind choosing which interface
 * method does any work. As a Runnable (kind 6) it focuses the net banking search bar and shows the
 * soft keyboard; as a focus listener (kind 7) it shows or hides the keyboard as the VPA field
 * gains or loses focus. Each kind acts only through its own method, so a j_2 has to be registered
 * in the role that matches its kind, and target has to be the matching fragment type or the cast
 * throws.
 */
package androidx.fragment.app

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.checkout.NetBankingListFragment
import app.checkout.VpaFragment

/**
 * The keyboard actions of the checkout's text fields; kind picks the screen.
 * 6: the net banking screen, posted to its search bar when the screen resumes: the bar takes the
 *    focus and the soft keyboard opens on it, so the payer can type a bank's name at once.
 * 7: the UPI ID screen, as the focus listener of the VPA field: the keyboard opens while the field
 *    has the focus and closes when the focus leaves it.
 */
class j_2(private val target: Any, private val kind: Int) : Runnable, View.OnFocusChangeListener {

    override fun run() {
        if (kind == 6) {
            // The view may have gone between the post and this run.
            val searchBar = (target as NetBankingListFragment).searchBar ?: return
            searchBar.requestFocus()
            showKeyboard(searchBar)
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 7) {
            // Only the VPA field of a fragment still attached is handled.
            if ((target as VpaFragment).activity == null) return
            if (hasFocus) showKeyboard(view) else hideKeyboard(view)
        }
    }

    private fun showKeyboard(view: View) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it; when no input service is
        // returned, the safe call skips the request.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
