package m2;

/** Stand-in for OkHttp's Platform under its shortened name: g() is the stack trace for the close check. */
public final class o_2 {
    public static final o_2 a = new o_2();

    public Object g() {
        return okhttp3.internal.platform.Platform.Companion.get().getStackTraceForCloseable("response.body().close()");
    }
}
