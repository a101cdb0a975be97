/*
 * A fun interface, so a Kotlin lambda can serve as the listener.
 */
package app.listener

import app.vpn.ui.ViewAttachment

/** Told when a text input session attaches to the field. */
fun interface AttachListener {
    fun onAttach(attachment: ViewAttachment)
}
