/*
 * Runs AttachViewJob inside coroutineScope, so the call returns only after attaching and any
 * status-collection job it launched have finished.
 */
package app.vpn.ui

import app.host.ViewHost
import app.listener.AttachListener
import kotlinx.coroutines.coroutineScope

class RunAttach(
    private val callback: AttachListener?,
    private val controller: StatusOwner,
    private val adapter: ViewAdapter
) {
    suspend fun run(view: ViewHost) {
        coroutineScope {
            AttachViewJob(view, callback, controller, adapter).run(this)
        }
    }
}
