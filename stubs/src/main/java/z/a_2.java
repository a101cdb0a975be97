package z;

import java.io.Closeable;

/** Stand-in for kotlin's closeFinally under its shortened name. */
public final class a_2 {
    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
