package e2;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/** Stand-in for OkHttp's MediaType under its shortened name: holds the real one. */
public final class q_2 {
    public final MediaType mediaType;

    public q_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public Charset a(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
