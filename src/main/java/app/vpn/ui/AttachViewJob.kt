/*
 * Attaches a view host by wrapping its view in one ViewAttachment. If the flag is on, it first
 * launches status collection in the caller's scope. It then notifies the listener and registers
 * the attachment with the controller before attaching.
 */
package app.vpn.ui

import app.flags.FeatureFlags
import app.host.ViewHost
import app.listener.AttachListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttachViewJob(
    private val view: ViewHost,
    private val callback: AttachListener?,
    private val controller: StatusOwner,
    private val adapter: ViewAdapter
) {
    suspend fun run(scope: CoroutineScope) {
        val helper = ViewHelper(view.view)
        val hctx = ViewAttachment(view.view, AdapterCallback(adapter), helper)
        if (FeatureFlags.statusCollectionEnabled) {
            scope.launch(block = { CollectStatus(controller, helper).run() })
        }
        callback?.onAttach(hctx)
        controller.setAttachment(hctx)
        try {
            view.attach(hctx)
        } catch (e: Throwable) {
            // The controller never keeps an attachment whose attach threw, and the error still
            // reaches the caller.
            controller.setAttachment(null)
            throw e
        }
    }
}
