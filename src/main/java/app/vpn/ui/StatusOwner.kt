/*
 * Shared by the field and its session; ViewHost clears current. requests keeps no replay: a
 * request made while nothing collects is dropped, one more can wait for a slow collector, and
 * beyond that tryEmit returns false.
 */
package app.vpn.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Owns the field's published attachment and its pending handwriting requests. */
class StatusOwner {
    @Volatile private var current: ViewAttachment? = null
    private val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun attachment(): ViewAttachment? = current

    fun setAttachment(attachment: ViewAttachment?) {
        current = attachment
    }

    fun pending(): Flow<Unit>? = requests

    fun requestHandwriting() = requests.tryEmit(Unit)
}
