package Z0;

import java.util.ArrayDeque;

/** Stand-in for OkHttp's Dispatcher under its shortened name: g holds the running calls, c finishes one. */
public final class t_2 {
    public final ArrayDeque<Object> g = new ArrayDeque<>();

    public synchronized void c(Object call) {
        // A call that is not in g is silently ignored here, while OkHttp's Dispatcher throws an
        // AssertionError for it and, after a removal, promotes waiting calls and runs its idle
        // callback.
        g.remove(call);
    }
}
