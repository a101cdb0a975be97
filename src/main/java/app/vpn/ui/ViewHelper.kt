/*
 * Thin wrappers over InputMethodManager, each aimed at this one view. hideKeyboard uses the view's
 * window token, and startStylusHandwriting exists only from API 33.
 */
package app.vpn.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The InputMethodManager side of the field's text input session. */
class ViewHelper(private val view: View) {
    private val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun showKeyboard() = imm.showSoftInput(view, 0)

    fun hideKeyboard() = imm.hideSoftInputFromWindow(view.windowToken, 0)

    fun restartInput() = imm.restartInput(view)

    /** A handwriting request: stylus input goes to the field. */
    fun onTrigger() = imm.startStylusHandwriting(view)
}
