/*
 * Edits always happen at the end of the text; a negative delete count makes dropLast throw.
 */
package app.vpn.ui

/** Passes the keyboard's commits and deletes to the field. */
class AdapterCallback(private val adapter: ViewAdapter) {
    fun commit(text: CharSequence) = adapter.setText(adapter.text + text)

    fun delete(count: Int) = adapter.setText(adapter.text.dropLast(count))
}
