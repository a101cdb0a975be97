package v1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stand-in for kotlin's SuspendLambda under its shortened name: g is create, i is invokeSuspend. */
public abstract class i_2 extends SuspendLambda implements t1.c_2 {
    public i_2(int arity, t1.c_2 completion) {
        super(arity, completion);
    }

    public abstract t1.c_2 g(Object value, t1.c_2 completion);

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }
}
