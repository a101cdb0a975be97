package e2;

import okhttp3.HttpUrl;

/** Stand-in for OkHttp's HttpUrl.Builder under its shortened name: c parses, a builds. */
public final class n_2 {
    private HttpUrl url;

    public void c(HttpUrl base, String input) {
        // With a base, input that does not parse leaves url null here because HttpUrl.resolve
        // returns null, while OkHttp's builder parse throws IllegalArgumentException.
        url = base == null ? HttpUrl.get(input) : base.resolve(input);
    }

    public HttpUrl a() {
        return url;
    }
}
