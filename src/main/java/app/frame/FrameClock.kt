/*
 * Turns waiting for the next Choreographer frame into a suspending call. The callback runs onFrame
 * with the frame time in nanoseconds and resumes with its result or its exception; cancellation
 * removes the callback, so it never fires. frameClock ignores its context and always returns the
 * one shared instance.
 */
package app.frame

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/** Waits for display frames through the main thread's Choreographer. */
class FrameClock {
    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R = suspendCancellableCoroutine { cont ->
        val callback = Choreographer.FrameCallback { nanos -> cont.resumeWith(runCatching { onFrame(nanos) }) }
        Choreographer.getInstance().postFrameCallback(callback)
        cont.invokeOnCancellation { Choreographer.getInstance().removeFrameCallback(callback) }
    }
}

private val mainClock = FrameClock()

/** The frame clock for coroutines of this context (they run on the main thread). */
fun frameClock(context: CoroutineContext): FrameClock = mainClock
