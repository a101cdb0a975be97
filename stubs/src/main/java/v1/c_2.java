package v1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stand-in for kotlin's ContinuationImpl under its shortened name: i(result) is invokeSuspend. */
public abstract class c_2 extends ContinuationImpl implements t1.c_2 {
    public c_2(t1.c_2 completion) {
        super(completion);
    }

    public c_2(t1.c_2 completion, coroutines.context.h_2 context) {
        super(completion, context);
    }

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }
}
