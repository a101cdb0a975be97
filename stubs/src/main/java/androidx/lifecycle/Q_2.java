package androidx.lifecycle;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Stand-in for OkHttp's Request.Builder under its shortened name: d is the URL. */
public final class Q_2 {
    public HttpUrl d;
    private final Request.Builder builder = new Request.Builder();

    public void l(String method, D0.v_2 body) {
        builder.method(method, body.body);
    }

    public void j(String name, String value) {
        builder.header(name, value);
    }

    public e2.u_2 e() {
        return new e2.u_2(builder.url(d).build());
    }
}
