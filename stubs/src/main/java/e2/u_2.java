package e2;

import okhttp3.Request;

/** Stand-in for OkHttp's Request under its shortened name: holds the real request. */
public final class u_2 {
    public final Request request;

    public u_2(Request request) {
        this.request = request;
    }
}
