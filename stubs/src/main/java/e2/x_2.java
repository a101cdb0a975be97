package e2;

import okhttp3.ResponseBody;

/** Stand-in for OkHttp's ResponseBody under its shortened name: b() is the source, f the parsed content type (kind d 0). */
public final class x_2 {
    public final ResponseBody body;
    public final int d = 0;
    public final Object f;

    public x_2(ResponseBody body) {
        this.body = body;
        this.f = body.contentType();
    }

    public r2.h_2 b() {
        return new r2.h_2(body.source());
    }
}
