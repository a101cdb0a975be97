package e2;

import okhttp3.OkHttpClient;

/** Stand-in for OkHttp's OkHttpClient under its shortened name: holds the real client; d is its dispatcher. */
public final class s_2 {
    public final OkHttpClient client;
    /**
     * This dispatcher is separate from the wrapped client's own, so calls that run through client
     * never enter its g.
     */
    public final Z0.t_2 d = new Z0.t_2();

    public s_2(OkHttpClient client) {
        this.client = client;
    }
}
