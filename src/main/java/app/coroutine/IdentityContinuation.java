/*
 * Built on RestrictedContinuationImpl, which accepts only a completion whose context is
 * EmptyCoroutineContext, so nothing is dispatched or intercepted. throwOnFailure turns a failed
 * Result into a thrown exception before anything is returned.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/** Identity continuation: rethrows a failed result, otherwise resumes with the value it was given. */
public final class IdentityContinuation extends RestrictedContinuationImpl {
    /**
     * Returns the given result unchanged, with no wrapping or copying.
     */
    public IdentityContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
