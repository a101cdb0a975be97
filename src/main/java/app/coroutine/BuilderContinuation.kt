/*
 * Runs a suspending block with a receiver once and, when resumed, returns the resumed value or
 * rethrows its failure; as a restricted continuation it has no context of its own.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class BuilderContinuation(
    val block: Function2<Continuation<Any?>, Continuation<Any?>, Any?>,
    completion: kotlin.coroutines.Continuation<Any?>,
    val receiver: kotlin.coroutines.Continuation<Any?>,
) : RestrictedContinuationImpl(completion) {
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow() // propagate
                // If the block suspends, its later resume re-enters with label 1.
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
