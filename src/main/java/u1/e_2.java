package u1;

import coroutines.context.h_2;

/** Identity context continuation: rethrows a failed result, otherwise resumes with the value it was given. */
public final class e_2 extends v1.c_2 {
    public e_2(t1.c_2 completion, h_2 context) {
        super(completion, context);
    }

    /**
     * Returns the input itself, so the context resumes with the same value.
     */
    @Override
    public final Object i(Object result) {
        p1.a_2.e(result);
        return result;
    }
}
