/*
 * Runs the keyboard side of a text input session. attach restarts input, brings the keyboard up,
 * and then holds until its coroutine is cancelled. runViewSession wraps the adapter in a ViewHost
 * and hands it to the task's run.
 */
package app.host

import app.vpn.ui.RunAttach
import app.vpn.ui.ViewAdapter
import app.vpn.ui.ViewAttachment
import kotlinx.coroutines.awaitCancellation

/** The field's view as a text input session sees it. */
class ViewHost(val view: ViewAdapter) {
    /** Shows the keyboard on the attachment's input connection until cancelled. */
    suspend fun attach(attachment: ViewAttachment) {
        attachment.helper.restartInput()
        attachment.helper.showKeyboard()
        try {
            awaitCancellation()
        } finally {
            // The attachment is cleared before input restarts. If the restart asks the view for a
            // new connection, onCreateInputConnection finds no attachment and returns null.
            view.owner.setAttachment(null)
            attachment.helper.restartInput()
            attachment.helper.hideKeyboard()
        }
    }
}

/** Runs a text input session for the field of this adapter, for as long as the task runs. */
suspend fun runViewSession(adapter: ViewAdapter, task: RunAttach) = task.run(ViewHost(adapter))
