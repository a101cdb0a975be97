package app.vpn.ui

import app.frame.frameClock
import kotlinx.coroutines.currentCoroutineContext

class CollectStatus(private val owner: StatusOwner, private val helper: ViewHelper) {
    suspend fun run() {
        // Wait for the next frame before collecting
        frameClock(currentCoroutineContext()).awaitFrame { }
        // If pending() returns null, nothing is collected and run returns.
        owner.pending()?.collect { helper.onTrigger() }
    }
}
