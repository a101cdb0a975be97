/*
 * The ContinuationImpl counterpart of IdentityContinuation: it takes an explicit CoroutineContext,
 * so resumption can go through whatever interceptor that context holds, which the restricted
 * version never allows. A failed Result is thrown rather than returned.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Identity context continuation: rethrows a failed result, otherwise resumes with the value it was given. */
public final class InterceptedIdentityContinuation extends ContinuationImpl {
    public InterceptedIdentityContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    /**
     * Returns the input itself, so the context resumes with the same value.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
