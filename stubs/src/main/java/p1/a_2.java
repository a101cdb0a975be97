package p1;

/** Stand-in for kotlin's Result helpers under their shortened name. */
public final class a_2 {
    /** throwOnFailure: rethrows the exception of a failed result. */
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
