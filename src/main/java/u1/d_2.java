package u1;

import v1.g_2;

/** Identity continuation: rethrows a failed result, otherwise resumes with the value it was given. */
public final class d_2 extends g_2 {
    /**
     * Returns the given result unchanged, with no wrapping or copying.
     */
    public d_2(t1.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object i(Object result) {
        p1.a_2.e(result);
        return result;
    }
}
