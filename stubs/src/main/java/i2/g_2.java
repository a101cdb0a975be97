package i2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for OkHttp's RealCall under its shortened name: d() runs the real call. */
public final class g_2 {
    /** The call's timeout; h() enters it (the real call keeps its own). */
    public static final class Timeout {
        /**
         * Does nothing here, while entering OkHttp's AsyncTimeout starts its countdown.
         */
        public void h() {
        }
    }

    public final e2.s_2 d;
    public final e2.u_2 request;
    public final AtomicBoolean h = new AtomicBoolean();
    public final Timeout g = new Timeout();
    public Object i;

    public g_2(e2.s_2 client, e2.u_2 request) {
        this.d = client;
        this.request = request;
    }

    public e2.w_2 d() throws IOException {
        return new e2.w_2(d.client.newCall(request.request).execute());
    }
}
