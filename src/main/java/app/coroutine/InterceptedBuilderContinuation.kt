/*
 * Runs a suspending block in the same two states as BuilderContinuation, but builds on
 * ContinuationImpl with an explicit context, so it can be intercepted and dispatched.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InterceptedBuilderContinuation(
    completion: kotlin.coroutines.Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<Continuation<Any?>, Continuation<Any?>, Any?>,
    val receiver: kotlin.coroutines.Continuation<Any?>,
) : ContinuationImpl(completion, context) {
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure passed to the first call is thrown before the block starts.
                result.getOrThrow() // propagate
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
