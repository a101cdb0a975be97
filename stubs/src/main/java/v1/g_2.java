package v1;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/** Stand-in for kotlin's RestrictedContinuationImpl under its shortened name: i(result) is invokeSuspend. */
public abstract class g_2 extends RestrictedContinuationImpl implements t1.c_2 {
    public g_2(t1.c_2 completion) {
        super(completion);
    }

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }
}
