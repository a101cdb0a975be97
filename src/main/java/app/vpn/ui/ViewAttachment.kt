/*
 * Each call fills outAttrs for URI text with Go as the action and returns a fresh
 * BaseInputConnection created without full-editor mode. Its overrides always report success and
 * ignore newCursorPosition and afterLength. Committed text is therefore appended at the end, and
 * deletions take beforeLength characters off the end.
 */
package app.vpn.ui

import android.text.InputType
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/** What the keyboard gets for the field: an InputConnection whose edits reach it through the callback. */
class ViewAttachment(private val view: View, private val callback: AdapterCallback, val helper: ViewHelper) {
    fun createInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        outAttrs.imeOptions = EditorInfo.IME_ACTION_GO
        return object : BaseInputConnection(view, false) {
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                callback.commit(text)
                return true
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                callback.delete(beforeLength)
                return true
            }
        }
    }
}
