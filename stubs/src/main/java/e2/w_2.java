package e2;

import java.io.Closeable;

import okhttp3.Response;

/** Stand-in for OkHttp's Response under its shortened name: g is the code, j the body. */
public final class w_2 implements Closeable {
    public final Response response;
    public final int g;
    public final x_2 j;

    public w_2(Response response) {
        this.response = response;
        this.g = response.code();
        this.j = response.body() == null ? null : new x_2(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
